/*
 * Reports catalog analytics events through Rocket: a page impression for the catalog root, and a
 * section impression for a category nested under that root. Each event builds its UI elements
 * again from localized strings on every call, so nothing is cached between events.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.catalog;

import ru.valvonex.client.appivi.R;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketJsonTools;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;

public final class CatalogPageRocket {
    final Rocket mRocket;
    final StringResourceWrapper mStringResourceWrapper;

    public CatalogPageRocket(final Rocket rocket, final StringResourceWrapper stringResourceWrapper) {
        mRocket = rocket;
        mStringResourceWrapper = stringResourceWrapper;
        // Asserts run after assignment, so a null dependency is reported when the object is built
        // rather than at the first event.
        Assert.assertNotNull(mRocket);
        Assert.assertNotNull(mStringResourceWrapper);
    }

    public void catalogPageImpression() {
        mRocket.pageImpression(getCatalogRootElement(mStringResourceWrapper));
    }

    public void catalogCategorySectionImpression(final int categoryId) {
        // The section event carries no items or details, only the category element and the root
        // element as its parent.
        mRocket.sectionImpression(
                getCatalogPageSection(categoryId, mStringResourceWrapper),
                RocketJsonTools.EMPTY_ITEMS,
                RocketJsonTools.EMPTY_DETAILS,
                getCatalogRootElement(mStringResourceWrapper)
        );
    }

    /**
     * Maps a category id to a Rocket identifier and localized title; for example 15 gives
     * identifier "serial" with the catalog_page_serials title.
     */
    static RocketUIElement getCatalogPageSection(final int categoryId, final StringResourceWrapper stringResourceWrapper) {
        final String identifier;
        final String title;
        switch (categoryId) {
            case 14:
                identifier = "films";
                title = stringResourceWrapper.getString(R.string.catalog_page_films);
                break;
            case 15:
                identifier = "serial";
                title = stringResourceWrapper.getString(R.string.catalog_page_serials);
                break;
            case 17:
                identifier = "cartoons";
                title = stringResourceWrapper.getString(R.string.catalog_page_cartoons);
                break;
            // Any id other than 14, 15 or 17 passes null for both identifier and title to
            // categoryCatalogue.
            default:
                identifier = null;
                title = null;
                break;
        }
        return RocketUiFactory.categoryCatalogue(identifier, title);
    }

    /**
     * Root element shared by both events; its identifier is the fixed "main_catalogue" and its
     * title is the catalog menu label.
     */
    static RocketUIElement getCatalogRootElement(final StringResourceWrapper stringResourceWrapper) {
        return RocketUiFactory.contentSetPage("main_catalogue", stringResourceWrapper.getString(R.string.main_page_menu_catalog));
    }

}
