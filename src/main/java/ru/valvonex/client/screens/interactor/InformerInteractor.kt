/*
 * Builds the informer banner for a landing. For unpurchased objects it fetches the landing for the
 * subscription and object, then turns the INFO widget of the first block into a model with parsed
 * text, hru and color. If the object is purchased, the block is missing or it has no such widget,
 * an empty model is emitted instead.
 */
package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.LandingInformerModel
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

class InformerInteractor @Inject constructor(private val mLandingRepository: LandingRepository) : Interactor<LandingInformerModel, InformerInteractor.Parameters> {
    override fun doBusinessLogic(parameters: Parameters): Observable<LandingInformerModel> {

        // Purchased objects skip the repository and emit an empty model at once.
        return if (!parameters.isPurchased) {
            val objectType = parameters.objectType
            val objectId = parameters.objectId
            (mLandingRepository.getLanding(parameters.subscriptionId, objectId, objectType) as Observable<Landing>).map { landing ->
                val block = ArrayUtils.first(landing.blocks)
                if (block != null) {
                    val widget = block.getWidgetByType(WidgetType.INFO)
                    if (widget != null) {
                        LandingInformerModel(StringUtils.parseLandingText(widget.text), widget.hru, widget.color)
                    } else LandingInformerModel()
                } else LandingInformerModel()

            }
        } else Observable.just(LandingInformerModel())
    }

    /**
     * isPurchased decides whether a landing is fetched at all; the other three values are passed
     * straight to the repository.
     */
    data class Parameters(val objectType: String, val objectId: Int, val subscriptionId: Int, val isPurchased: Boolean)
}
