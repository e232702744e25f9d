/*
 * Exposes one string constant naming a permission under this package's own namespace.
 */
package com.allenor.gunner.train.commando;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.allenor.gunner.train.commando.permission.C2D_MESSAGE";
    }
}
