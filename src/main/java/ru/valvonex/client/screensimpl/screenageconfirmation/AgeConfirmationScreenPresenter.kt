/*
 * Shows an age confirmation prompt and turns the user's answer into a screen result and
 * navigation. Once initialized, it publishes a single state holding four localized texts, then
 * handles three screen events. Confirming sends a rocket click, sets a true result under the age
 * confirmation key, saves the adult flag in preferences and routes to the target named in the init
 * data. Declining sends a click and sets a false result, while closing sends the cancel rocket
 * event; both then close the screen without opening anything else. The base presenter supplies
 * initData, setResult and fireState.
 */
package ru.valvonex.client.screensimpl.screenageconfirmation

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.ContentForPlayer
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.state.AgeConfirmationState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AgeConfirmationScreenPresenter @Inject constructor(
    val rocketInteractor: AgeConfirmationRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    val userSettings: UserSettings,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<AgeConfirmationInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    override fun onEnter() {
    }

    /**
     * All four texts are read from string resources here, and this one state is the only one the
     * presenter fires.
     */
    override fun onInited() = fireState(
        AgeConfirmationState().apply {
            title = strings.getString(R.string.age_confirmation_title)
            subtitle = strings.getString(R.string.age_confirmation_subtitle)
            primaryButtonText = strings.getString(R.string.age_confirmation_primary_button)
            otherButtonText = strings.getString(R.string.age_confirmation_other_button)
        }
    )

    override fun onLeave() {
    }

    /**
     * Returns one flow per event type, and each flow performs its side effects in onEach as events
     * are collected.
     */
    override fun subscribeToScreenEvents(coroutineScope: SharedFlowsHolder.CollectorSession) = arrayOf(
        coroutineScope.ofType<AgeConfirmationScreenEvents.CloseButtonClick>()
            .onEach {
                // Closing sends only the cancel rocket event and sets no screen result, unlike the
                // other button.
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            },
        coroutineScope.ofType<AgeConfirmationScreenEvents.PrimaryButtonClick>()
            .onEach {
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("confirm", rocketInteractor.strings.getString(R.string.age_confirmation_primary_button)),
                    rocketInteractor.provideRocketSection()
                )
                // The confirmation is kept in two places: as a screen result for the caller and as
                // a lasting preference under key_user_18_or_more_years_old.
                setResult(ScreenResultKeys.AGE_CONFIRMATION, true)
                userSettings.mPreferencesManager.put("key_user_18_or_more_years_old", true)
                // Dispatches on the runtime type of nextScreenData. A content card init data opens
                // the card, ContentForPlayer opens the player with this presenter passed in, and
                // Video opens the video player, each inside one navigator transaction. Any other
                // value, including null, only closes this screen.
                when(val next = initData.nextScreenData) {
                    is ContentCardScreenInitData -> navigator.doInOneTransaction { nav -> with(nav) { goToContentCard(next) }}
                    is ContentForPlayer -> navigator.doInOneTransaction { nav -> with(nav) { goToPlayer(next, this@AgeConfirmationScreenPresenter) }}
                    is Video -> navigator.doInOneTransaction { nav -> with(nav) { goToVideoPlayer(next) }}
                    else -> navigator.closeCurrentFragment()
                }
            },
        coroutineScope.ofType<AgeConfirmationScreenEvents.OtherButtonClick>()
            .onEach {
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton("cancel", rocketInteractor.strings.getString(R.string.age_confirmation_other_button)),
                    rocketInteractor.provideRocketSection()
                )
                // Declining reports false, while the close button sets no result at all.
                setResult(ScreenResultKeys.AGE_CONFIRMATION, false)
                navigator.closeCurrentFragment()
            },
    )
}
