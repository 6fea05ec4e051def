/*
 * Fills cassByBudget and cassByBoxoffice in a MainPageInfo with the first eight catalog items
 * sorted by "budget" and "boxoffice". Both requests are filtered by the info's category and genre
 * and by the main-page paid class. Each array's title strings are then updated from Resources.
 * Nothing is posted on success, so callers read the fields after run. If the first request throws,
 * the second is skipped.
 */
package ru.valvonex.client.model.runnables;

import android.content.res.Resources;

import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.utils.L;

public class LoaderGenreInfoCass implements Runnable {
    private final int mAppVersion;
    private final MainPageInfo mInfo;
    private final Resources mResources;

    private final static int PAGE_SIZE = 7+1;

    public LoaderGenreInfoCass(final Resources resources, final int appVersion, final MainPageInfo info) {
        mResources = resources;
        this.mAppVersion = appVersion;
        this.mInfo = info;
    }

    @Override
    public void run() {
        try {
            mInfo.cassByBudget = Requester.getCatalog(mAppVersion, 0, PAGE_SIZE-1, "budget", 
            		mInfo.categoryId, mInfo.genreId, 0, 0, 0, Constants.PAID_CLASS_FOR_MAIN_PAGE);
            // Titles are updated before the second request, so the budget list keeps its updated
            // titles even if the boxoffice request throws.
            ContentUtils.updateContentTitleStrings(mResources, mInfo.cassByBudget);

            mInfo.cassByBoxoffice = Requester.getCatalog(mAppVersion, 0, PAGE_SIZE-1, "boxoffice", 
            		mInfo.categoryId, mInfo.genreId, 0, 0, 0, Constants.PAID_CLASS_FOR_MAIN_PAGE);
            ContentUtils.updateContentTitleStrings(mResources, mInfo.cassByBoxoffice);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
