/*
 * Reports the visible range of episodes for one season page. Each listener holds a page index and
 * that page's episode state. When the visible range changes, it fires EpisodesVisibleScreenEvent
 * on the content screen.
 */
package ru.valvonex.client.screensimpl.content;

import ru.valvonex.client.screensimpl.content.event.EpisodesVisibleScreenEvent;
import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.uikit.recycler.OnVisibleItemsListener;

public final class ContentScreenEpisodesVisibleListener implements OnVisibleItemsListener {
    public final ContentScreen screen;
    public final int pageIndex;
    public final EpisodesTabState state;

    @Override
    public final void onVisibleItemsChanged(int firstVisible, int lastVisible, boolean fromScroll) {
        final ContentScreenLayoutBinding binding = screen.getLayoutBinding();
        // Only report episodes of the season page currently shown
        if (binding.seasonsBlock.pager.getCurrentItem() == pageIndex) {
            // The event carries the captured episode list, the first and last visible positions,
            // and whether the season pager itself is visible in the scroll view. For example, with
            // the pager on item 2, a listener built with pageIndex 1 fires nothing.
            screen.fireEvent(new EpisodesVisibleScreenEvent(state.episodes, firstVisible, lastVisible,
                    binding.scrollView.mViewsVisibility.checkViewVisibility(binding.seasonsBlock.pager)));
        }
    }

    public ContentScreenEpisodesVisibleListener(ContentScreen screen, int pageIndex, EpisodesTabState state) {
        this.screen = screen;
        this.pageIndex = pageIndex;
        this.state = state;
    }
}
