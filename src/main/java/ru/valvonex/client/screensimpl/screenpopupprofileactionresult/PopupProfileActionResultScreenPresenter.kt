/*
 * Shows an error popup after a profile delete, create or edit fails. onEnter picks a failure state
 * and message from initData.profileAction and fires it, and onInited reports initData.errorMessage
 * through the Rocket interactor. A back event only closes the screen. The dialog button stores a
 * true result under the failed action's key, reports a click and then closes. Both event flows run
 * on the Main dispatcher.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.event.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.factory.ProfileActionResultStateFactory
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.interactor.PopupProfileActionResultRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.ProfileAction
import ru.valvonex.models.screen.initdata.PopupProfileActionResultInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class PopupProfileActionResultScreenPresenter @Inject constructor(
    @JvmField val navigationInteractor: BaseNavigationInteractor,
    @JvmField val rocketInteractor: PopupProfileActionResultRocketInteractor,
    @JvmField val screenResultProvider: ScreenResultProvider,
    @JvmField val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<PopupProfileActionResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    override fun onEnter() {
        // This when has no else branch, so it must cover every ProfileAction. Adding a new action
        // therefore needs a new branch here and in the button handler below.
        val state = when (initData.profileAction) {
            ProfileAction.DELETE -> ProfileActionResultStateFactory.createFailDeleteState(strings.getString(R.string.delete_profile_error))
            ProfileAction.CREATE -> ProfileActionResultStateFactory.createFailCreateState(strings.getString(R.string.create_profile_error))
            ProfileAction.EDIT -> ProfileActionResultStateFactory.createFailEditState(strings.getString(R.string.edit_profile_error))
        }

        fireState(state)
    }

    override fun onInited() {
        // Reports the raw error message from the init data once the screen is initialised.
        rocketInteractor.trackError(initData.errorMessage)
    }

    override fun onLeave() {}

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<BackEvent>().onEach { navigationInteractor.close() }.flowOn(Dispatchers.Main),
            session.ofType<DialogButtonClickEvent>().onEach {
                // The key names the action that failed. For example, a failed CREATE sets
                // CREATE_PROFILE_ERROR to true, so a reader of screenResultProvider can tell which
                // action failed.
                val screenResultKey = when (initData.profileAction) {
                    ProfileAction.DELETE -> ScreenResultKeys.DELETE_PROFILE_ERROR
                    ProfileAction.CREATE -> ScreenResultKeys.CREATE_PROFILE_ERROR
                    ProfileAction.EDIT -> ScreenResultKeys.EDIT_PROFILE_ERROR
                }

                // The result is set before close() so that it is already in place when this screen
                // is dismissed.
                screenResultProvider.setScreenResult(screenResultKey, true)
                // This reads rocketInteractor.initData, not the presenter's initData. DELETE
                // reports a button id of delete_profile, while CREATE and EDIT share try_again.
                // All of them use the result_info_button label.
                rocketInteractor.trackClick(when (rocketInteractor.initData.profileAction) {
                    ProfileAction.DELETE -> RocketUiFactory.primaryButton("delete_profile", rocketInteractor.strings.getString(R.string.result_info_button))
                    ProfileAction.CREATE, ProfileAction.EDIT -> RocketUiFactory.primaryButton("try_again", rocketInteractor.strings.getString(R.string.result_info_button))
                })
                navigationInteractor.close()
            }.flowOn(Dispatchers.Main)
        )
    }
}
