/*
 * Gives the rating block access to the content card analytics interactor and a string resource
 * wrapper, both read directly as public fields. It also holds one shared tooltip element, used for
 * both the tooltip impression and its cancel event.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 1)
class NewRatingInfoRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
    val strings: StringResourceWrapper
) {
    companion object {
        @JvmField
        val TOOL_TIP_ELEMENT: RocketUIElement =
            RocketUiFactory.create(
                "general_informer",
                "age_restriction"
            )
    }
}
