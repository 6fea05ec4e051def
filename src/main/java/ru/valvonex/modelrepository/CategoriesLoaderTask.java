/*
 * Makes sure the shared categories holder is filled. It loads categories from the API through the
 * persistent cache when a reload is requested or the holder is empty. It then posts view message
 * 1104, while any exception instead posts 1092 and is logged.
 */
package ru.valvonex.modelrepository;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Category;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.EventBus;

public class CategoriesLoaderTask implements Runnable {
    public final Boolean mReload;
    public final int mAppVersion;

    public CategoriesLoaderTask(final int appVersion, final Boolean reload) {
        mAppVersion = appVersion;
        mReload = reload;
    }

    @Override
    public final void run() {
        try {
            // mReload is a boxed Boolean, so a null value throws on unboxing here and ends in the
            // catch branch.
            if (!mReload) {
                List<Category> listCategories = new ArrayList<>();
                // The copy is taken under the holder's lock and is used only to test for
                // emptiness.
                synchronized(CategoriesGenresHolder.CATEGORIES) {
                    for (int i = 0; i < CategoriesGenresHolder.CATEGORIES.size(); i++) {
                        listCategories.add(CategoriesGenresHolder.CATEGORIES.valueAt(i));
                    }
                }
                if (listCategories.isEmpty()) {
                    loadCategories();
                }
            } else {
                loadCategories();
            }
            EventBus.sInstance.sendViewMessage(1104);
        } catch (Exception e) {
            EventBus.sInstance.sendViewMessage(1092);
            L.e(e);
        }
    }

    private void loadCategories() {
        CategoriesGenresHolder.fillCategoriesGenresMap(Requester.getCategories(mAppVersion, PersistCache.Companion.getInstance()));
    }
}
