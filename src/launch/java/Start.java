import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: the launcher activity named in the manifest, then each activity
 * it hands over to. Prints each activity shown and writes a PNG of its screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        // The launcher activity is the one the manifest names for the main launcher intent; with
        // none, the intent is null and no screen is shown.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // The intent names the class to build; asSubclass throws ClassCastException if that
            // class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Shown: " + type.getName());
            // Runs what setup posted, so the capture shows the first frame those tasks change.
            shadowOf(Looper.getMainLooper()).idle();
            save(activity, "target/screen-" + screen + "-" + type.getSimpleName() + ".png");
            // The main looper runs until the activity hands over to another one or five seconds pass.
            for (int ms = 0; ms < 5000 && shadowOf(activity).peekNextStartedActivity() == null; ms += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Taking the intent also clears it, and null ends the loop once an activity hands over
            // to nothing.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the decor view has not been laid out to a nonzero width
        // and height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
