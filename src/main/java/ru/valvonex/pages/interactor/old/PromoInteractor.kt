/*
 * Loads promos, keeps only successful non-empty results, stores them with putResult and queues
 * their URLs for prefetch. sendPxAuditIfNeed then picks a stored promo by position and sends its
 * Px audit. When resultCount is zero it does nothing. Audits from scroll events are sent every
 * time. Other calls send at most one audit per promo id, tracked in a set that is never cleared
 * while the instance lives.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.framework.utils.ContentUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.models.promo.Promo
import ru.valvonex.pages.repository.old.PromoRepository
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class PromoInteractor @Inject constructor(
    private val mPromoRepository: PromoRepository,
    private val mPrefetcher: Prefetcher
) : ContentInteractor<Promo, PromoInteractor.Parameters>() {
    /**
     * Ids of promos whose audit has already gone out from a call that was not a scroll event.
     */
    private val mNotDirectScrolledPxAuditSentPromoIds: MutableSet<Int> = HashSet()

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<Promo>> {
        // A limit of zero or below falls back to 30.
        val limit = if (parameters.limit > 0) parameters.limit else 30

        // The last two arguments are 0 and limit - 1, so the default limit passes 0 and 29.
        return mPromoRepository.request(PromoRepository.Parameters(parameters.extendParams, 0, limit - 1))
            .filter { it is SuccessResult<*> }
            .doOnNext { checkResultIsEmptyAndError(it) }
            .map {
                it.get() as Array<Promo>
            }
            .filter { it.isNotEmpty() }
            .doOnNext { putResult(it) }
            .doOnNext { mPrefetcher.enque(ContentUtils.getPromoUrls(it), false) }
    }

    fun sendPxAuditIfNeed(isFromScrollEvent: Boolean, positionTo: Int) {
        if (resultCount > 0) {
            // The modulo wraps positions past the end; with 5 results, position 7 reads index 2.
            val promo = getAtPosition(positionTo % resultCount).get() as Promo

            if (isFromScrollEvent) {
                AuditHelper.sendPromoPxAudit(promo)
            } else {
                // Without a direct scroll the audit is sent only once per promo
                if (mNotDirectScrolledPxAuditSentPromoIds.none { it == promo.id }) {
                    AuditHelper.sendPromoPxAudit(promo)
                }

                // Adding an id already in the set leaves it unchanged, so repeated calls for one
                // promo are harmless.
                mNotDirectScrolledPxAuditSentPromoIds.add(promo.id)
            }
        }
    }

    class Parameters(val limit: Int, val extendParams: MutableMap<String, String>, val isTablet: Boolean)

    companion object
}
