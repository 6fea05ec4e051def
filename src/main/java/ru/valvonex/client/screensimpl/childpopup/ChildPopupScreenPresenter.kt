/*
 * Handles the popup's two events: a toolbar back click and the next-button click fired by
 * ChildPopupScreen. A back click reports a cancel through the rocket interactor, then closes the
 * current fragment. A next click reports a primary-button click with the interactor's page and
 * section, then replaces the back stack with the user settings and child main screens. The
 * lifecycle hooks do nothing.
 */
package ru.valvonex.client.screensimpl.childpopup

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.childpopup.event.ChildPopupNextButtonClickEvent
import ru.valvonex.client.screensimpl.childpopup.interactor.ChildPopupRocketInteractor
import ru.valvonex.models.screen.initdata.ChildMainInitData
import ru.valvonex.models.screen.initdata.ChildPopupInitData
import ru.valvonex.models.screen.initdata.UserSettingsSourceInitData
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ChildPopupScreenPresenter @Inject constructor(
    val mRocketInteractor: ChildPopupRocketInteractor,
    mNavigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<ChildPopupInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    mNavigator
) {

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType<ToolBarBackClickEvent>()
            .onEach {
                // The chained onEach steps run in order for each event. The cancel is therefore
                // sent before the fragment is closed.
                mRocketInteractor.sendCancelRocketEvent()
            }
            .onEach {
                mNavigator.closeCurrentFragment()
            },
        session.ofType<ChildPopupNextButtonClickEvent>()
            .onEach {
                // The reported element uses the id "set_pin_code" and the same localized string
                // resource as the next button's label.
                val nextButtonRocketElement = RocketUiFactory.primaryButton(
                    "set_pin_code",
                    mRocketInteractor.mStrings
                        .getString(R.string.child_popup_next_button_text)
                )

                mRocketInteractor.mRocket.click(
                    nextButtonRocketElement,
                    mRocketInteractor.provideRocketPage(),
                    mRocketInteractor.provideRocketSection()
                )
            }
            .onEach {
                // Clearing and adding run as one transaction, so navigation never exposes a state
                // with an empty stack between the steps.
                mNavigator.doInOneTransaction {
                    mNavigator.clearBackStack()
                    // Neither screen is added to the back stack, which has just been cleared.
                    // UserSettingsSourceInitData is put first, then ChildMainInitData.
                    mNavigator.putFragmentNotInBackStack(UserSettingsSourceInitData(false))
                    mNavigator.putFragmentNotInBackStack(ChildMainInitData(true))
                }
            }
    )

    override fun onInited() {
    }

    override fun onEnter() {
    }

    override fun onLeave() {
    }
}
