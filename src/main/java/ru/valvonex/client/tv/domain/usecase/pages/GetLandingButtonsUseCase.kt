/*
 * Builds the landing-buttons model from the page's extended parameters: it reads a site section
 * and an optional subscription id, requests that landing from the repository, and wraps each
 * emitted landing in LocalLandingButtonsModel.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.model.LocalLandingButtonsModel
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.landing.Landing

class GetLandingButtonsUseCase @Inject constructor(
        private val mSubscriptionController: SubscriptionController,
        private val mLandingRepository: LandingRepository
) : UseCase<LocalLandingButtonsModel, PagesUseCaseParams>() {

    override fun buildUseCaseObservable(params: PagesUseCaseParams?): Observable<LocalLandingButtonsModel> {
        val extendsParams = params!!.extendsParams
        // A missing map or key gives section 0. A non-numeric value throws NumberFormatException
        // while the observable is being built, before anything subscribes.
        val siteSection = Integer.parseInt(extendsParams?.get("site_section") as String?
                ?: "0")
        val subscriptionId = extendsParams?.get("subscription_id") as String?
        val pSubscriptionId = subscriptionId?.toInt() ?: mSubscriptionController.getPromotedOrDefaultSubscriptionId()
        return (mLandingRepository.getLanding(siteSection, pSubscriptionId) as Observable<*>)
                .map { landing -> LocalLandingButtonsModel(landing as Landing) }
    }

}
