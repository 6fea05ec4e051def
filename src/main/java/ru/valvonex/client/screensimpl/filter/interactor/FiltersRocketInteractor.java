/*
 * Builds Rocket UI elements and details for the filter screen and passes them to Rocket's back,
 * click and cancel calls. init must run before page() is used, because page() reads the stored
 * titles and collection id. getParent maps a filter type to a localized title and a fixed tab id,
 * and getDetails wraps the filter. backRocket and rocketClick combine these three pieces, each in
 * its own argument order.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import javax.inject.Inject;

import ru.valvonex.client.utils.CommonRocketUtils;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screenfilters.R;
import ru.valvonex.tools.StringResourceWrapper;

public class FiltersRocketInteractor {
    private String mTitle;
    private String mCollectionTitle;
    private int mCollectionId;

    private final Rocket mRocket;
    private final StringResourceWrapper mResourcesWrapper;

    @Inject
    public FiltersRocketInteractor(Rocket rocket, StringResourceWrapper resWrapper) {
        mRocket = rocket;
        mResourcesWrapper = resWrapper;
    }

    /**
     * Until this runs, the titles are null and the id is 0, so page() falls back to
     * categoryGenre(null).
     */
    public void init(String categoryTitle, String subCategoryTitle, int collectionId) {
        mTitle = categoryTitle;
        mCollectionTitle = subCategoryTitle;
        mCollectionId = collectionId;
    }

    public RocketUIElement page() {
        // A collection id of 0 means no collection: init("Movies", "Top", 12) yields
        // collectionPage("Top", 12), while init("Movies", "Top", 0) yields
        // categoryGenre("Movies").
        if (mCollectionId != 0) {
            return RocketUiFactory.collectionPage(mCollectionTitle, mCollectionId);
        } else {
            return RocketUiFactory.categoryGenre(mTitle);
        }
    }

    public static RocketBaseEvent.Details getDetails(Filter filter) {
       return CommonRocketUtils.createGenreDetails(filter);
    }

    public RocketUIElement getParent(FilterType filterType) {
        final RocketUIElement parent;
        final String title;
        final String tabId;
        // A switch on a null enum throws NullPointerException. Any type other than the three
        // listed gets the general filters title and the tab id "all_filters".
        switch (filterType) {
            case GENRES:
                title = mResourcesWrapper.getString(R.string.filters_genres);
                tabId = "genre_filters";
                break;
            case COUNTRIES:
                title = mResourcesWrapper.getString(R.string.filters_countries);
                tabId = "country_filters";
                break;
            case YEARS:
                title = mResourcesWrapper.getString(R.string.filters_years);
                tabId = "year_filters";
                break;
            default:
                title = mResourcesWrapper.getString(R.string.filters_title);
                tabId = "all_filters";
        }
        parent = RocketUiFactory.filterSettings(title, tabId);
        return parent;
    }

    public void cancelRocket(RocketUIElement cancel, RocketUIElement... extras) {
        // Passes the cancel element and any extras on to Rocket unchanged.
        mRocket.cancel(cancel, extras);
    }

    public void backRocket(Filter filter, FilterType parentType) {
        // Back is reported with the parent first, then the details, then the page.
        mRocket.back(getParent(parentType), getDetails(filter), page());
    }

    public void rocketClick(Filter filter, FilterType parentType) {
        // Click is reported with the confirm button, labelled with the show-result string, then
        // the details, the page and the parent last, an order unlike backRocket.
        mRocket.click(RocketUiFactory.primaryButtonConfirm(mResourcesWrapper.getString(R.string.filter_show_result)), getDetails(filter), page(), getParent(parentType));
    }
}
