/*
 * Presenter for a filters screen whose behaviour is chosen once by mScreenType. initialize fills
 * the view's adapter for that mode, user toggles and checkbox setters change mAllFiltersList,
 * mAdapterList or mFilter directly, and showResults publishes either mFilter or the full-mode list
 * through ScreenResultProvider before closing the fragment. A full-mode screen returns its list
 * under TV_FILTERS_RESULT_UPDATE_COMPACT on close or TV_FILTERS_RESULT_SHOW_FULLSCREEN on confirm,
 * and the compact screen's onStart reads those keys to merge the choices. Every exit and start
 * also reports to Rocket with a parent element derived from the mode and the first adapter item.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.filter;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Filter;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.modelutils.CommonRocketUtils;
import ru.valvonex.modelutils.CountriesHolder;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Экран фильтров работает в одном из трёх режимов (mScreenType):
 * <li/>
 * 1 — компактный список жанров, стран и годов;
 * <li/>
 * 2 — полный список фильтров одного типа;
 * <li/>
 * 3 — выбор сортировки.
 * <p>
 * Результаты между режимами передаются через {@link ScreenResultProvider}.
 */

public final class FilterPresenterImpl extends FilterPresenter {

    final StringResourceWrapper mResourcesWrapper;
    final UserController mUserController;
    /**
     * Mutated in place by showResults and the checkbox setters, and this same object is what gets
     * published as the screen result.
     */
    final Filter mFilter;

    private final Navigator mNavigator;
    private final VersionInfoProvider.Runner mRunner;
    private final ScreenResultProvider mResultProvider;
    private final FilterUtils mFilterUtils;
    private final Rocket mRocket;

    /**
     * Only the values 1, 2 and 3 are handled; any other value makes initialize, showResults, close
     * and sectionImpression do nothing.
     */
    private final int mScreenType;
    /**
     * Used only in mode 2, where it becomes mAdapterList itself; it may be null, which initialize
     * and getParent check for.
     */
    private final List<FiltersListModel> mFiltersListFullMode;
    /**
     * Holds every genre, country and year item in mode 1; in modes 2 and 3 it stays empty unless
     * onStart merges a returned list into it.
     */
    private List<FiltersListModel> mAllFiltersList = new ArrayList<>();
    /**
     * What the view currently shows; in mode 1 it is a subset built from mAllFiltersList, in mode
     * 2 it is the injected list, so toggles change that list directly.
     */
    private List<FiltersListModel> mAdapterList = new ArrayList<>();

    FilterPresenterImpl(Navigator navigator,
                        VersionInfoProvider.Runner runner,
                        StringResourceWrapper resourcesWrapper,
                        ScreenResultProvider resultProvider,
                        UserController userController,
                        FilterUtils filterUtils,
                        Rocket rocket,
                        int screenType,
                        Filter filter,
                        List<FiltersListModel> fullMode) {
        mNavigator = navigator;
        mRunner = runner;
        mResourcesWrapper = resourcesWrapper;
        mResultProvider = resultProvider;
        mUserController = userController;
        mFilterUtils = filterUtils;
        mRocket = rocket;
        mScreenType = screenType;
        mFilter = filter;
        mFiltersListFullMode = fullMode;
    }

    @Override
    public void initialize(Void data) {
        switch (mScreenType) {
            case 1: {
                mView.setTitle(mResourcesWrapper.getString(R.string.screen_title_filters));
                mView.setSubtitle(" ");
            /*
               строим список всех фильтров для компактного режима
             */
                Pair<String[], int[]> genres = CategoriesGenresHolder.getGenresInfo(mFilter.category, false);
                Pair<String[], int[]> countries = CountriesHolder.getCountriesInfo(false);
                Pair<String[], int[]> years = mFilterUtils.getPairYears();
                // All three groups go into one list, told apart by type (1 genre, 2 country, 3
                // year); years get viewType 2, which onChangeItem treats as single-choice, and
                // priority restarts at 0 per group, so the third country has priority 2.
                List<FiltersListModel> result = new ArrayList<>();
                for (int i = 0; i < genres.first.length; i++) {
                    FiltersListModel item = new FiltersListModel();
                    item.viewType = 1;
                    item.type = 1;
                    item.title = genres.first[i];
                    item.id = genres.second[i];
                    item.priority = i; // исходный порядок элемента
                    result.add(item);
                }
                for (int i = 0; i < countries.first.length; i++) {
                    FiltersListModel item = new FiltersListModel();
                    item.viewType = 1;
                    item.type = 2;
                    item.title = countries.first[i];
                    item.id = countries.second[i];
                    item.priority = i; // исходный порядок элемента
                    result.add(item);
                }
                for (int i = 0; i < years.first.length; i++) {
                    FiltersListModel item = new FiltersListModel();
                    item.viewType = 2;
                    item.type = 3;
                    item.title = years.first[i];
                    item.id = years.second[i];
                    item.priority = i; // исходный порядок элемента
                    result.add(item);
                }

                mAllFiltersList = result;
                // The complete list and the current mFilter are handed over before the compact
                // subset is taken, so the adapter and footer are built from the updated list.
                mFilterUtils.fillAllFiltersList(mFilter, mAllFiltersList);

                mAdapterList = mFilterUtils.getCompactFiltersForAdapter(mAllFiltersList, mFilter.category);
                mView.setAdapterData(5, mAdapterList);
                mView.setFooterText(mFilterUtils.getSelectedElementsText(mAllFiltersList));
                // Only a true result is pushed to the view, so the box is never unchecked here;
                // with no paywall and no subscription a filter with paid_types {SVOD} leaves it
                // untouched.
                mRunner.withVersion((version, versionInfo) -> {
                    boolean freeTypeAvailable;
                    if (versionInfo.paywall || mUserController.hasActiveSubscription()) {
                        freeTypeAvailable = ContentPaidType.hasSvod(mFilter.paid_types) || ContentPaidType.hasAvod(mFilter.paid_types);
                    } else {
                        freeTypeAvailable = ContentPaidType.hasAvod(mFilter.paid_types);
                    }
                    if(freeTypeAvailable){
                        mView.setFreeCheckBox(freeTypeAvailable);
                    }
                });
                // The title follows the same paywall-or-subscription test as the check above,
                // switching from the free label to the SVOD label.
                mRunner.withVersion((version, versionInfo) -> {
                    int resId = R.string.filters_free;
                    if (versionInfo.paywall || mUserController.hasActiveSubscription()) {
                        resId = R.string.filters_svod;
                    }
                    mView.setFreeCheckBoxTitle(mResourcesWrapper.getString(resId));
                });
                boolean localizationAvailable = mFilter.has_localization;
                boolean subtitlesAvailable = mFilter.has_subtitles;
                // As with the free box, only true values reach the view; false leaves the checkbox
                // in whatever state the view already has.
                if (localizationAvailable) {
                    mView.setAllowLocalizationsCheckBox(localizationAvailable);
                }
                if (subtitlesAvailable) {
                    mView.setAllowSubtitlesCheckBox(subtitlesAvailable);
                }
                break;
            }
            case 2: {
            /*
                показываем полный список фильтров
             */
                mView.setTitle(mResourcesWrapper.getString(R.string.screen_title_filters));
                mAdapterList = mFiltersListFullMode;
                if (mAdapterList != null && !mAdapterList.isEmpty()) {
                    // The subtitle comes from the type of the first item, assuming the list holds
                    // a single type; a null or empty list, or an unknown type, leaves the subtitle
                    // unset.
                    int type = mAdapterList.get(0).type;
                    switch (type) {
                        case 1:
                            mView.setSubtitle(mResourcesWrapper.getString(R.string.filters_select_genres));
                            break;
                        case 2:
                            mView.setSubtitle(mResourcesWrapper.getString(R.string.filters_select_country));
                            break;
                        case 3:
                            mView.setSubtitle(mResourcesWrapper.getString(R.string.filters_select_years));
                            break;
                    }
                }
                mView.setAdapterData(7, mAdapterList);
                mView.hideUnusedComponents();
                break;
            }
            case 3: {
                mView.setTitle(mResourcesWrapper.getString(R.string.screen_title_sort));
                mView.setSubtitle(mResourcesWrapper.getString(R.string.filters_sort_subtitle));
                // The sort list is built from mFilter, and showResults later reads the selected
                // key back out of it.
                mAdapterList = mFilterUtils.getSortFilterList(mFilter);
                mView.setAdapterData(3, mAdapterList);
                mView.hideUnusedComponents();
                break;
            }
        }
    }

    @Override
    public void dispose() {

    }

    /**
     * Builds the full list for one filter type and opens it through the navigator; genres and
     * countries are fetched with the flag set to true, years reuse the compact year list, and an
     * unknown type opens an empty list.
     */
    @Override
    public void showFullFiltersFragment(int type) {
        Pair<String[], int[]> info;
        if (type == 1) {
            info = CategoriesGenresHolder.getGenresInfo(mFilter.category, true);
        } else if (type == 2) {
            info = CountriesHolder.getCountriesInfo(true);
        } else if (type == 3) {
            info = mFilterUtils.getPairYears();
        } else {
            info = null;
        }
        List<FiltersListModel> result;
        if (info != null) {
            // отмечаем элементы, уже выбранные в компактном режиме
            List<FiltersListModel> selected = FilterUtils.getSelectedItemsForType(type, mAllFiltersList);
            result = new ArrayList<>();
            for (int i = 0; i < info.first.length; i++) {
                FiltersListModel item = new FiltersListModel();
                if (type == 1 || type == 2) {
                    item.viewType = 1;
                } else if (type == 3) {
                    item.viewType = 2;
                }
                item.type = type;
                item.title = info.first[i];
                item.id = info.second[i];
                for (int j = 0; j < selected.size(); j++) {
                    if (info.second[i] == selected.get(j).id) {
                        item.checked = true;
                        break;
                    }
                }
                result.add(item);
            }
        } else {
            result = Collections.emptyList();
        }
        mNavigator.showFullFiltersFragment(mFilter, result);
    }

    @Override
    public void onChangeItem(boolean checked, FiltersListModel item) {
        // в сетке можно выбрать только один элемент своего типа
        if (item.viewType == 2) {
            int position = FilterUtils.findAndDisableSelectedElementForType(mAdapterList, item.type);
            if (position != -1) {
                mView.updateData(position);
            }
        }
        item.checked = checked;
        updateFooterForCompactMode();
    }

    @Override
    public void clearFilters() {
        // Only the selection list and the view's checkboxes are reset here; mFilter's flags change
        // only through the state setters.
        FilterUtils.clearSelectedItems(mAllFiltersList);
        mView.updateData();
        mView.setFreeCheckBox(false);
        mView.setAllowLocalizationsCheckBox(false);
        mView.setAllowSubtitlesCheckBox(false);
        updateFooterForCompactMode();
    }

    @Override
    public void showResults() {
        switch (mScreenType) {
            case 1: {
                // Items with id 0 are skipped; if several year items are checked, the last one in
                // list order sets yearFrom and yearTo, and with none checked both stay 0.
                List<Integer> genres = new ArrayList<>();
                List<Integer> countries = new ArrayList<>();
                int yearFrom = 0;
                int yearTo = 0;
                for (FiltersListModel item : mAllFiltersList) {
                    if (item.checked && item.id != 0) {
                        if (item.type == 1) {
                            genres.add(item.id);
                        }
                        if (item.type == 2) {
                            countries.add(item.id);
                        }
                        if (item.type == 3) {
                            // The year item's id is the key into mYearsMap, which supplies the
                            // range's start and end years.
                            yearFrom = mFilterUtils.mYearsMap.get(item.id).startYear;
                            yearTo = mFilterUtils.mYearsMap.get(item.id).endYear;
                        }
                    }
                }
                // An empty selection becomes null rather than an empty array, e.g. genres 4 and 7
                // checked with no country gives genre {4, 7} and country null.
                int[] genreIds = null;
                if (!genres.isEmpty()) {
                    genreIds = new int[genres.size()];
                    for (int i = 0; i < genres.size(); i++) {
                        genreIds[i] = genres.get(i);
                    }
                }
                int[] countryIds = null;
                if (!countries.isEmpty()) {
                    countryIds = new int[countries.size()];
                    for (int i = 0; i < countries.size(); i++) {
                        countryIds[i] = countries.get(i);
                    }
                }
                mFilter.genre = genreIds;
                mFilter.country = countryIds;
                mFilter.year_from = yearFrom;
                mFilter.year_to = yearTo;
                mResultProvider.setScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW, mFilter);
                rocketClick(false);
                mNavigator.closeCurrentFragment();
                break;
            }
            case 2: {
                // Full mode returns its whole list, not mFilter; the compact screen's onStart
                // merges it and then runs its own showResults.
                mResultProvider.setScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW_FULLSCREEN, mAdapterList);
                rocketClick(false);
                mNavigator.closeCurrentFragment();
                break;
            }
            case 3: {
                // When no sort entry is selected, the existing mFilter.sort is kept.
                if (FilterUtils.getSelectedSortKey(mAdapterList) != null) {
                    mFilter.sort = FilterUtils.getSelectedSortKey(mAdapterList);
                }
                mResultProvider.setScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW, mFilter);
                rocketClick(true);
                mNavigator.closeCurrentFragment();
                break;
            }
        }
    }

    @Override
    public void setFreeCheckBoxState(boolean checked) {
        if (checked) {
            // The paid types are set inside the version callback, so mFilter changes only when the
            // runner delivers version info; unchecking clears them at once.
            mRunner.withVersion((version, versionInfo) -> {
                if (versionInfo.paywall || mUserController.hasActiveSubscription()) {
                    mFilter.paid_types = new ContentPaidType[]{ContentPaidType.AVOD, ContentPaidType.SVOD};
                } else {
                    mFilter.paid_types = new ContentPaidType[]{ContentPaidType.AVOD};
                }
            });
        }else{
            mFilter.paid_types=null;
        }
    }

    @Override
    public void setAllowLocalizationsCheckBoxState(boolean checked) {
        mFilter.has_localization = checked;
    }

    @Override
    public void setAllowSubtitlesCheckBoxState(boolean checked) {
        mFilter.has_subtitles = checked;
    }

    @Override
    public void onStart() {
        // Returning from full mode by close gives UPDATE_COMPACT: the choices are merged, the
        // compact subset is rebuilt and the footer is refreshed; returning by confirm gives
        // SHOW_FULLSCREEN, merges the choices and publishes the result right away, so both screens
        // close.
        List<FiltersListModel> filters = (List<FiltersListModel>) mResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_UPDATE_COMPACT);
        if (filters != null) {
            FilterUtils.updateCompactFiltersFromFullList(mAllFiltersList, filters);
            mAdapterList = mFilterUtils.getCompactFiltersForAdapter(mAllFiltersList, mFilter.category);
            mView.updateData(mAdapterList);
            mView.setFooterText(mFilterUtils.getSelectedElementsText(mAllFiltersList));
            sectionImpression();
        } else {
            filters = (List<FiltersListModel>) mResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW_FULLSCREEN);
            if (filters != null) {
                FilterUtils.updateCompactFiltersFromFullList(mAllFiltersList, filters);
                showResults();
            } else {
                sectionImpression();
            }
        }
    }

    @Override
    public void close() {
        switch (mScreenType) {
            case 1: {
                cancelRocket(false);
                mNavigator.closeCurrentFragment();
                break;
            }
            case 2: {
                // Handing the list back under UPDATE_COMPACT lets the compact screen keep what was
                // chosen here even though the user did not confirm.
                mResultProvider.setScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_UPDATE_COMPACT, mAdapterList);
                mRocket.back(getParent(false), CommonRocketUtils.createGenreDetails(mFilter), getRocketRoot());
                mNavigator.closeCurrentFragment();
                break;
            }
            case 3: {
                cancelRocket(true);
                mNavigator.closeCurrentFragment();
                break;
            }
        }
    }

    private void updateFooterForCompactMode() {
        // The footer summarises mAllFiltersList, which only mode 1 fills, so other modes skip it.
        if (mScreenType == 1) {
            mView.setFooterText(mFilterUtils.getSelectedElementsText(mAllFiltersList));
        }
    }

    private void sectionImpression() {
        // Only the sort mode reports with the sort parent; modes 1 and 2 both use the
        // filter-settings parent.
        switch (mScreenType) {
            case 1:
                sectionImpression(false);
                break;
            case 2:
                sectionImpression(false);
                break;
            case 3:
                sectionImpression(true);
                break;
        }
    }

    private void sectionImpression(boolean sort) {
        mRocket.sectionImpression(getParent(sort),
                RocketUIElement.EMPTY_ARRAY,
                CommonRocketUtils.createGenreDetails(mFilter),
                getRocketRoot());
    }

    private void cancelRocket(boolean sort) {
        mRocket.cancel(getParent(sort), CommonRocketUtils.createGenreDetails(mFilter),
                getRocketRoot());
    }

    private void rocketClick(boolean sort) {
        mRocket.click(RocketUiFactory.primaryButton("confirm",
                mResourcesWrapper.getString(R.string.filters_show_result)),
                CommonRocketUtils.createGenreDetails(mFilter), getRocketRoot(),
                getParent(sort));
    }

    /**
     * Mode 1 always reports all_filters; otherwise the uiId follows the first adapter item's type
     * and stays null for an empty list or an unknown type.
     */
    private RocketUIElement getParent(boolean sort) {
        if (sort) {
            return RocketUiFactory.sortSettings(mResourcesWrapper.getString(R.string.screen_title_sort));
        }
        String uiId = null;
        if (mScreenType == 1) {
            uiId = "all_filters";
        } else if (mAdapterList != null && !mAdapterList.isEmpty()) {
            switch (mAdapterList.get(0).type) {
                case 1:
                    uiId = "genre_filters";
                    break;
                case 2:
                    uiId = "country_filters";
                    break;
                case 3:
                    uiId = "year_filters";
                    break;
            }
        }
        return RocketUiFactory.filterSettings(mResourcesWrapper.getString(R.string.screen_title_filters),
                uiId);
    }

    private RocketUIElement getRocketRoot() {
        // Every Rocket event shares this root, whose title comes from the filter's category.
        return RocketUiFactory.contentSetPage("category_genre",
                FilterUtils.getCategoryTitle(mFilter.category));
    }

}
