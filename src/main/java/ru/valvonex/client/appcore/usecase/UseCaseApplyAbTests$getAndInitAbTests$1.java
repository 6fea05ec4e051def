package ru.valvonex.client.appcore.usecase;

import ru.valvonex.models.abtests.AbTestsAndBucket;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.tools.retrier.Retrier;

/**
 * Hands the ab tests that UseCaseApplyAbTests asked AbTestsLoader for back to it; an error hands
 * on null, so the stored tests stay.
 */
public final class UseCaseApplyAbTests$getAndInitAbTests$1 implements Retrier.OnPostExecuteListener<AbTestsAndBucket> {
    private final UseCaseApplyAbTests mUseCase;
    private final int mAppVersion;
    private final long mUserId;

    public UseCaseApplyAbTests$getAndInitAbTests$1(final UseCaseApplyAbTests useCase, final int appVersion, final long userId) {
        mUseCase = useCase;
        mAppVersion = appVersion;
        mUserId = userId;
    }

    @Override
    public void onResult(final AbTestsAndBucket successResult) {
        mUseCase.onAbTestsLoaded(successResult, mAppVersion, mUserId);
    }

    @Override
    public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
        mUseCase.onAbTestsLoaded(null, mAppVersion, mUserId);
    }
}
