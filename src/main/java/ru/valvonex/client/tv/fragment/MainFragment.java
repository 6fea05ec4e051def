/*
 * Fills the main screen's page list only once. The first call, while mPages is empty, adds the
 * pages in a fixed order and passes the list to setPagesData; later calls change nothing. The two
 * flags decide which optional pages are added.
 */
package ru.valvonex.client.tv.fragment;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.page.CatalogPage;
import ru.valvonex.client.tv.presentation.page.LandingPage;
import ru.valvonex.client.tv.presentation.page.MainPage;
import ru.valvonex.client.tv.presentation.page.MyIviPage;
import ru.valvonex.client.tv.presentation.page.PurchasesPage;
import ru.valvonex.client.tv.presentation.page.QueuePage;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseMainFragment;

public class MainFragment extends BaseMainFragment {
    @Override
    protected final void setupPageList(boolean isPaywall, boolean hasSubscription) {
        // A single limit from resources caps the item count of the main page and of every catalog
        // page.
        int maxItemCount = getResources().getInteger(R.integer.main_max_item_count);
        // This check keeps pages from being added a second time when setupPageList runs again.
        if (mPages.isEmpty()) {
            addPage(new MainPage(maxItemCount));
            // The first three catalog pages differ only in title, icon and numeric id. The next
            // two pass no type string and -1 as the id, and differ in their fifth argument.
            addPage(new CatalogPage(R.string.main_catalog_page, R.drawable.main_catalog_page, "CATEGORY_PAGE", 14, -1, maxItemCount));
            addPage(new CatalogPage(R.string.main_catalog_page_2, R.drawable.main_catalog_page_2, "CATEGORY_PAGE", 15, -1, maxItemCount));
            addPage(new CatalogPage(R.string.main_catalog_page_3, R.drawable.main_catalog_page_3, "CATEGORY_PAGE", 17, -1, maxItemCount));
            if (!isPaywall) {
                addPage(new CatalogPage(R.string.main_catalog_page_4, R.drawable.purchases_page_super, null, -1, 1, maxItemCount));
                addPage(new CatalogPage(R.string.main_catalog_page_5, R.drawable.main_catalog_page_4, null, -1, 0, maxItemCount));
            }
            // The landing page is added only for users without a subscription; the last three
            // pages are added in every case.
            if (!hasSubscription) addPage(new LandingPage());
            addPage(new MyIviPage());
            addPage(new QueuePage());
            addPage(new PurchasesPage());
            // Runs only after all pages are added, so the whole ordered list is set in one call.
            setPagesData(mPages);
        }
    }
}
