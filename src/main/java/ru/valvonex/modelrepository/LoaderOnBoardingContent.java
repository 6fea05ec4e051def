/*
 * Loads a range of onboarding content through a RequestRetrier built with 3, whose doTrying
 * performs the actual request. Errors reported by the retrier go to the listener, which sends
 * 1092. A non-null result is posted under 14002, and a null result posts nothing.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.OnBoardingContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class LoaderOnBoardingContent implements Runnable {
    final int mAppVersion;
    final int mFrom;
    final int mTo;

    public LoaderOnBoardingContent(final int appVersion, final int from, final int to) {
        mAppVersion = appVersion;
        mFrom = from;
        mTo = to;
    }

    @Override
    public void run() {

        final Retrier<OnBoardingContent[]> retrier = new RequestRetrier<OnBoardingContent[]>(3) {

            @Override
            public OnBoardingContent[] doTrying(final ErrorContainer errorContainer) throws Exception {
                return Requester.getOnBoardingContent(mAppVersion, mFrom, mTo);
            }
        };
        // The listener is assigned before start(), so errors raised while the request is being
        // tried can reach it.
        retrier.mOnErrorListener = errorContainer -> EventBus.getInst().sendViewMessage(1092);
        final OnBoardingContent[] result = retrier.start();
        if (result != null) {
            EventBus.getInst().sendViewMessage(14002, result);
        }
    }
}
