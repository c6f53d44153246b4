/*
 * Writes a small PNG into the server's data folder and opens ImageActivity with the image's URL as
 * the key extra. It checks that the PhotoView shows an image of the file's own size, that the
 * server saw the request, and that the back button finishes the activity.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    @Test
    public void theImageOfKeyIsShownAndBackFinishes() throws Exception {
        // a 3 x 2 PNG
        Path png = servers.data.resolve("images/a.png");
        Files.createDirectories(png.getParent());
        Files.write(png, Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg=="));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("key", "https://cdn.example/images/a.png");
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        PhotoView image = activity.findViewById(R.id.imageView);

        waitUntil(() -> image.getDrawable() != null);
        Drawable shown = image.getDrawable();
        // An intrinsic size of 3 by 2 shows the shown drawable was decoded from this file.
        assertEquals(3, shown.getIntrinsicWidth());
        assertEquals(2, shown.getIntrinsicHeight());
        assertTrue(servers.server.requests.contains("/images/a.png"));

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
