/*
 * Presenter for the access-restriction popup. On every enter it pushes a state built by
 * AccessRestrictedStateFactory. On a DialogButtonClickEvent it stores the answer as the screen
 * result, saves the age flag in preferences only when the user confirmed, and then closes the
 * screen. onInited and onLeave do nothing.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupaccessrestricted.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.screenpopupaccessrestricted.factory.AccessRestrictedStateFactory
import ru.valvonex.client.screensimpl.screenpopupaccessrestricted.factory.create
import ru.valvonex.client.screensimpl.screenpopupaccessrestricted.interactor.PopupAccessRestrictedRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.AccessRestrictedInitData

/**
 * Попап ограничения доступа к контенту
 */
internal class PopupAccessRestrictedScreenPresenter @Inject constructor(
    private val mNavigationInteractor: BaseNavigationInteractor,
    private val mUserSettings: UserSettings,

    rocketInteractor: PopupAccessRestrictedRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<AccessRestrictedInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    override fun onInited() {
        //no op
    }

    override fun onEnter() {
      // A fresh state from the factory is fired on every enter, not only on the first one.
      fireState(AccessRestrictedStateFactory.create())
    }

    override fun onLeave() {
        //no op
    }

    /**
     * Only one event type is subscribed; each click runs the steps in order, so the result is set
     * before close() runs.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any?>> {
        return arrayOf(
            session.ofType(DialogButtonClickEvent::class.java).onEach {
                // The result under ACCESS_RESTRICTED is set for both answers: true for the yes
                // button and false for the close-application button.
                setResult(ScreenResultKeys.ACCESS_RESTRICTED, it.ageConfirmed)
                if (it.ageConfirmed) {
                    // Only a confirmation is written; a false answer leaves any earlier stored
                    // value untouched.
                    mUserSettings.mPreferencesManager.put("key_user_18_or_more_years_old", true)
                }
                mNavigationInteractor.close()
            },
        )
    }
}
