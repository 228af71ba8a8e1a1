/*
 * Holds the permission string constant under a nested permission class.
 */
package in.rg.rgvtrack;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE ="in.rgvtrack.rgvtrackcompass.permission.C2D_MESSAGE";
    }


}
