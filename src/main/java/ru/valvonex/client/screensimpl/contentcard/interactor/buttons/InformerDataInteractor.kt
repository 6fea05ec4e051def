/*
 * Decides what the informer under the buttons shows by combining the card, its product options and
 * its landing. combineLatest recomputes whenever any of the three emits, once each has emitted at
 * least once. The first matching branch wins.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.extensions.content.isFutureFake
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseObjectDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class InformerDataInteractor @Inject constructor(
    private val mLandingDataInteractor: LandingDataInteractor,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
) : BaseObjectDataInteractor<ContentParams, InformerModel>() {

    override fun load(contentParams: ContentParams): Observable<InformerModel> {
        return Observable.combineLatest(
            mContentCardInfoInteractor.fireObservable(contentParams),
            mProductOptionsDataInteractor.fireObservable(contentParams),
            mLandingDataInteractor.fireObservable(contentParams),
        ) { card: ContentCardModel, options: ProductOptions, landing: Landing ->
            when {
                card.isFutureFake() -> InformerModel.FutureFakeInformer(card)
                
                // A non-null tvodPurchase takes priority over the general purchases check, so it
                // yields RentInformer even when purchases is non-empty.
                options.tvodPurchase != null -> InformerModel.RentInformer(options.tvodPurchase)

                // Any other purchase hides the informer, even if the landing has blocks.
                ArrayUtils.notEmpty(options.purchases) -> InformerModel.Empty

                // A landing with null or empty blocks also gives Empty, so LandingInformer always
                // carries at least one block.
                landing.blocks.isNullOrEmpty() -> InformerModel.Empty

                else -> InformerModel.LandingInformer(landing)
            }
        }
    }
}
