/*
 * Synchronises the seasons block and its episode tab pager with incoming state. classId 0 takes a
 * SeasonsState; any other value forwards a SeasonTabPositionState to the seasons block. For a
 * SeasonsState with tabs, each tab state is matched by index to an existing page in
 * mEpisodesTabPagerAdapter, or a new EpisodesTab is created, and visible-item listeners are
 * attached or re-attached. The adapter is updated only when pages were added, and the current page
 * is then chosen from the saved, current or continue-watch position, in that order.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.Context;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import ru.valvonex.client.screensimpl.content.state.SeasonTabPositionState;
import ru.valvonex.client.screensimpl.content.state.SeasonsState;
import ru.valvonex.client.screensimpl.content.tab.EpisodesTab;
import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

public final class ContentScreenSeasonsConsumer implements Consumer {
    public final int classId;
    public final ContentScreen screen;

    public ContentScreenSeasonsConsumer(ContentScreen contentScreen, int i) {
        this.classId = i;
        this.screen = contentScreen;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        if (i == 0) {
            ContentScreen contentScreen = this.screen;
            SeasonsState seasonsState = (SeasonsState) obj;
            ContentScreenLayoutBinding layoutBinding = contentScreen.getLayoutBinding();
            layoutBinding.setSeasonsState(seasonsState);
            // When episodesTabs is null, only the binding's seasons state is updated; the seasons
            // block and the pager are left alone.
            if (seasonsState.episodesTabs != null) {
                layoutBinding.seasonsBlock.setSeasonsState(seasonsState);
                // New tabs are appended to the list returned by getPages, and setPages hands that
                // list back after the loop when any tab was added.
                List<EpisodesTab> pages = contentScreen.mEpisodesTabPagerAdapter.getPages();
                Context context = layoutBinding.getRoot().getContext();
                boolean pagesAdded = false;
                boolean tabsChanged = false;
                int tabIndex = 0;
                while (true) {
                    EpisodesTabState[] episodesTabStateArr = seasonsState.episodesTabs;
                    if (tabIndex < episodesTabStateArr.length) {
                        EpisodesTabState episodesTabState = episodesTabStateArr[tabIndex];
                        // An index past the end of the existing pages creates a new tab; this loop
                        // never removes pages beyond the length of episodesTabs.
                        EpisodesTab episodesTab = pages.size() > tabIndex ? pages.get(tabIndex) : null;
                        if (episodesTab == null) {
                            EpisodesTab newEpisodesTab = new EpisodesTab(context, episodesTabState, contentScreen.getAutoSubscriptionProvider(), tabIndex);
                            pages.add(newEpisodesTab);
                            pagesAdded = true;
                            episodesTab = newEpisodesTab;
                        } else {
                            // tabsChanged stays true once any existing tab reports a change. Every
                            // later tab in the same pass then has its listeners cleared and
                            // re-added, and titles are refreshed after the loop. For example, with
                            // three tabs where only tab 1 changes, tab 0 keeps its listener while
                            // tabs 1 and 2 get new ones.
                            tabsChanged |= episodesTab.setTabState(episodesTabState);
                        }
                        if (tabsChanged) {
                            episodesTab.provideRecyclerView().clearOnVisibleItemsListener();
                        }
                        // A listener is also added when none is registered, which gives newly
                        // created tabs their first listener, bound to this index and tab state.
                        if (tabsChanged || episodesTab.provideRecyclerView().isOnVisibleItemsListenersEmpty()) {
                            episodesTab.provideRecyclerView().addOnVisibleItemsListener(new ContentScreenEpisodesVisibleListener(contentScreen, tabIndex, episodesTabState));
                        }
                        tabIndex++;
                    } else {
                        if (pagesAdded) {
                            contentScreen.mEpisodesTabPagerAdapter.setPages(pages);
                        }
                        // The offscreen limit equals the page count, so the pager keeps every
                        // tab's page.
                        layoutBinding.seasonsBlock.pager.setOffscreenPageLimit(pages.size());
                        layoutBinding.seasonsBlock.pager.setPageTransformer(false, contentScreen.mEpisodesPageTransformer);
                        if (tabsChanged) {
                            layoutBinding.episodesTabLayout.notifyTabsTitlesChanged();
                        }
                        // A saved tab wins and is consumed by resetting it to -1. Next comes a
                        // non-negative mCurrentTabPosition, and last the continue-watch tab, which
                        // is used only on first enter. For example, with a saved value of 2 and a
                        // current position of 0, tab 2 is selected once and the next state selects
                        // tab 0.
                        int savedSelectedEpisodeTab = contentScreen.mSavedSelectedEpisodeTab;
                        if (savedSelectedEpisodeTab >= 0) {
                            layoutBinding.seasonsBlock.pager.setCurrentItem(savedSelectedEpisodeTab, false);
                            contentScreen.mSavedSelectedEpisodeTab = -1;
                            return;
                        } else if (contentScreen.mCurrentTabPosition >= 0) {
                            layoutBinding.seasonsBlock.pager.setCurrentItem(contentScreen.mCurrentTabPosition, false);
                            return;
                        } else {
                            int continueWatchTabItem = seasonsState.continueWatchTabItem;
                            if (continueWatchTabItem != -1 && contentScreen.mIsFirstEnter) {
                                layoutBinding.seasonsBlock.pager.setCurrentItem(continueWatchTabItem, false);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        } else {
            ((ContentScreenLayoutBinding) this.screen.getLayoutBinding()).seasonsBlock.setSeasonTabPositionState((SeasonTabPositionState) obj);
        }
    }
}
