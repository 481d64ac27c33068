/*
 * Launches the app under Robolectric and saves each tab's screen as a PNG once the network loads
 * have settled. The feed server is started first, so the activity's requests are answered from
 * stubs/news.txt. The launcher activity is taken from the manifest rather than named in the code.
 * The test waits on the app bar's background, then switches to the second page and saves again.
 */
package com.jalrovia.alltopnewspapersinbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import newsfeed.FeedServer;

/**
 * The app's start in its host here (README): the feed stand-in serves stubs/news.txt, Robolectric
 * launches the manifest's launcher activity, and once the feed has loaded each tab's screen is saved
 * as target/bangla.png and target/english.png. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        FeedServer.serve(Paths.get("stubs/news.txt"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Loaded when the app bar shows the first item's thumbnail; then the list's thumbnails follow.
        View appBar = activity.findViewById(R.id.app_bar);
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            Drawable background = appBar.getBackground();
            if (background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap() != null) {
                // After the bitmap appears, the deadline drops to at most one second ahead and min
                // keeps it there. Found at 3000 ms, it becomes 4000; at 3500 ms, min(4000, 4500)
                // stays 4000. If no bitmap appears, the loop runs the full 20 s.
                deadline = Math.min(deadline, System.currentTimeMillis() + 1000);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Idling runs main-looper callbacks, while the real sleep gives Volley's threads time
            // to deliver.
            Thread.sleep(10);
        }

        save(activity, "target/bangla.png");
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Half a second of looper time lets the English page lay out before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(activity, "target/english.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The size follows the @Config qualifiers, 400 by 720 dp at xhdpi. Drawing gives real
        // pixels only under NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
