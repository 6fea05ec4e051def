/*
 * Supplies analytics context for the login result popup and sends its button impression and back
 * events through Rocket. The page descriptor comes from the navigator's previous fragment. The
 * section descriptor is a general popup whose name and title follow initData.type.
 * sendButtonSectionImpression and handleBackEvent rebuild both descriptors on every call, so
 * initData must already hold the result type before either runs.
 */
package ru.valvonex.client.screensimpl.screenyandexloginresult.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.YandexLoginResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class YandexLoginResultRocketInteractor @Inject constructor(
    val navigator: Navigator,
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<YandexLoginResultInitData>(rocket) {

    /**
     * Resolved anew on each call, so it reflects whatever fragment the navigator reports as
     * previous at that moment.
     */
    public override fun provideRocketPage(): RocketUIElement = RocketUiElementUtils.getRocketParent(navigator.previousFragment)

    public override fun provideRocketSection(): RocketUIElement {
        // Any non-SUCCESS type is reported under the error section name, matching the error title
        // chosen below.
        val name =
            when (initData.type) {
                ResultType.SUCCESS -> "yandex_auth_success"
                else -> "yandex_auth_error"
            }
        val title =
            when (initData.type) {
                ResultType.SUCCESS -> strings.getString(R.string.screen_yandex_login_result_success_title)
                else -> strings.getString(R.string.screen_yandex_login_result_error_title)
            }
        return RocketUiFactory.generalPopup(
            name,
            title
        )
    }

    /**
     * Reports the button as shown, with no child elements and no details, attributed to the
     * current page and the popup section.
     */
    fun sendButtonSectionImpression() {
        rocket.sectionImpression(
            getButton(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
            provideRocketSection()
        )
    }

    fun handleBackEvent() {
        rocket.back(
            provideRocketSection(),
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage()
        )
    }

    /**
     * SUCCESS gives "continue" with the success caption, and any other type gives "try_again" with
     * the error caption. These captions use the same string resources the state factory puts on
     * screen.
     */
    fun getButton(): RocketUIElement {
        val buttonName =
            when (initData.type) {
                ResultType.SUCCESS -> "continue"
                else -> "try_again"
            }
        val buttonText =
            when (initData.type) {
                ResultType.SUCCESS -> strings.getString(R.string.screen_yandex_login_result_success_button)
                else -> strings.getString(R.string.screen_yandex_login_result_error_button)
            }
        return RocketUiFactory.primaryButton(
            buttonName,
            buttonText
        )
    }
}
