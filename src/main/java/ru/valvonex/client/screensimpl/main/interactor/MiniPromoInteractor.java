/*
 * Loads mini promos in pages of 20 into the inherited store, with the same paging as the
 * collections list. Stored data is replayed when no next page is asked for or the last page came
 * back short; otherwise the next window is requested. Each response passes
 * checkResultIsEmptyAndError, updates the last-page flag, is appended and has its images queued
 * for prefetch. The whole accumulated array is then emitted.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.PromoRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class MiniPromoInteractor extends ContentInteractor<Promo, MiniPromoInteractor.Parameters> {

    private final PromoRepository mPromoRepository;
    private final Prefetcher mPrefetcher;
    /**
     * Becomes true when a response has fewer than 20 promos; after that, next-page calls only
     * replay stored data.
     */
    private boolean mIsAllLoaded = false;

    public MiniPromoInteractor(PromoRepository promoRepository, Prefetcher prefetcher) {
        mPromoRepository = promoRepository;
        mPrefetcher = prefetcher;
    }

    @Override
    public Observable<Promo[]> doBusinessLogic(final Parameters parameters) {
        if (hasResult() && (!parameters.isLoadNext || mIsAllLoaded)) {
            return Observable.fromCallable(this::toArray);
        }

        // The first call asks 0..19; with 20 promos stored, a next-page call asks 20..39.
        final int from = (parameters.isLoadNext && hasResult() ? mContents.size() : 0);
        final int to = (parameters.isLoadNext && hasResult() ? mContents.size() + 20 - 1 : 19);
        PromoRepository.Parameters parameter = new PromoRepository.Parameters(parameters.extendParams, from, to);
        // Every result reaches checkResultIsEmptyAndError before unwrapping, with no SuccessResult
        // filter in front.
        return mPromoRepository.request(parameter)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .doOnNext(promos -> mIsAllLoaded = promos.length < 20)
                .doOnNext(this::addResult)
                .doOnNext(this::prefetch)
                .map(promos -> toArray());
    }

    private void prefetch(final Promo[] promos) {
        mPrefetcher.enque(PosterUtils.getMiniPromoUrls(promos));
    }

    public static final class Parameters {
        public final Map<String, String> extendParams;
        public final boolean isLoadNext;

        public Parameters(Map<String, String> extendParams, boolean isLoadNext) {
            this.extendParams = extendParams;
            this.isLoadNext = isLoadNext;
        }
    }

}
