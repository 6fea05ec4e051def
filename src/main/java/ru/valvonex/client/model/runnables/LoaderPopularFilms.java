/*
 * Requests the first mCount catalog entries sorted by "pop", with zero category and genre, across
 * all paid classes, and posts them as view message 1110. Failures are only logged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderPopularFilms implements Runnable {
    private final int mAppVersion;
    private final int mCount;

    public LoaderPopularFilms(int appVersion, int count) {
        mAppVersion = appVersion;
        mCount = count;
    }

    @Override
    public void run() {
        try {
            // The end index is inclusive, so a count of 10 asks for indices 0 to 9.
            ShortContentInfo[] videos = Requester.getCatalog(mAppVersion, 0, mCount - 1, "pop", 0, 0, 0, 0, 0, ShortContentInfo.PaidClass.ALL);
            Presenter.getInst().sendViewMessage(1110, videos);
        } catch (Exception e) {
            L.e(e);
        }
    }
}
