/*
 * Checks Main2Activity, the detail screen opened with a content key and a publisher URL. It
 * fetches content/<key>.json from the rule's server, fills the headline views, and fills two
 * RecyclerViews from the recommendations and more_of_category arrays. Taps go to the publisher
 * page, the browser or another detail screen. The second test feeds a missing file, then a file
 * without more_of_category, and expects the retry view each time until both arrays are present.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static com.news.fatafat.ReadMoreTest.next;
import static com.news.fatafat.ReadMoreTest.row;
import static com.news.fatafat.ReadMoreTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    /**
     * Reads a TextView's text by id under any parent, whether a list row or the window's decor
     * view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNewsWithItsListsAndOpensWhatIsTapped() throws Exception {
        // row() ends with the object's closing brace, and cutting it off lets the two arrays be
        // added as extra keys of the same object. c3's rating of 4.5 is what sends that
        // recommendation to the browser below, while the unrated c2 opens a detail screen.
        String content = row("c1", 0);
        servers.put("content/c1.json", content.substring(0, content.length() - 1)
                + ",\"recommendations\":[" + row("c2", 0) + "," + row("c3", 4.5) + "],\"more_of_category\":[" + row("c4", 0) + "]}");
        Main2Activity screen = start(Main2Activity.class, "key", "c1", "publishersURL", "https://pub.example/page");
        RecyclerView recommendations = screen.findViewById(R.id.recommendView), more = screen.findViewById(R.id.moreOfCategory);
        // The lists fill from an asynchronous network answer, so the main looper runs until both
        // hold their rows: two recommendations and one more-of-category.
        waitUntil(() -> recommendations.getChildCount() == 2 && more.getChildCount() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_content).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pbHeaderProgress).getVisibility());
        assertEquals("Tc1", text(screen.getWindow().getDecorView(), R.id.news_title));
        assertEquals("Dc1", text(screen.getWindow().getDecorView(), R.id.detailNews));
        assertEquals("Nc1", text(screen.getWindow().getDecorView(), R.id.news_source));
        assertEquals("1h", text(screen.getWindow().getDecorView(), R.id.newsTime));
        assertEquals("Tc2", text(recommendations.getChildAt(0), R.id.recommendationTitle));
        assertEquals("Tc4", text(more.getChildAt(0), R.id.title));
        // row() points the image at c1.png, and the request for it reaches the same server, where
        // it is recorded by its path.
        waitUntil(() -> servers.server.requests.contains("/c1.png"));

        screen.findViewById(R.id.go_to_website).performClick();
        assertEquals("https://pub.example/page", next(FinestWebViewActivity.class).getStringExtra("url"));
        // Child 1 is c3, rated 4.5, so it opens its link in FinestWebViewActivity. Child 0 is c2,
        // rated 0, so it starts a new detail screen and finishes this one.
        recommendations.getChildAt(1).performClick();
        assertEquals("https://pub.example/c3", next(FinestWebViewActivity.class).getStringExtra("url"));
        recommendations.getChildAt(0).performClick();
        assertEquals("c2", next(Main2Activity.class).getStringExtra("key"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMissingOrBrokenNewsShowsTheRetryViewAndARetryShowsEachRowOnce() throws Exception {
        // No c9 file exists in the data folder, so the first fetch fails.
        Main2Activity screen = start(Main2Activity.class, "key", "c9", "publishersURL", "https://pub.example/page");
        View retry = screen.findViewById(R.id.retryLayout);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.pbHeaderProgress).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.main_content).getVisibility());

        String content = row("c9", 0), recommendations = ",\"recommendations\":[" + row("c2", 0) + "]";
        servers.put("content/c9.json", content.substring(0, content.length() - 1) + recommendations + "}");
        screen.findViewById(R.id.retryButton).performClick();
        // A file that lacks more_of_category still ends on the retry view.
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        servers.put("content/c9.json", content.substring(0, content.length() - 1) + recommendations + ",\"more_of_category\":[]}");
        screen.findViewById(R.id.retryButton).performClick();
        waitUntil(() -> screen.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        // Two loads carried the same recommendation, yet the adapter holds it once, so rows from
        // earlier loads must not pile up.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recommendView)).getAdapter().getItemCount());
    }
}
