/*
 * Waits for message 1104 and then opens the catalog info page in the category matching the first
 * genre of the captured CatalogInfo. The activity is held weakly, so the page is skipped once the
 * activity has been collected. After handling 1104 the awaiter unsubscribes itself from the event
 * bus, whether or not a category was found.
 */
package ru.valvonex.client.view.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Category;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class BaseMainActivityCategoriesLoadAwaiter implements Handler.Callback {
    final WeakReference<BaseMainActivity> mRef;
    private final CatalogInfo mCatalogInfo;

    @Override
    public final boolean handleMessage(Message message) {
        Category findCategoryByGenre;
        switch (message.what) {
            case 1104:
                // If the genre array is empty, or no category matches its first genre, no page
                // opens, but the unsubscribe below still runs.
                if (!ArrayUtils.isEmpty(this.mCatalogInfo.genres)) {
                    findCategoryByGenre = ContentUtils.findCategoryByGenre(this.mCatalogInfo.genres[0]);
                    if (findCategoryByGenre != null) {
                        CatalogInfo catalogInfo = this.mCatalogInfo;
                        // The captured CatalogInfo is changed in place, so its category id stays
                        // set for anyone else holding it.
                        catalogInfo.category = findCategoryByGenre.id;
                        BaseMainActivity baseMainActivity = this.mRef.get();
                        if (baseMainActivity != null) {
                            baseMainActivity.showCatalogInfoPage(catalogInfo);
                        }
                    }
                }
                EventBus.getInst().unsubscribe(this);
                break;
        }
        // Returns false for every message, 1104 included.
        return false;
    }

    public BaseMainActivityCategoriesLoadAwaiter(BaseMainActivity baseMainActivity, CatalogInfo catalogInfo) {
        this.mRef = new WeakReference<>(baseMainActivity);
        this.mCatalogInfo = catalogInfo;
    }
}
