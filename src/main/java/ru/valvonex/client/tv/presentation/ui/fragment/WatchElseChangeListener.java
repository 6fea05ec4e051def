/*
 * Listener that rebuilds the fragment's watch-else adapter from the presenter on each change by
 * clearing it and adding entries in order.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import androidx.leanback.widget.ArrayObjectAdapter;

import ru.valvonex.player.view.WatchElsePresenter;

final class WatchElseChangeListener implements WatchElsePresenter.WatchElseListener {

    private final PlayerControlsFragment fragment;

    @Override
    public final void onWatchElseChanged() {
        ArrayObjectAdapter adapter = fragment.mWatchElseAdapter;
        adapter.clear();
        // With a count of 3, entries 0, 1 and 2 of mWatchElseVideos are added; a count of 0 leaves
        // the adapter empty.
        for (int i = 0; i < fragment.mPlayerViewPresenter.getWatchElseCount(); i++) {
            adapter.add(fragment.mPlayerViewPresenter.mWatchElseVideos[i]);
        }
    }

    WatchElseChangeListener(PlayerControlsFragment fragment) {
        this.fragment = fragment;
    }
}
