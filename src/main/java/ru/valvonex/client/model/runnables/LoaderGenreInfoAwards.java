/*
 * Fills oscarAwards and cannAwards in a MainPageInfo from Requester, using award ids 5 and 6 over
 * the same item range. The results go straight into the shared info and nothing is posted on
 * success. If an exception is thrown, the no-argument view message is posted, and if the first
 * call fails the second field is left untouched.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.utils.L;

public class LoaderGenreInfoAwards implements Runnable {
    private final int mAppVersion;
    private final MainPageInfo mInfo;

    /**
     * With an inclusive end of PAGE_SIZE-1 the range is items 0 to 7, eight in all.
     */
    private final static int PAGE_SIZE = 7+1;
    private static final int OSCAR_AWARDS_ID = 5;
    private static final int CANN_AWARDS_ID = 6;

    public LoaderGenreInfoAwards(final int appVersion, final MainPageInfo info) {
        this.mAppVersion = appVersion;
        this.mInfo = info;
    }

    @Override
    public void run() {
        try {
            mInfo.oscarAwards = Requester.getVideoFromAward(mAppVersion, OSCAR_AWARDS_ID, 0, PAGE_SIZE-1, 0, 0);
            mInfo.cannAwards = Requester.getVideoFromAward(mAppVersion, CANN_AWARDS_ID, 0, PAGE_SIZE-1, 0, 0);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
