/*
 * Sends one agreement request for the given app version, with no retry. An IOException is only
 * logged, so the caller never learns the outcome.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;

public final class SendTvChannelsMtsConfirmation implements Runnable {

    private final int mAppVersion;

    public SendTvChannelsMtsConfirmation(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public final void run() {
        try {
            Requester.sendAgreedMtsTvChannels(mAppVersion);
        } catch (IOException e) {
            L.e(e);
        }
    }
}
