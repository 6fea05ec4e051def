/*
 * Gives the about block the shared content card analytics sender and string resources, and holds
 * its tooltip element.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AboutBlockRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
    val strings: StringResourceWrapper,
) {

    companion object {
        /**
         * Built once with the companion and reused, so both tip guide events name the same
         * element.
         */
        val TOOL_TIP_ELEMENT: RocketUIElement = RocketUiFactory.create(
            "general_informer",
            "age_restriction",
        )
    }
}
