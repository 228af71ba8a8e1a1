package in.rg.rgvtrack.utils;

import com.squareup.picasso.Picasso;

import in.rg.rgvtrack.app.RgvtrackApp;

/**
 * The app's one Picasso. It is built from the application context, not from Picasso's own
 * content provider, and set as Picasso's singleton the first time it is asked for.
 */
public final class PicassoUtil {
    private static Picasso picasso;

    private PicassoUtil() {
    }

    public static synchronized Picasso get() {
        if (picasso == null) {
            picasso = new Picasso.Builder(RgvtrackApp.getContext()).build();
            Picasso.setSingletonInstance(picasso);
        }
        return picasso;
    }
}
