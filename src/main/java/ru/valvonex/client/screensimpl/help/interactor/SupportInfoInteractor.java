/*
 * Fetches support info through the repository, unwraps each result and keeps the latest value in a
 * public field for later reads.
 */
package ru.valvonex.client.screensimpl.help.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.help.repository.SupportInfoRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.SupportInfo;

public final class SupportInfoInteractor {
    private final SupportInfoRepository mRepository;
    public SupportInfo mSupportInfo;

    public SupportInfoInteractor(SupportInfoRepository repository) {
        mRepository = repository;
    }

    public final Observable<SupportInfo> doBusinessLogic() {
        // mSupportInfo stays null until the stream emits, and each emission overwrites it with the
        // newest value.
        return mRepository.request().map(RequestResult::get).doOnNext(supportInfo -> mSupportInfo = supportInfo);
    }
}
