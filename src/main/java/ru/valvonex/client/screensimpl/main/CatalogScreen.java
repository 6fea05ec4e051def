/*
 * Shows a tabbed catalog in a pager where each tab is a recycler page backed by one of four
 * long-lived PagesAdapter instances chosen by page id. The presenter drives it through two state
 * streams: PagesScreenState fills one adapter's items, and CatalogTabsState builds the tab pages
 * once and then either restores the saved tab after a fresh inflation or restarts the shown tab
 * after onStart. Tab selection goes through onNewTabPosition, which reports the change, moves the
 * blurer onto the selected page's recycler and starts only that page. The flags mIsNeedResetTab
 * and mIsNeedToStartTab carry lifecycle requests from onViewInflated and onStart to the next
 * CatalogTabsState.
 */
package ru.valvonex.client.screensimpl.main;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.UniversalAdapter;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.tabs.BaseRecyclerTabPage;
import ru.valvonex.client.screensimpl.main.adapters.PagesAdapter;
import ru.valvonex.client.screensimpl.main.event.TabChangedEvent;
import ru.valvonex.client.screensimpl.main.events.ColumnCountChangeEvent;
import ru.valvonex.client.screensimpl.main.section.BrandingSection;
import ru.valvonex.client.screensimpl.main.section.BundleSection;
import ru.valvonex.client.screensimpl.main.section.CollectionSection;
import ru.valvonex.client.screensimpl.main.section.ContinueWatchMotivationSection;
import ru.valvonex.client.screensimpl.main.section.ContinueWatchSection;
import ru.valvonex.client.screens.section.EmptySection;
import ru.valvonex.client.screensimpl.main.section.FilterMotivationSection;
import ru.valvonex.client.screensimpl.main.section.FilterSection;
import ru.valvonex.client.screensimpl.main.section.GenreSection;
import ru.valvonex.client.screensimpl.main.section.LoadingBlockSection;
import ru.valvonex.client.screensimpl.main.section.LoadingBrandingBlockSection;
import ru.valvonex.client.screensimpl.main.section.MiniPromoSection;
import ru.valvonex.client.screensimpl.main.section.PersonSection;
import ru.valvonex.client.screensimpl.main.section.PopularFilterMotivationSection;
import ru.valvonex.client.screensimpl.main.section.PopularFilterSection;
import ru.valvonex.client.screensimpl.main.section.PromoSection;
import ru.valvonex.client.screensimpl.main.section.TvChannelsSection;
import ru.valvonex.client.screensimpl.main.section.WatchLaterMotivationSection;
import ru.valvonex.client.screensimpl.main.section.WatchLaterSection;
import ru.valvonex.client.screensimpl.main.tabs.CatalogTabPage;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.CatalogTabState;
import ru.valvonex.models.screen.state.CatalogTabsState;
import ru.valvonex.models.screen.state.PagesScreenState;
import ru.valvonex.screencatalog.R;
import ru.valvonex.screencatalog.databinding.CatalogScreenLayoutBinding;
import ru.valvonex.tools.Blurer;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;

public final class CatalogScreen extends BaseScreen<CatalogScreenPresenter, CatalogScreenLayoutBinding> {
    /**
     * Its page list is null until the first CatalogTabsState builds it, which is why onScrollToTop
     * checks for null.
     */
    private final UiKitPagerAdapter<BaseRecyclerTabPage> mPagerAdapter = new UiKitPagerAdapter<>();
    /**
     * One adapter per catalog page id, created with the screen rather than the view, so their
     * sections and items outlive re-inflation; Java runs these initializers after the BaseScreen
     * constructor, so mAutoSubscriptionProvider must be set by then.
     */
    private final PagesAdapter mFilmsAdapter = new PagesAdapter(mAutoSubscriptionProvider);
    private final PagesAdapter mSerialsAdapter = new PagesAdapter(mAutoSubscriptionProvider);
    private final PagesAdapter mCartonsAdapter = new PagesAdapter(mAutoSubscriptionProvider);
    private final PagesAdapter mTvChannelsAdapter = new PagesAdapter(mAutoSubscriptionProvider);
    private final Blurer mTabBlurer = new Blurer().backgroundColorRes(R.color.varna).foregroundColorRes(R.color.varna_opacity_85);

    /**
     * Set by onStart and cleared by the next CatalogTabsState that is not a tab reset; that
     * emission starts the page the pager currently shows.
     */
    private boolean mIsNeedToStartTab;
    /**
     * True only after an inflation with no old binding; the next CatalogTabsState moves the pager
     * to that state's currentTab and clears it.
     */
    private boolean mIsNeedResetTab;
    /**
     * Recycler of the selected page; null until the first tab selection, so startBlurer and
     * stopBlurer do nothing before then.
     */
    private UiKitRecyclerView mCurrentRecyclerToBlur;

    /**
     * Forwards each selected position to onNewTabPosition, which leaves exactly one page started.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            onNewTabPosition(position);
        }
    };

    @Override
    public void onViewDestroy(CatalogScreenLayoutBinding binding) {
        // Detaches the listener so a destroyed pager no longer drives tab changes; onViewInflated
        // adds it again to the new pager.
        binding.pager.removeOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void onViewInflated(CatalogScreenLayoutBinding binding, CatalogScreenLayoutBinding oldBinding) {
        // A null oldBinding marks the first inflation for this screen instance, and only then are
        // sections added to the long-lived adapters; a re-inflation restarts the blurer instead so
        // it is started again against the current layout.
        final boolean newBinding = (oldBinding == null);
        if (newBinding) {
            fillSections(mFilmsAdapter);
            fillSections(mSerialsAdapter);
            fillSections(mCartonsAdapter);
            fillSections(mTvChannelsAdapter);
        } else {
            stopBlurer();
            startBlurer();
        }
        // Wires the shared pager adapter, tab layout and listener into this binding's views, then
        // starts the pager's adapter provider, which onStop stops again.
        binding.pager.setAdapter(mPagerAdapter);
        binding.tabLayout.setViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(mOnPageChangeListener);
        binding.pager.setSwipeable(false);
        binding.pager.getAdapterProvider().start();

        // Only a fresh binding asks the next CatalogTabsState to jump to its saved currentTab; a
        // re-inflation skips that jump.
        mIsNeedResetTab = newBinding;
        // Sent on every inflation, first or repeated, with the column count read from the current
        // resources.
        fireEvent(new ColumnCountChangeEvent(ColumnHelper.getColumnsCount(mLayoutBinding.mRoot.getResources())));
    }

    @Override
    public Class<CatalogScreenPresenter> providePresenterClass() {
        return CatalogScreenPresenter.class;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.catalog_screen_layout;
    }

    /**
     * Order matters: the blurer is stopped while mCurrentRecyclerToBlur still points at the old
     * page, so its scroll listener comes off that recycler before moving to the new one. Every
     * page is then visited: with four pages and position 1, page 1 is started and pages 0, 2 and 3
     * are stopped.
     */
    private void onNewTabPosition(int position) {
        fireEvent(new TabChangedEvent(position));
        final BaseRecyclerTabPage forNewPos = mPagerAdapter.getPages().get(position);
        stopBlurer();
        mCurrentRecyclerToBlur = forNewPos.getRecyclerView();
        startBlurer();
        for (int index = 0; index < mPagerAdapter.getCount(); index++) {
            if (index == position) {
                mPagerAdapter.getPages().get(index).start();
            } else {
                mPagerAdapter.getPages().get(index).stop();
            }
        }
    }

    /**
     * Each of the four page adapters receives the same set of section types, in this order.
     */
    private static void fillSections(UniversalAdapter adapter) {
        adapter.addSection(new BrandingSection());
        adapter.addSection(new BundleSection());
        adapter.addSection(new CollectionSection());
        adapter.addSection(new ContinueWatchSection());
        adapter.addSection(new ContinueWatchMotivationSection());
        adapter.addSection(new EmptySection());
        adapter.addSection(new FilterSection());
        adapter.addSection(new FilterMotivationSection());
        adapter.addSection(new GenreSection());
        adapter.addSection(new LoadingBlockSection());
        adapter.addSection(new LoadingBrandingBlockSection());
        adapter.addSection(new MiniPromoSection());
        adapter.addSection(new PersonSection());
        adapter.addSection(new PopularFilterSection());
        adapter.addSection(new PopularFilterMotivationSection());
        adapter.addSection(new PromoSection());
        adapter.addSection(new WatchLaterSection());
        adapter.addSection(new WatchLaterMotivationSection());
        adapter.addSection(new TvChannelsSection());
    }

    @Override
    public void onStart() {
        // Starting the visible page is deferred to the next CatalogTabsState, which builds the
        // pages first if they do not exist yet.
        mIsNeedToStartTab = true;
        startBlurer();
    }

    @Override
    public void onStop() {
        // Stops the pager's adapter provider and the blurer; the page restart that onStart
        // requests happens later through mIsNeedToStartTab.
        mLayoutBinding.pager.getAdapterProvider().stop();
        stopBlurer();
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession mo) {
        // Two streams from the presenter: page contents go to the adapter matching their pageId,
        // and the tabs state builds pages and applies any pending tab action.
        return new Observable[]{
                mo.ofType(PagesScreenState.class)
                        .doOnNext(pagesScreenState -> {
                            PagesAdapter adapter = getAdapterForPageId(pagesScreenState.pageId);
                            adapter.setItems(pagesScreenState.blocks);
                        }),
                mo.ofType(CatalogTabsState.class)
                        .doOnNext(catalogTabsState -> {
                            // Pages are built once per screen instance and reused by later tab
                            // states, so tab titles and order come from the first CatalogTabsState
                            // received; each page gets the adapter for its pageId and reports its
                            // first and last visible positions as ItemsVisibleScreenEvent.
                            if (mPagerAdapter.getPages() == null) {
                                final Context context = mLayoutBinding.mRoot.getContext();
                                List<BaseRecyclerTabPage> pages = new ArrayList<>();
                                for (CatalogTabState catalogTabState : catalogTabsState.mCatalogTabStates) {
                                    String title = context.getString(catalogTabState.titleId);
                                    PagesAdapter adapter = getAdapterForPageId(catalogTabState.pageId);
                                    final CatalogTabPage tabPage = new CatalogTabPage(context, title, adapter);
                                    tabPage.getRecyclerView().addOnVisibleItemsListener((fv, firstVisibleItemPosition, lastVisibleItemPosition) -> fireEvent(new ItemsVisibleScreenEvent(firstVisibleItemPosition, lastVisibleItemPosition)));
                                    pages.add(tabPage);
                                }
                                mPagerAdapter.setPages(pages);
                            }
                            // A reset takes priority over a pending start and returns early,
                            // because onNewTabPosition already starts the selected tab;
                            // mIsNeedToStartTab stays set until a later tabs state.
                            if (mIsNeedResetTab) {
                                mIsNeedResetTab = false;

                                mLayoutBinding.pager.setCurrentItem(catalogTabsState.currentTab);
                                onNewTabPosition(catalogTabsState.currentTab);
                                return;
                            }
                            if (mIsNeedToStartTab) {
                                mIsNeedToStartTab = false;
                                // Restarts only the page the pager currently shows, leaving the
                                // other pages as they are.
                                mPagerAdapter.getPages().get(mLayoutBinding.pager.getCurrentItem()).start();
                            }
                        })
        };
    }

    // pageId: 2 - films, 3 - serials, 4 - cartoons, 6 - TV channels
    private PagesAdapter getAdapterForPageId(int pageId) {
        // Any pageId other than these four returns null.
        if (pageId == 2) {
            return mFilmsAdapter;
        } else if (pageId == 3) {
            return mSerialsAdapter;
        } else if (pageId == 4) {
            return mCartonsAdapter;
        } else if (pageId == 6) {
            return mTvChannelsAdapter;
        }

        return null;
    }

    @Override
    public void onScrollToTop() {
        //Скролим ViewPager на самый первый таб
        mLayoutBinding.pager.setCurrentItem(0, true);
        //Прокручиваем все табы к началу
        final List<BaseRecyclerTabPage> pages = mPagerAdapter.getPages();
        // Null until the first CatalogTabsState has built the pages; the pager is still asked to
        // move to tab 0 either way.
        if (pages != null) {
            for (final BaseRecyclerTabPage page : pages) {
                page.scrollToTop();
            }
        }
    }

    /**
     * Hooks the blurer's scroll listener to the selected recycler and starts it with the layout's
     * blur container; a no-op until a tab has been selected.
     */
    private void startBlurer() {
        if (mCurrentRecyclerToBlur != null) {
            mCurrentRecyclerToBlur.addOnScrollListener(mTabBlurer.mScrollListener);
            mTabBlurer.start(mCurrentRecyclerToBlur, mLayoutBinding.blurerContainer);
        }
    }

    /**
     * Undoes startBlurer on the same recycler, so callers must run it before reassigning
     * mCurrentRecyclerToBlur or the listener stays on the old recycler.
     */
    private void stopBlurer() {
        if (mCurrentRecyclerToBlur != null) {
            mCurrentRecyclerToBlur.removeOnScrollListener(mTabBlurer.mScrollListener);
            mTabBlurer.stop();
        }
    }
}
