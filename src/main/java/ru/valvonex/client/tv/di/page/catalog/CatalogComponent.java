/*
 * Injection contract for two page types, both served by one generated component that fills their
 * presenter fields.
 */
package ru.valvonex.client.tv.di.page.catalog;

import ru.valvonex.client.tv.presentation.page.BaseContinueWatchPage;
import ru.valvonex.client.tv.presentation.page.CatalogPage;

/**
 * Provide injection for {@link CatalogPage}.
 */
public interface CatalogComponent {

    void inject(CatalogPage catalogPage);

    void inject(BaseContinueWatchPage continueWatchPage);

}
