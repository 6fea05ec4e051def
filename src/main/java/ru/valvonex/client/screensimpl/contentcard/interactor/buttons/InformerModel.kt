package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.landing.Landing

/**
 * What the informer under the content card's buttons tells about; InformerStateInteractor shows it.
 */
sealed class InformerModel {

    object Empty : InformerModel()

    class FutureFakeInformer(
        val content: ContentCardModel,
    ) : InformerModel()

    class LandingInformer(
        val landing: Landing,
    ) : InformerModel()

    class RentInformer(
        val tvodPurchase: IviPurchase,
    ) : InformerModel()
}
