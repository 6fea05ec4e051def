/*
 * Builds a genres catalog header from a CatalogInfo: a title, a subtitle description and whether
 * the filter is visible. The constructor is private, so instances come only from the factory
 * method, which resolves the category and requires a title.
 */
package ru.valvonex.client.screensimpl.genres.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Category;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;

public class GenresHeaderState extends ScreenState {

    @Value public String title;
    @Value public String subtitle;
    @Value public boolean filterVisible;

    private GenresHeaderState(String title, String subtitle, boolean filterVisible) {
        Assert.assertNotNull(title);
        this.title = title;
        this.subtitle = subtitle;
        this.filterVisible = filterVisible;
    }

    public static GenresHeaderState from(StringResourceWrapper resources, CatalogInfo catalogInfo){
        Assert.assertNotNull(resources);
        Assert.assertNotNull(catalogInfo);
        // Category id 0 maps to the default category. Any other id is looked up in the holder, and
        // the next line handles a null result.
        final Category category = (catalogInfo.category == 0) ? Category.getDefaultCategory() : CategoriesGenresHolder.getCategory(catalogInfo.category);
        // Falls back to the catalog's own title when no category was found. For example, id 0
        // takes the default category's title instead.
        final String title = category == null ? catalogInfo.title : category.title;
        if (title == null) {
            // Reports the missing title. The constructor then asserts the title is not null once
            // more.
            Assert.fail("Empty title on catalogInfo: " + catalogInfo);
        }
        // The subtitle is derived from the catalog info through the resource wrapper.
        final String subtitle = ContentUtils.createDescriptionForCatalogInfo(resources, catalogInfo);
        // The filter is shown only for a positive category id, so id 0, the default category,
        // hides it.
        return new GenresHeaderState(title, subtitle, catalogInfo.category > 0);
    }
}
