package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.landing.Landing

/**
 * Subclass constructor arguments are plain parameters, not properties, so nothing stores them.
 */
sealed class InformerModel {

    object Empty : InformerModel()

    class FutureFakeInformer(
        content: ContentCardModel,
    ) : InformerModel()

    class LandingInformer(
        landing: Landing,
    ) : InformerModel()

    class RentInformer(
        tvodPurchase: IviPurchase,
    ) : InformerModel()
}
