/*
 * Adds no fields or methods and carries only what BaseModel holds.
 */
package com.ch.changhai.vo;

public class RsPartyBuilding extends BaseModel {
}
