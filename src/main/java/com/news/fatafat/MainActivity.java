/*
 * Hosts four tab screens in one container and switches between them by fragment replacement. The
 * fragments are created once with the activity, and a tab's position indexes the same array, so
 * tab order and array order must match. The fragment on screen is kept in shown so the floating
 * button can scroll it to the top and refresh it. The feeds call showFloatingActionButton to
 * reveal the button, and showAds shows an interstitial ad only once one has loaded.
 */
package com.news.fatafat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The launcher: the home feed, the news list, the categories and live TV, one at a time, switched by tabs.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The same instances are added again on every switch, so their fields carry over between tab
     * changes.
     */
    private final Fragment[] fragments = {new Fragment_home(), new Fragment1(), new FragmentCategory(), new FragmentTV()};
    private Fragment shown;
    private FloatingActionButton floatingActionButton;
    private MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // No "key": the news list shows entity "0"
        fragments[1].setArguments(new Bundle());

        floatingActionButton = findViewById(R.id.floating_action_button);
        floatingActionButton.setVisibility(View.GONE);
        floatingActionButton.setOnClickListener(v -> {
            // Only the two feed fragments react; on the other tabs a tap just hides the button.
            if (shown instanceof Fragment_home) {
                ((Fragment_home) shown).moveToTop();
                ((Fragment_home) shown).pullToRefreshFloatingButton();
            } else if (shown instanceof Fragment1) {
                ((Fragment1) shown).moveToTop();
                ((Fragment1) shown).pullToRefreshFloatingButton();
            }
            floatingActionButton.setVisibility(View.GONE);
        });

        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        // Requested at start; showAds does nothing until isReady is true.
        interstitialAd.loadAd();

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        for (String title : new String[]{"होम", "ख़बरें", "श्रेणियाँ", "लाइव टीवी"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(fragments[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was added after the tabs, so the first tab's selection during addTab
        // reached no listener; the first fragment must therefore be shown here.
        show(fragments[0]);
    }

    private void show(Fragment fragment) {
        shown = fragment;
        // replace removes the fragment now in fragContainer, and no back stack entry is added, so
        // Back leaves the activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, fragment).commit();
    }

    /** Called by the feeds once a further page has come. */
    public void showFloatingActionButton() {
        floatingActionButton.setVisibility(View.VISIBLE);
    }

    /** Called after a news row was opened. */
    public void showAds() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
