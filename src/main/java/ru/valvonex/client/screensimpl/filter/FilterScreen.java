/*
 * Draws the filter screen and turns user taps into events for its presenter. It reacts to two
 * state types from the screen's state stream: FilterTabsState builds or refreshes one adapter and
 * page per filter type, fills the phone planks or the tablet tabs, the results button and the
 * extra checkboxes, while FiltersLoadingState shows the loader. Phones pick a filter type through
 * three planks, whereas tablets show a view pager with one tab per type. Pages and adapters are
 * cached per type until the view is inflated again, when the cache is cleared and rebuilt from the
 * next tab state.
 */
package ru.valvonex.client.screensimpl.filter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.filter.adapter.FilterAdapter;
import ru.valvonex.client.screensimpl.filter.events.ClearFilterClickEvent;
import ru.valvonex.client.screensimpl.filter.events.FilterItemClickEvent;
import ru.valvonex.client.screensimpl.filter.events.ShowFilterClickEvent;
import ru.valvonex.client.screensimpl.filter.events.ShowResultsClickEvent;
import ru.valvonex.client.screensimpl.filter.events.TabClickEvent;
import ru.valvonex.client.screensimpl.filter.utils.FilterUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.models.screen.state.FilterTabsState;
import ru.valvonex.models.screen.state.FiltersListState;
import ru.valvonex.models.screen.state.FiltersLoadingState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenfilters.R;
import ru.valvonex.screenfilters.databinding.FilterScreenLayoutBinding;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.generated.UiKitPlankTextVariation;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;
import ru.valvonex.utils.ScreenUtils;
import ru.valvonex.utils.ViewUtils;

public class FilterScreen extends BaseScreen<FilterScreenLayoutBinding> {

    /**
     * One adapter per filter type; a key being present also means its page was already created,
     * which is how repeated states avoid duplicate pages.
     */
    private final Map<FilterType, FilterAdapter> mFilterAdapters = new EnumMap<>(FilterType.class);
    /**
     * Pages in the order their type first appeared; a page's index here is also its pager
     * position, which the tab listener relies on.
     */
    private final List<FilterPage> mPages = new ArrayList<>();
    /**
     * Replaced on each inflation so a new layout never reuses pages bound to the old one.
     */
    private UiKitPagerAdapter<FilterPage> mPagerAdapter;

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return FilterScreenPresenter.class;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.filter_screen_layout;
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_88;
    }

    @Override
    protected void onViewInflated(@NonNull FilterScreenLayoutBinding layoutBinding,
                                  @Nullable FilterScreenLayoutBinding previousLayoutBinding) {
        // Dropping pages, adapters and the pager adapter means the next FilterTabsState rebuilds
        // everything against this binding.
        mPages.clear();
        mFilterAdapters.clear();
        mPagerAdapter = new UiKitPagerAdapter<>();

        final Context context = layoutBinding.getRoot().getContext();
        // Plank clicks are wired only on phones; on tablets the tab pager's page changes fire the
        // filter type instead.
        if (!ScreenUtils.isTabletScreen(context)) {
            layoutBinding.genresFilter.setOnClickListener(view -> fireEvent(new ShowFilterClickEvent(FilterType.GENRES)));
            layoutBinding.countriesFilter.setOnClickListener(view -> fireEvent(new ShowFilterClickEvent(FilterType.COUNTRIES)));
            layoutBinding.yearsFilter.setOnClickListener(view -> fireEvent(new ShowFilterClickEvent(FilterType.YEARS)));
        }
        layoutBinding.closeButton.setOnClickListener(view -> fireEvent(new ToolBarBackClickEvent()));
        layoutBinding.clearFiltersButton.setOnClickListener(view -> fireEvent(new ClearFilterClickEvent()));
        layoutBinding.showResultsButton.setOnClickListener(view -> fireEvent(new ShowResultsClickEvent(false)));
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservable<ScreenState> multiObservable) {
        // Both streams act only through doOnNext side effects; the caller subscribes to the
        // returned array.
        return new Observable[]{
                multiObservable.ofType(FilterTabsState.class)
                        .doOnNext(this::setupAdaptersOrUpdate),
                multiObservable.ofType(FiltersLoadingState.class)
                        .doOnNext(this::setLoading)
        };
    }

    private void setLoading(FiltersLoadingState loadingState) {
        ViewUtils.setViewVisible(getLayoutBinding().loader, loadingState.isLoading);
        // The clear button is disabled while loading and enabled again once the loading state
        // turns false.
        getLayoutBinding().clearFiltersButton.setEnabled(!loadingState.isLoading);
    }

    private void setupAdaptersOrUpdate(final FilterTabsState filterTabsState) {
        final Context context = getLayoutBinding().getRoot().getContext();
        // A type seen for the first time gets a new adapter and page; later states only replace
        // the items. For example, a first state with GENRES, COUNTRIES and YEARS yields three
        // pages in that order, and a second state with the same types adds none.
        for (int i = 0; i < filterTabsState.filterModels.length; i++) {
            final FiltersListState filtersListState = filterTabsState.filterModels[i];
            final FilterType filterType = filtersListState.tabType;

            FilterAdapter adapter;
            if (!mFilterAdapters.containsKey(filterType)) {
                adapter = new FilterAdapter(getAutoSubscriptionProvider());
                mPages.add(new FilterPage(context, filterType, adapter));
                mFilterAdapters.put(filterType, adapter);

            }
            // Read back from the map so both the new and the cached case use the same adapter.
            adapter = mFilterAdapters.get(filterType);
            adapter.setItems(filtersListState.filterModel.getFilters(filterType));
        }

        // The same list goes to the pager adapter every time, so newly added pages appear without
        // resetting the pager.
        mPagerAdapter.setPages(mPages);
        // The pager adapter is attached only once, on tablets, while the pager has none; later
        // states update it through setPages alone.
        if (ScreenUtils.isTabletScreen(context)
         && getLayoutBinding().vpFilters.getAdapter() == null) {
            getLayoutBinding().vpFilters.setAdapter(mPagerAdapter);
            getLayoutBinding().tabLayout.setViewPager(getLayoutBinding().vpFilters);
        }

        if (!ScreenUtils.isTabletScreen(context)) {
            initPlank(getLayoutBinding().countriesFilter, filterTabsState.country,
                    R.string.filters_all_countries, R.string.filters_countries);
            initPlank(getLayoutBinding().genresFilter, filterTabsState.genre,
                    R.string.filters_all_genres, R.string.filters_genres);
            initPlank(getLayoutBinding().yearsFilter, filterTabsState.year,
                    R.string.filters_all_years, R.string.filters_years);

        } else {
            // Set on every tab state on tablets; the selected position maps straight to mPages
            // because that list backs the pager.
            getLayoutBinding().tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public final void onPageSelected(int position) {
                    fireEvent(new TabClickEvent(mPages.get(position).getFilterType()));
                }
            });
        }

        // A count of zero disables the results button and switches its title to the empty-result
        // text; any other count, say 5, enables it with the show-results title.
        final boolean hasContent = filterTabsState.contentCount != 0;
        getLayoutBinding().showResultsButton.setEnabled(hasContent);
        getLayoutBinding().showResultsButton.setTitle(hasContent
                ? R.string.filter_show_result
                : R.string.empty_result);

        // Extra checkboxes are read from the first tab model only, so filterModels must hold at
        // least one entry.
        final CheckableFilterItemState[] additionalFilters = filterTabsState.filterModels[0].filterModel.additionalFilters;
        for (CheckableFilterItemState filter : additionalFilters) {
            UiKitCheckBox checkBox = null;
            // Additional types without a matching checkbox leave it null and are skipped below.
            switch (filter.getAdditionalType()) {
                case FREE_OR_SUBSCRIPTION:
                    checkBox = getLayoutBinding().filterFree;
                    break;
                case DOWNLOADABLE:
                    checkBox = getLayoutBinding().filterDownloadable.checkbox;
                    break;
                case ORIGINAL_LANGUAGE:
                    checkBox = getLayoutBinding().filterOriginalLang.checkbox;
                    break;
                case SUBTITLES:
                    checkBox = getLayoutBinding().filterSub.checkbox;
                    break;
                default:
                    break;
            }
            if (checkBox != null) {
                // The click sends only the filter's type and id and ignores newValue, leaving the
                // presenter to decide the new checked state.
                FilterUtils.bindCheckbox(checkBox, filter,
                        (checkableView, newValue) -> fireEvent(new FilterItemClickEvent(filter.type, filter.id)));
            }
        }
    }

    /**
     * Empty text shows only the generic title, such as the all-countries string, and passes the
     * empty text as extra. Any selection text moves the category label into the extra slot on top
     * and shows the selection as the title.
     */
    private static void initPlank(UiKitPlank plank, CharSequence text, @StringRes int title,
                                 @StringRes int extra) {
        if (TextUtils.isEmpty(text)) {
            plank.setTextVariation(UiKitPlankTextVariation.TITLE_ONLY);
            plank.setTitle(title);
            plank.setExtra(text);
        } else {
            plank.setTextVariation(UiKitPlankTextVariation.EXTRA_ON_TOP);
            plank.setExtra(extra);
            plank.setTitle(text);
        }
    }

    /**
     * Nothing to do on start, stop or destroy; listeners are set in onViewInflated and state
     * handling comes from subscribeToScreenStates.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop(boolean isFinishing) {

    }

    @Override
    protected void onViewDestroy(FilterScreenLayoutBinding layoutBinding) {

    }
}
