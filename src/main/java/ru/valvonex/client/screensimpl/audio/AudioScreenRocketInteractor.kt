/*
 * Builds the audio screen's Rocket page from its localized title and sends click events through
 * Rocket with that page attached.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.AudioInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class AudioScreenRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<AudioInitData>(rocket) {

    /**
     * Builds a new page element on every call, with the title read through the string wrapper.
     */
    public override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.createAudioMainPage(strings.getString(R.string.audio_title))

    /**
     * The given element and details are passed unchanged; the vararg is spread back out after the
     * page.
     */
    fun sendClickEvent(
        element: RocketUIElement,
        details: RocketBaseEvent.Details,
        vararg viewElements: RocketUIElement,
    ) {
        // The screen page goes first, followed by the given elements.
        rocket.click(element, details, provideRocketPage(), *viewElements)
    }
}
