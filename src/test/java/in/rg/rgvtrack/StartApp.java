/*
 * Drives the app as start.sh needs it. It builds the launcher activity from the package's launch
 * intent, and can fill the login fields from system properties and click login. It then follows
 * the activity that login starts and prints the final screen's class name, the latest toast and
 * the visible texts of its view tree. Last, it draws the decor view into a bitmap and saves it as
 * a PNG.
 */
package in.rg.rgvtrack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for start.sh (not a test of the normal run): starts the app from its launcher
 * activity, logs in with -Dstart.user / -Dstart.password as a user would, prints the screen it reached
 * with its texts and saves it as a PNG (-Dstart.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is looked up by name from the launch intent, so whatever activity the
        // manifest marks as launcher is the one started; setup() takes it through create, start
        // and resume.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // An unset or empty start.user skips login completely, and the launcher screen itself is
        // printed and saved.
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            ((EditText) screen.findViewById(R.id.userNameEt)).setText(user);
            ((EditText) screen.findViewById(R.id.passwordEt)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.loginButton).performClick();
            Intent next = null;
            // Polls at most 100 times, about 5 s given idle's 50 ms sleep, and stops at the first
            // started activity or the first toast, because a refused login shows a toast instead
            // of leaving the screen.
            for (int i = 0; i < 100 && next == null && ShadowToast.getTextOfLatestToast() == null; i++) {
                idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next != null) {
                // Robolectric only records a started intent and does not launch it, so the intent
                // is built into a new activity here and the screen after login is the one printed.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // Thirty more idle rounds, about 1.5 s, give the new screen time to get its
                // replies before it is captured.
                for (int i = 0; i < 30; i++) {
                    idle();
                }
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }
        // Starting at the decor view includes window-level views; every printed line gets the same
        // two-space indent, because printTexts passes the indent on unchanged.
        printTexts(screen.getWindow().getDecorView(), "  ");
        View root = screen.getWindow().getDecorView();
        // The size comes from the @Config qualifiers, 360x640 dp at xhdpi, which is 720x1280
        // pixels; NATIVE graphics mode is what makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("start.png", "screen.png"))) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + System.getProperty("start.png", "screen.png"));
    }

    /**
     * Runs every task now due on the main looper, then sleeps 50 ms so that background work such
     * as network calls can post its results before the next round.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    /**
     * Walks the tree depth-first and prints the text of each visible, non-empty TextView. A view
     * that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView textView = (TextView) view;
            // As shown: a password as dots, a button's word in capitals.
            CharSequence text = textView.getTransformationMethod() == null ? textView.getText()
                    : textView.getTransformationMethod().getTransformation(textView.getText(), textView);
            // Copying into a StringBuilder turns any CharSequence, including a transformed one,
            // into a plain string; newlines become spaces so each text stays on one line.
            System.out.println(indent + new StringBuilder(text).toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
