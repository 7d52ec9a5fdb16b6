/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package com.jaldero.jaldero;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jaldero.jaldero.permission.C2D_MESSAGE";
    }
}
