/*
 * Adds no fields or methods; it carries only what BaseModel provides.
 */
package com.ch.changhai.vo;

public class RsAddResume extends BaseModel {
}
