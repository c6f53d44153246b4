/*
 * Supplies ViewPager2 with one Shorts fragment per ShortsModel, and hands every fragment the same
 * ExoPlayer.
 */
package com.news.fatafat.shorts;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.news.fatafat.model.ShortsModel;

import java.util.List;

public class PlayerAdapter extends FragmentStateAdapter {

    private ExoPlayer player;
    private List<ShortsModel> shortsData;

    public PlayerAdapter(@NonNull FragmentActivity fragmentActivity, ExoPlayer player, List<ShortsModel> shortsData) {
        super(fragmentActivity);

        this.player = player;
        this.shortsData = shortsData;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the page count follows any change made to it by the
        // caller.
        return shortsData.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Each page gets the shared player together with its own model.
        return new Shorts(player,shortsData.get(position));
    }
}
