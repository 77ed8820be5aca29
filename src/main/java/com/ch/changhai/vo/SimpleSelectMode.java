/*
 * Holds a single package-private name field with no accessors.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class SimpleSelectMode  implements Serializable {
    String name;
}
