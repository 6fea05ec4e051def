package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.search.GetPresetsTabsUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalPresetModel;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

/**
 * Utils class for the search presenters
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public final class SearchUtils {

    /** The value that represents NOT_SAFE age restrict */
    public static final String AGE_RESTRICT_NOT_SAFE = null;

    /**
     * Transforms the searchs results categories to the string array of the tab names.
     * @param rawTabs search result categories
     * @return string array of the tab names for the results screen
     */
    public static String[] createPresetTabs(final List<GetPresetsTabsUseCase.SearchResults> rawTabs, final StringResourceWrapper stringResourceWrapper) {
        // The result has the same length and order as rawTabs. Categories other than 14, 15 and 17
        // leave a null entry rather than being dropped, so indexes still line up with rawTabs.
        final String[] tabs = new String[rawTabs.size()];
        for (int i = 0; i < rawTabs.size(); i++) {
            final GetPresetsTabsUseCase.SearchResults searchResults = rawTabs.get(i);
            String result = null;
            switch (searchResults.categoryId) {
                case 14:
                    result = stringResourceWrapper.getString(R.string.catalog_page_films);
                    break;
                case 15:
                    result = stringResourceWrapper.getString(R.string.catalog_page_serials);
                    break;
                case 17:
                    result = stringResourceWrapper.getString(R.string.catalog_page_cartoons);
                    break;
                default:
                    break;
            }
            tabs[i] = result;
        }
        return tabs;
    }

    /**
     * Transforms the results containers to the string array of the tab names.
     * @param resultsPack search result categories
     * @return string array of the tab names for the results screen
     */
    public static String[] createResultTabs(final SearchUseCase.SearchResultsPack resultsPack, final StringResourceWrapper stringResourceWrapper) {
        // The video tab always comes before the persons tab, and a tab without results is left
        // out. When both are empty the array is empty, which the results presenter shows as the
        // empty view.
        final Collection<String> tabs = new ArrayList<>();
        if (!ArrayUtils.isEmpty(resultsPack.contentResults)) {
            tabs.add(stringResourceWrapper.getString(R.string.search_results_video));
        }
        if (!ArrayUtils.isEmpty(resultsPack.personResults)) {
            tabs.add(stringResourceWrapper.getString(R.string.search_results_persons));
        }
        return ArrayUtils.toArray(tabs);
    }

    /**
     * Gets the preset string id by the preset code
     * @param presetCode preset code
     * @param stringResourceWrapper for getting string resource
     * @return preset string id
     */
    public static String getPresetStringById(final int presetCode, final StringResourceWrapper stringResourceWrapper) {
        // Codes 0 to 3 match the mPresetType values set in createPresets; any other code returns
        // null.
        switch (presetCode) {
            case 0:
                return stringResourceWrapper.getString(R.string.search_preset_4k);
            case 1:
                return stringResourceWrapper.getString(R.string.search_preset_hdr);
            case 2:
                return stringResourceWrapper.getString(R.string.search_preset_3d);
            case 3:
                return stringResourceWrapper.getString(R.string.search_preset_5_1);
            default:
                return null;
        }
    }

    /**
     * Creates the presset models for the presset screen.
     * @param stringResourceWrapper for getting string resource
     * @return list of the presset models, each model has a different preset type
     */
    public static List<LocalPresetModel> createPresets(final StringResourceWrapper stringResourceWrapper) {
        // The mPresetType codes must stay in step with getPresetStringById and createCatalogInfo,
        // which switch on the same values. All four presets share one icon.
        final LocalPresetModel preset4k = new LocalPresetModel();
        preset4k.mIcon = R.drawable.ui_kit_catalog_20_red;
        preset4k.mTitle = stringResourceWrapper.getString(R.string.search_preset_4k);
        preset4k.mPresetType = 0;

        final LocalPresetModel presetHdr = new LocalPresetModel();
        presetHdr.mIcon = R.drawable.ui_kit_catalog_20_red;
        presetHdr.mTitle = stringResourceWrapper.getString(R.string.search_preset_hdr);
        presetHdr.mPresetType = 1;

        final LocalPresetModel preset3d = new LocalPresetModel();
        preset3d.mIcon = R.drawable.ui_kit_catalog_20_red;
        preset3d.mTitle = stringResourceWrapper.getString(R.string.search_preset_3d);
        preset3d.mPresetType = 2;

        final LocalPresetModel preset51 = new LocalPresetModel();
        preset51.mIcon = R.drawable.ui_kit_catalog_20_red;
        preset51.mTitle = stringResourceWrapper.getString(R.string.search_preset_5_1);
        preset51.mPresetType = 3;

        // Arrays.asList returns a fixed-size list: set works, but add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(preset4k, presetHdr, preset3d, preset51);
    }

    /**
     * Creates CatalogInfo model for adding CatalogInfoRow to the presenter.
     * @param categoryId category id - films, cartoons etc.
     * @param presetType preset code
     * @return CatalogInfo model
     */
    public static CatalogInfo createCatalogInfo(final int categoryId, final int presetType) {
        final CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.category = categoryId;
        // Exactly one availability flag is set per preset. An unknown preset type leaves only the
        // category set.
        switch (presetType) {
            case 2:
                catalogInfo._3DAvailable = true;
                break;
            case 0:
                catalogInfo.uhd_available = true;
                break;
            case 1:
                catalogInfo.hdr10Available = true;
                break;
            case 3:
                catalogInfo.has_5_1 = true;
                break;
            default:
                break;
        }
        return catalogInfo;
    }

    /**
     * Gets the uiId of the tab for the {@link ru.valvonex.rocket.RocketUiFactory#searchFullResults(String, String)} method.
     * @param currentTab current tab title
     * @param mStrings  for getting string resorce
     * @return uiId of the tab, or null for an unknown tab
     */
    public static String getUiIdForTab(final String currentTab, final StringResourceWrapper mStrings) {
        // Compares against localized titles, so currentTab must come from the same string
        // resources. A null currentTab throws NullPointerException.
        if (currentTab.equals(mStrings.getString(R.string.search_results_persons))) {
            return "persons";
        } else if (currentTab.equals(mStrings.getString(R.string.search_results_video))) {
            return "video";
        }
        return null;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    public static String getUiIdForTab(final int categoryId) {
        // Uses the same category ids as createPresetTabs; any other id returns null.
        if (categoryId == 14) {
            return "films";
        } else if (categoryId == 15) {
            return "serial";
        } else if (categoryId == 17) {
            return "cartoons";
        }
        return null;
    }
}
