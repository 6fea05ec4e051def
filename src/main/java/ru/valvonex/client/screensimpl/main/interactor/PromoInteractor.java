/*
 * Requests one window of promos starting at 0 through PromoRepository, stores a non-empty
 * successful result with putResult, then queues the promos' poster URLs for prefetching. Each call
 * goes to the repository; nothing is reused from a previous result.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.support.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.PromoRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

public final class PromoInteractor extends ContentInteractor<Promo, PromoInteractor.Parameters> {
    private final Prefetcher mPrefetcher;
    private final PromoRepository mPromoRepository;

    public PromoInteractor(PromoRepository promoRepository,
                           Prefetcher prefetcher) {
        mPromoRepository = promoRepository;
        mPrefetcher = prefetcher;
    }

    @Override
    public final Observable<Promo[]> doBusinessLogic(Parameters params) {

        final int from = 0;
        // Inclusive upper bound: a limit of 10 asks for 0–9, while a limit of 0 or below falls
        // back to 30, giving 0–29.
        final int to = (params.limit > 0 ? params.limit : 30) - 1;

        final PromoRepository.Parameters repositoryParams = new PromoRepository.Parameters(params.extendParams, from, to);
        // Non-success results and empty arrays are filtered out, so nothing is emitted for them;
        // prefetch runs only after the promos are stored.
        return mPromoRepository.request(repositoryParams)
                .filter(result -> result instanceof SuccessResult)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult)
                .doOnNext(this::prefetch);
    }

    private void prefetch(@NonNull Promo[] data) {
        mPrefetcher.enque(PosterUtils.getPromoUrls(data));
    }

    public static final class Parameters {
        /**
         * Maximum number of promos to request; a value of 0 or below means the default of 30.
         */
        public final int limit;
        @NonNull
        public final Map<String, String> extendParams;

        public Parameters(int limit, @NonNull Map<String, String> extendParams) {
            this.limit = limit;
            this.extendParams = extendParams;
        }

    }
}
