/*
 * Stores the first fifteen collections, items 0 to 14 inclusive, in the MainPageInfo's collections
 * field, fetched through BaseRequester with the Database instance. Nothing is posted on success.
 * An exception posts the no-argument view message and leaves the field as it was.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.utils.L;

public class LoaderGenreInfoCollections implements Runnable {
    private final int mAppVersion;
    private final MainPageInfo mInfo;

    public LoaderGenreInfoCollections(final int appVersion, final MainPageInfo info) {
        this.mAppVersion = appVersion;
        this.mInfo = info;
    }

    @Override
    public void run() {
        try {
            mInfo.collections = BaseRequester.getCollections(mAppVersion, 0, 14,Database.getInstance());
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
