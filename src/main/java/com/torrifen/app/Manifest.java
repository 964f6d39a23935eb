/*
 * Holds one permission name as a string constant in a nested permission class.
 */
package com.torrifen.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talratro.trumpet.permission.C2D_MESSAGE";
    }
}
