/*
 * Sends the user's choice to add or remove one onboarding item as a preference, identified by its
 * id and video flag.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.OnBoardingContent;

public final class LoaderOnBoardingSetPreference implements Runnable {
    private final int mAppVersion;
    private final OnBoardingContent mOnBoardingContent;
    private final boolean mIsAdd; // да/нет, выбрал ли он контент

    public LoaderOnBoardingSetPreference(final int appVersion, final boolean isAdd, final OnBoardingContent onBoardingContent) {
        this.mAppVersion = appVersion;
        mIsAdd = isAdd;
        mOnBoardingContent = onBoardingContent;
    }

    @Override
    public final void run() {
        try {
            Requester.setUserPreference(mAppVersion, mOnBoardingContent.id, mOnBoardingContent.isVideo(), mIsAdd);
        } catch (IOException e) {
            L.e(e);
        }
    }
}
