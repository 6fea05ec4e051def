/*
 * Loads onboarding content in the range from..to through a RequestRetrier built with 3, and posts
 * the result as message 14002.
 */
package ru.valvonex.client.model.runnables;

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
    public final void run() {
        final Retrier<OnBoardingContent[]> loader = new RequestRetrier<OnBoardingContent[]>(3) {
            @Override
            protected OnBoardingContent[] doTrying(final ErrorContainer errorContainer) throws Exception {
                return Requester.getOnBoardingContent(mAppVersion, mFrom, mTo);
            }
        };

        // Errors reported by the retrier reach the view as message 1092.
        loader.mOnErrorListener = (ignore) -> EventBus.getInst().sendViewMessage(1092);

        final OnBoardingContent[] content = loader.start();

        // A null result posts nothing further, so 14002 is sent only when content arrived.
        if (content != null) {
            EventBus.getInst().sendViewMessage(14002, content);
        }
    }

}
