/*
 * Builds Rocket analytics UI elements for the blocks screen and sends the catalogue category
 * section impression. An instance holds a Rocket and a string resource wrapper that supplies
 * element titles. The static helpers take the wrapper or the title as arguments, so they can be
 * used without an instance.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.block;

import ru.valvonex.client.appivi.R;
import ru.valvonex.models.BlockType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;

public final class BlocksRocket {
    final Rocket mRocket;
    final StringResourceWrapper mResourceWrapper;

    /**
     * Both arguments go through Assert.assertNotNull before they are stored for the instance
     * methods.
     */
    public BlocksRocket(Rocket rocket, StringResourceWrapper resourceWrapper) {
        Assert.assertNotNull(rocket);
        Assert.assertNotNull(resourceWrapper);
        mRocket = rocket;
        mResourceWrapper = resourceWrapper;
    }

    /**
     * Reports the category section as seen, with no child elements and empty details, under the
     * catalogue root element.
     */
    public final void catalogCategorySectionImpression(int categoryId) {
        mRocket.sectionImpression(getCatalogPageSection(categoryId, mResourceWrapper), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, getCatalogRoot(mResourceWrapper));
    }

    final RocketUIElement getMyIviRoot() {
        return RocketUiFactory.mainPage(mResourceWrapper.getString(R.string.main_page_menu_my_ivi));
    }

    static RocketUIElement getCatalogRoot(StringResourceWrapper stringResourceWrapper) {
        return RocketUiFactory.contentSetPage("main_catalogue", stringResourceWrapper.getString(R.string.main_page_menu_catalog));
    }

    /**
     * Only category ids 14, 15 and 17 set an id and a title. For any other id, both stay null and
     * are passed to categoryCatalogue as null.
     */
    static RocketUIElement getCatalogPageSection(int categoryId, StringResourceWrapper resourceWrapper) {
        String uiId = null;
        String uiTitle = null;

        switch (categoryId) {
            case 14:
                uiId = "films";
                uiTitle = resourceWrapper.getString(R.string.catalog_page_films);
                break;
            case 15:
                uiId = "serial";
                uiTitle = resourceWrapper.getString(R.string.catalog_page_serials);
                break;
            case 17:
                uiId = "cartoons";
                uiTitle = resourceWrapper.getString(R.string.catalog_page_cartoons);
                break;
        }

        return RocketUiFactory.categoryCatalogue(uiId, uiTitle);
    }

    @SuppressWarnings("ConstantConditions")
    static RocketUIElement getParentForActionBlock(BlockType blockType, String title) {
        RocketUIElement element = null;
        switch (blockType) {
            case UNFINISHED:
                element = RocketUiFactory.unfinished(title);
                break;
            case FAVOURITES:
                element = RocketUiFactory.favourites(title);
                break;
            case FILTERS:
                element = RocketUiFactory.myFilters(title);
                break;
            case FILTERS_POPULAR:
                element = RocketUiFactory.filterCollection(title);
                break;
        }
        return element;
    }
}
