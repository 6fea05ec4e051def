/*
 * Binds the search-preset layout: a toolbar, a list of loading poster stubs, and a tabbed view
 * pager holding one CategoryTabPage per category. Each SearchPresetState from the presenter is
 * first set on the binding and then merged into the pager, which adds pages for new tabs and
 * updates existing ones in place. User actions go back to the presenter as screen events: back
 * clicks, page switches, visible-item ranges and reaching the end of a page's list. The page
 * listener is attached when the view is inflated and removed when it is destroyed. The pager
 * adapter is started and stopped along with the screen.
 */
package ru.valvonex.client.screensimpl.searchpreset;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.adapter.UiKitLoadingAdapter;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.event.ViewPagerChangeEvent;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.searchpreset.events.ScrolledToEndEvent;
import ru.valvonex.client.screensimpl.searchpreset.pages.CategoryTabPage;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.CategoryState;
import ru.valvonex.models.screen.state.SearchPresetState;
import ru.valvonex.screensearchpreset.R;
import ru.valvonex.screensearchpreset.databinding.PresetScreenLayoutBinding;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;

public class SearchPresetScreen extends BaseScreen {
    /**
     * Kept in a field so that onViewDestroy removes the same instance that onViewInflated added.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public final void onPageSelected(int position) {
            // Page positions follow tab order, so the selected position indexes the adapter's page
            // list directly; when the adapter has no page list, the page refresh is skipped but
            // the event is still fired.
            final List pages = ((PresetScreenLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider().getPages();
            if (pages != null) {
                ((CategoryTabPage) pages.get(position)).getRecyclerView().notifyShowedAgain(false);
            }
            // The presenter takes this position as its selected tab index and clears its last
            // reported visible range.
            fireEvent(new ViewPagerChangeEvent(position));
        }
    };

    @Override
    public final void onViewDestroy(ViewDataBinding layoutBinding) {
        PresetScreenLayoutBinding binding = (PresetScreenLayoutBinding)layoutBinding;
        // Releases the pages and drops the listener so a destroyed view no longer fires page
        // events.
        binding.viewPager.getAdapterProvider().detachAll();
        binding.viewPager.removeOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public final void onViewInflated(ViewDataBinding layoutBinding, ViewDataBinding savedViewDataBinding) {
        PresetScreenLayoutBinding binding = (PresetScreenLayoutBinding)layoutBinding;
        PresetScreenLayoutBinding savedBinding = (PresetScreenLayoutBinding)savedViewDataBinding;

        binding.toolbar.setOnLeftBtnClickListener(view -> fireEvent(new ToolBarBackClickEvent()));
        binding.stubs.setAdapter(new UiKitLoadingAdapter(25, RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM));

        // When a previous binding is passed in, its adapter and pages are carried over rather than
        // rebuilt, so tabs already built survive re-inflation.
        final UiKitPagerAdapter pagerAdapter = (savedBinding == null)
                ? new UiKitPagerAdapter() : savedBinding.viewPager.getAdapterProvider();
        binding.viewPager.setAdapter(pagerAdapter);
        // The adapter is attached before its pages are prepared, and the tab strip is bound only
        // after the pager has an adapter. Saved adapter state is restored before the page listener
        // is attached last.
        pagerAdapter.preparePages();
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.getAdapterProvider().restoreState();
        binding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return SearchPresetScreenPresenter.class;
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.preset_screen_layout;
    }

    @Override
    public void onStart() {
        ((PresetScreenLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider().start();
    }

    @Override
    public void onStop() {
        ((PresetScreenLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider().stop();
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession multiObservable) {
        return new Observable[] {
                multiObservable.ofType(SearchPresetState.class)
                        .doOnNext(((PresetScreenLayoutBinding) mLayoutBinding)::setState)
                        .doOnNext(this::applyItems)
        };
    }

    /**
     * Matches state.tabs to pages by index: tab i reuses page i when it exists and otherwise gets
     * a new page. With 2 existing pages and 3 tabs, tabs 0 and 1 update in place and tab 2 gets a
     * new page. Pages beyond state.tabs.length are left as they are.
     */
    private void applyItems(final SearchPresetState state) {
        final Context context = ((PresetScreenLayoutBinding) mLayoutBinding).getRoot().getContext();
        final UiKitPagerAdapter adapter = ((PresetScreenLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider();
        boolean anyPageAdded = false;
        boolean anyTabTitleChanged = false;
        final List pages = adapter.getPages();
        for (int i = 0; i < state.tabs.length; ++i) {
            final CategoryState tab = state.tabs[i];
            final CategoryTabPage page = (pages.size() > i) ? (CategoryTabPage)pages.get(i) : null;
            if (page == null) {
                // A new page reports its visible range and its end of scroll to the presenter. The
                // end-of-scroll event carries this tab's category, so only that category is
                // reloaded.
                final CategoryTabPage newTabPage = new CategoryTabPage(context, tab, mAutoSubscriptionProvider, i);
                newTabPage.getRecyclerView().addOnVisibleItemsListener((flag, fromPosition, toPosition)
                        -> fireEvent(new ItemsVisibleScreenEvent(fromPosition, toPosition)));
                newTabPage.getRecyclerView().addOnEndScrollListener(screenPos -> fireEvent(new ScrolledToEndEvent(tab.category)));
                pages.add(newTabPage);
                anyPageAdded = true;
            } else {
                // The boolean from setTabState is ORed in, so a change on any tab leads to one
                // title refresh after the loop.
                anyTabTitleChanged |= page.setTabState(tab);
            }
        }
        if (anyPageAdded) {
            // The adapter is given the list only when it grew; in-place updates need no page
            // reset.
            adapter.setPages(pages);
        }
        if (anyTabTitleChanged) {
            ((PresetScreenLayoutBinding) mLayoutBinding).tabLayout.notifyTabsTitlesChanged();
        }
    }
}
