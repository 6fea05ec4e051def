/*
 * Sends the user's choice about one onboarding item to the server, as an add or a remove depending
 * on mIsAdd. Nothing is posted back, and an IOException is only logged.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.OnBoardingContent;

public final class LoaderOnBoardingSetPreference implements Runnable {
    private final OnBoardingContent mOnBoardingContent;
    private final boolean mIsAdd;
    private final int mAppVersion;

    public LoaderOnBoardingSetPreference(final int appVersion, final boolean isAdd, final OnBoardingContent onBoardingContent) {
        mAppVersion = appVersion;
        mIsAdd = isAdd;
        mOnBoardingContent = onBoardingContent;
    }

    @Override
    public void run() {
        try {
            // The flag is true only when the item's kind equals 1; any other kind is sent as
            // false.
            Requester.setUserPreference(mAppVersion, mOnBoardingContent.id,
                    mOnBoardingContent.kind == 1, mIsAdd);
        } catch (IOException e) {
            L.e(e);
        }
    }
}
