/*
 * Fills videosNew in a MainPageInfo with catalog items sorted by "new", filtered by the info's
 * category and genre and by the main-page paid class. On success only the field is written. An
 * exception posts the no-argument view message and leaves the field unchanged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.utils.L;

public class LoaderGenreInfoNew implements Runnable {
    private final int mAppVersion;
    private final MainPageInfo mInfo;

    /**
     * The end index PAGE_SIZE-1 = 7 is inclusive, so eight items are requested.
     */
    private final static int PAGE_SIZE = 7+1;

    public LoaderGenreInfoNew(final int appVersion, final MainPageInfo info) {
        this.mAppVersion = appVersion;
        this.mInfo = info;
    }

    @Override
    public void run() {
        try {
            mInfo.videosNew = Requester.getCatalog(mAppVersion, 0, PAGE_SIZE-1, "new", mInfo.categoryId, mInfo.genreId, 0, 0, 0, Constants.PAID_CLASS_FOR_MAIN_PAGE);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
