/*
 * Runs under Robolectric with native graphics so a real bitmap can be drawn. The installed
 * packages have no flags, so they count as running user apps. The 360×640 dp screen at xxhdpi,
 * three pixels per dp, is 1080×1920 pixels, which matches the bitmap size.
 */
package pribelix.killmyapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

// Starts the app with the apps of -Dapps=a,b running, prints Home's rows, saves target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Blank entries, such as one left by a trailing comma, are skipped.
        for (String name : System.getProperty("apps", "").split(",")) {
            if (!name.isBlank()) {
                PackageInfo p = new PackageInfo();
                p.packageName = name.trim();
                p.applicationInfo = new ApplicationInfo();
                p.applicationInfo.packageName = p.packageName;
                // loadLabel returns nonLocalizedLabel when it is set, so each row shows its
                // package name as the app name.
                p.applicationInfo.nonLocalizedLabel = p.packageName;
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
            }
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recycler_view);
        // At most 200 tries of 50 ms each gives the 10 s limit; each idle runs pending main-thread
        // posts such as the list update.
        for (int i = 0; list.getAdapter() == null; i++) { // loaded on an executor thread
            if (i == 200) throw new AssertionError("Home list not loaded in 10 s");
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // decor.draw leaves the window's drawing time as it is: move it on 1 s per draw, so the
        // rows' scale-in (started by the first draw) is over by the third.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getChildCount counts only the rows currently laid out on screen, not the whole list.
        System.out.println("Home list, " + list.getChildCount() + " rows shown:");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.app_name)).getText()
                    + "  " + ((TextView) row.findViewById(R.id.package_name)).getText());
        }
        System.out.println("Screen: target/screen.png");
    }
}
