/*
 * Sends rating parameters through SetRateContentRepository and emits the Boolean unwrapped from
 * each SuccessResult. With the repository shown, which wraps true in a SuccessResult, each version
 * emission yields true here, and exceptions reach subscribers as onError.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.screenratecontentpopup.repository.SetRateContentRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;

public final class SetRateContentInteractor {

    private final SetRateContentRepository mRepository;

    public SetRateContentInteractor(final SetRateContentRepository repository) {
        mRepository = repository;
    }

    public final Observable<Boolean> doBusinessLogic(SetRateContentRepository.Parameters[] parameters) {
        return mRepository.request(parameters)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

}
