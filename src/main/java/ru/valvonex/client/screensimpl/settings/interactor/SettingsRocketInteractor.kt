/*
 * Supplies the Rocket settings page element and reports primary-button clicks on that page to
 * Rocket. The page title is a string resource read once at construction, and every page element
 * built here reuses it.
 */
package ru.valvonex.client.screensimpl.settings.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.R
import ru.valvonex.models.screen.SettingsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class SettingsRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    stringResourceWrapper: StringResourceWrapper,
) : BaseScreenRocketInteractor<SettingsInitData>(mRocket) {

    /**
     * Resolved a single time when the interactor is built, so every settings element built below
     * carries this same title.
     */
    val mTitle: String = stringResourceWrapper.getString(R.string.settings_rocket_title)

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.settings(mTitle)

    fun clickPrimaryButton(action: String) {
        // Builds a fresh settings page element on each call and sends the click together with a
        // primary button element built from action.
        mRocket.click(RocketUiFactory.primaryButton(action), RocketUiFactory.settings(mTitle))
    }

    override fun getPage(): RocketUIElement? = RocketUiFactory.settings(mTitle)
}
