/*
 * Fetches the text behind a URL through Requester, using the cache held by the injected
 * repository. It drops empty results and emits only the unwrapped value, and results are delivered
 * on the thread passed to the base UseCase.
 */
package ru.valvonex.client.tv.domain.usecase.certificate;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.repository.GetTextFromUrlRepository;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;

public final class GetTextFromUrlUseCase extends UseCase {
    private final GetTextFromUrlRepository mGetTextFromUrlRepository;

    public GetTextFromUrlUseCase(GetTextFromUrlRepository getTextFromUrlRepository,
                                 PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        mGetTextFromUrlRepository = getTextFromUrlRepository;
    }

    @Override
    public Observable buildUseCaseObservable(Object params) {
        // The params object must be the URL String, or the cast throws ClassCastException; an
        // empty RequestResult produces no emission at all rather than a null item.
        return Requester.getTextFromUrl((String) params, mGetTextFromUrlRepository.mICache)
                                        .filter(RequestResult::notEmpty)
                                        .map(RequestResult::get);
    }
}
