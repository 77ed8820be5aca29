/*
 * Holds the custom permission name strings as constants, grouped in a nested permission class, so
 * code can refer to them by field.
 */
package com.ch.changhai;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ch.changhai.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.ch.changhai.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.ch.changhai.permission.MIPUSH_RECEIVE";
    }
}
