/*
 * Starts MainActivity over home/default.json and follows the home feed. The feed shows ten rows at
 * first and ten more after a scroll. The floating button is hidden at the top, shows once the list
 * is scrolled, and a tap on it reloads page one and returns to the top. The test then walks the
 * tab bar and checks which fragment class fills fragContainer.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity, its tabs and its floating button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    @Test
    public void startsOnTheHomeFeedSwitchesTabsAndItsButtonRefreshesFromTheTop() throws Exception {
        // SocialFeedTest.headers builds the 25-row feed file whose first title is r0.
        servers.put("home/default.json", SocialFeedTest.headers(25, -1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list1);
        View button = activity.findViewById(R.id.floating_action_button);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("r0", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, button.getVisibility());

        // A small scroll is enough to ask for the second page and to bring the button up.
        list.scrollBy(0, 10);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, button.getVisibility());
        list.scrollBy(0, 10_000);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first title changes, so a refreshed page one can be told apart from the list
        // already shown.
        servers.put("home/default.json", SocialFeedTest.headers(25, -1).replace("\"r0\"", "\"fresh\""));
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null
                && "fresh".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString()));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        Class<?>[] fragments = {Fragment1.class, FragmentCategory.class, FragmentTV.class, Fragment_home.class};
        // Tabs are visited in the order 1, 2, 3, 0, and (tab + 3) % 4 picks the expected class.
        // For example, 1 gives 0 (Fragment1), 2 gives 1 (FragmentCategory), 3 gives 2 (FragmentTV)
        // and 0 gives 3 (Fragment_home).
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[(tab + 3) % 4].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer)));
        }
    }
}
