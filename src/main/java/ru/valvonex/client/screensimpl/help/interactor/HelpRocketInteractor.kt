/*
 * Supplies the help main page element to the rocket base interactor, built from a localized title.
 */
package ru.valvonex.client.screensimpl.help.interactor

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class HelpRocketInteractor @Inject constructor(
    internal val mStrings: StringResourceWrapper,
    internal val mRocket: Rocket
) : BaseScreenRocketInteractor<HelpScreenInitData>(mRocket) {
    /**
     * The title is resolved once per instance, so getPage and provideRocketPage pass the same
     * string to RocketUiFactory.helpMain.
     */
    internal val mPageTitle: String = mStrings.getString(R.string.help_title_screen)
    override fun getPage(): RocketUIElement = RocketUiFactory.helpMain(mPageTitle)
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.helpMain(mPageTitle)
}
