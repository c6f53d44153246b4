/*
 * Runs MainActivity under Robolectric at a fixed 360×640 dp xhdpi screen, with native graphics so
 * drawing makes real pixels. It waits for the first list row, then for two seconds of wall-clock
 * time, then moves the looper clock one second so the work posted in that span runs. It then
 * prints the text of visible views, walking the view tree depth first, and draws the decor view
 * into a bitmap written as a PNG.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start command (README; left out of the tests): MainActivity under Robolectric against the news servers'
 * stand-in on the sample data in stubs/data. Prints the texts on the screen and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The rule serves files from the given directory.
     */
    @Rule
    public NewsServerRule servers = new NewsServerRule(Paths.get("stubs/data"));

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list1);
        // Waits only for the first row of the list, not for the whole feed.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        long imagesCome = System.currentTimeMillis() + 2000;
        // The wait is real time, so work that ends off the main thread has time to finish before
        // drawing.
        waitUntil(() -> System.currentTimeMillis() > imagesCome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist.
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // A view that is hidden or clipped entirely off the screen is skipped together with all of
        // its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // Each view's text is printed before its children's, so the output follows the view tree's
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
