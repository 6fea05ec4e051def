/*
 * Fetches award entries for the given app version from Requester and posts them to the view
 * through the Presenter. On any exception it posts a no-argument view message and then the same
 * entries message with null. Listeners of that message therefore get a reply on both success and
 * failure.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.AwardEntry;
import ru.valvonex.framework.utils.L;

public class LoaderAwardEntries implements Runnable {
    private final int mAppVersion;

    public LoaderAwardEntries(final int appVersion) {
        this.mAppVersion = appVersion;
    }

    @Override
    public void run() {
        try {
            final AwardEntry[] awardEntries = Requester.getAwardEntries(mAppVersion);
            Presenter.getInst().sendViewMessage(1058, awardEntries);
        } catch (Exception e) {
            L.e(" ", e);
            Presenter.getInst().sendViewMessage(1092);
            Presenter.getInst().sendViewMessage(1058, null);
        }
    }
}
