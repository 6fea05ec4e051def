/*
 * Tells the informer processor that an informer appeared. For any informer other than none or
 * start, it also sends a rocket section impression built from the rocket interactor's content and
 * compilation ids and the informer's name.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class InformerShownHandler(private val presenter: VerticalSeriesPlayerScreenPresenter) {

    fun handle(event: VerticalSeriesPlayerScreenEvents.InformerShown) {
        val informerType = event.informerType
        // The processor is notified for every type, including none and start.
        presenter.playerInformerProcessor.onInformerShown(informerType)
        if (!informerType.isNoneOrStart()) {
            val rocketInteractor = presenter.rocketInteractor
            // The impression carries an empty element array, with the current details and player
            // section.
            rocketInteractor.rocket.sectionImpression(
                RocketUiFactory.generalInformer(
                    rocketInteractor.contentId,
                    rocketInteractor.compilationId,
                    informerType.informerName
                ),
                emptyArray<RocketUIElement>(),
                rocketInteractor.getRocketDetails(),
                rocketInteractor.getPlayerSection()
            )
        }
    }
}
