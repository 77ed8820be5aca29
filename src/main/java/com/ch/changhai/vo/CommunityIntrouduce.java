/*
 * An empty Serializable type with no fields or methods, so its instances carry no data.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class CommunityIntrouduce implements Serializable {
}
