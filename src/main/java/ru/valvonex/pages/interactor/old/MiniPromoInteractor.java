/*
 * Loads promo arrays per block from PromoRepository, caches the latest array for each blockId, and
 * queues the promos' mini poster URLs for prefetch. After doBusinessLogic emits for a block, the
 * position, range, size and audit methods read that cached array. Before that, or after clear(),
 * the block has no cache entry. Pixel audits for non-direct scrolls go out once per promo id,
 * tracked in a set that clear() leaves untouched.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.AuditHelper;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.pages.repository.old.PromoRepository;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

@BasePresenterScope
public final class MiniPromoInteractor implements Interactor<Promo[], MiniPromoInteractor.Parameters> {
    /**
     * synchronizedMap serializes single put, get and clear calls. A later emission for the same
     * blockId replaces the earlier array. The id set below is a plain HashSet with no such
     * wrapping.
     */
    private final Map<Integer, Promo[]> mContents = Collections.synchronizedMap(new HashMap<>());
    private final Collection<Integer> mNotDirectScrolledPxAuditSentPromoIds = new HashSet<>();

    private final PromoRepository mPromoRepository;
    private final Prefetcher mPrefetcher;

    @Inject
    public MiniPromoInteractor(PromoRepository promoRepository,
                               Prefetcher prefetcher) {
        mPromoRepository = promoRepository;
        mPrefetcher = prefetcher;
    }

    @Override
    public Observable<Promo[]> doBusinessLogic(Parameters parameters) {
        // Passes 0 and 99 as the repository's two numeric request arguments. The cache put runs
        // before prefetch, so getters can already see the array when its images are queued.
        return mPromoRepository
                .request(new PromoRepository.Parameters(parameters.extendParams, 0, 99))
                .map(RequestResult::get)
                .doOnNext(promos -> mContents.put(parameters.blockId, promos))
                .doOnNext(this::prefetch);
    }

    private void prefetch(Promo[] promos) {
        mPrefetcher.enque(PosterUtils.getMiniPromoUrls(promos), false);
    }

    public Optional<Promo> getAtPosition(int blockId, int position) {
        final Promo[] contents = mContents.get(blockId);

        if (ArrayUtils.inRange(contents, position)) {
            return Optional.of(contents[position]);
        }
        return Optional.empty();
    }

    public Promo[] getRange(int blockId, int startPosition, int endPosition) {
        final Promo[] contents = mContents.get(blockId);
        if (ArrayUtils.inRange(contents, startPosition)
                && ArrayUtils.inRange(contents, endPosition)) {
            // endPosition is inclusive here, so one is added before slicing; for example, start 2
            // and end 4 pass 2 and 5 to getSubArray.
            return ArrayUtils.getSubArray(contents, startPosition, endPosition + 1);
        }
        return null;
    }

    public void sendPxAuditIfNeed(int blockId, int firstPromoPosition, int lastPromoPosition, boolean isDirectScroll) {
        final Promo[] allPromos = mContents.get(blockId);
        if (ArrayUtils.inRange(allPromos, firstPromoPosition) && ArrayUtils.inRange(allPromos, lastPromoPosition)) {
            final Promo[] promos = ArrayUtils.getSubArray(allPromos, firstPromoPosition, lastPromoPosition + 1);
            if (isDirectScroll) {
                AuditHelper.sendPromoPxAudit(promos);
            } else {
                // Audits only promos whose id is not yet in the sent set, then records every promo
                // in the range. If ids 7 and 8 were already sent, scrolling over them again audits
                // neither.
                AuditHelper.sendPromoPxAudit(ArrayUtils.filter(promos, promo -> (!CollectionUtils.contains(mNotDirectScrolledPxAuditSentPromoIds, id -> id == promo.id))));
                for (Promo promo : promos) {
                    mNotDirectScrolledPxAuditSentPromoIds.add(promo.id);
                }
            }
        }
    }

    public int getSize(int blockId) {
        // The map holds null for a blockId that was never loaded or has been cleared, and that
        // null is passed as is to ArrayUtils.getLength.
        return ArrayUtils.getLength(mContents.get(blockId));
    }

    public void clear() {
        mContents.clear();
    }

    public static class Parameters {
        public final Map<String, String> extendParams;
        public final int blockId;

        public Parameters(Map<String, String> extendParams, int blockId) {
            this.extendParams = extendParams;
            this.blockId = blockId;
        }
    }
}
