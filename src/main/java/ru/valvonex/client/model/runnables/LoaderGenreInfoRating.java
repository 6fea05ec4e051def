/*
 * Fills three rating lists of a shared MainPageInfo for its category and genre, with one catalog
 * request per sort key "kp", "imdb" and "ivi", and rewrites each list's title strings from the
 * given Resources. The requests run one after another. The first exception stops the rest and
 * leaves the later lists as they were; it sends view message 1092 and is logged.
 */
package ru.valvonex.client.model.runnables;

import android.content.res.Resources;

import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.utils.L;

public class LoaderGenreInfoRating implements Runnable {
    private final Resources mResources;
    private final int mAppVersion;
    private final MainPageInfo mInfo;
    /**
     * Page sizes are item counts, but the request takes an inclusive end index, so 12 items means
     * indices 0 to 11.
     */
    private static final int KP_PAGE_SIZE = 12;
    private static final int IMDB_PAGE_SIZE = 8;
    private static final int IVI_PAGE_SIZE = 8;

    public LoaderGenreInfoRating(Resources resources, int appVersion, MainPageInfo info) {
        mResources = resources;
        mAppVersion = appVersion;
        mInfo = info;
    }

    @Override
    public void run() {
        try {
            // Category and genre are read from mInfo, so they must be set before run; the three
            // zeros are passed to getCatalog as they stand.
            mInfo.ratingKp = Requester.getCatalog(mAppVersion, 0, KP_PAGE_SIZE - 1, "kp", mInfo.categoryId, mInfo.genreId, 0, 0, 0, Constants.PAID_CLASS_FOR_MAIN_PAGE);
            ContentUtils.updateContentTitleStrings(mResources, mInfo.ratingKp);
            mInfo.ratingImdb = Requester.getCatalog(mAppVersion, 0, IMDB_PAGE_SIZE - 1, "imdb", mInfo.categoryId, mInfo.genreId, 0, 0, 0, Constants.PAID_CLASS_FOR_MAIN_PAGE);
            ContentUtils.updateContentTitleStrings(mResources, mInfo.ratingImdb);
            mInfo.ratingIvi = Requester.getCatalog(mAppVersion, 0, IVI_PAGE_SIZE - 1, "ivi", mInfo.categoryId, mInfo.genreId, 0, 0, 0, Constants.PAID_CLASS_FOR_MAIN_PAGE);
            ContentUtils.updateContentTitleStrings(mResources, mInfo.ratingIvi);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
