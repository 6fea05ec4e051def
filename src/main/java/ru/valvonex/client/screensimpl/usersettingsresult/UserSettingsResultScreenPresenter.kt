/*
 * Drives the result screen shown after user settings, taking its texts, error flag and follow-up
 * target from the init data. On entry it pushes a FinishState to the view. Back events send a
 * cancel rocket event and are then handed to navigation. A next-button click is reported to the
 * rocket, then after a short pause either fires a MAPI action or navigates.
 */
package ru.valvonex.client.screensimpl.usersettingsresult

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.usersettingsresult.event.UserSettingsResultNextButtonClickEvent
import ru.valvonex.client.screensimpl.usersettingsresult.interactor.UserSettingsResultNavigationInteractor
import ru.valvonex.client.screensimpl.usersettingsresult.interactor.UserSettingsResultRocketInteractor
import ru.valvonex.client.screensimpl.usersettingsresult.state.FinishState
import ru.valvonex.models.screen.initdata.UserSettingsResultInitData
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class UserSettingsResultScreenPresenter @Inject constructor(
    val mRocketInteractor: UserSettingsResultRocketInteractor,
    val mNavigationInteractor: UserSettingsResultNavigationInteractor,
    val mAppStatesGraph: AppStatesGraph,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator
) : BaseCoroutineScreenPresenter<UserSettingsResultInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Each returned flow handles one event type, and its onEach steps run in order for each event,
     * so reporting always precedes navigation.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any?>> = arrayOf(
        session.ofType<BackEvent>()
            .onEach {
                // The cancel is reported before navigation runs, so it is sent while this screen
                // is still current.
                mRocketInteractor.sendCancelRocketEvent()
            }
            .onEach {
                mNavigationInteractor.doBusinessLogic(it)
            },

        session.ofType<UserSettingsResultNextButtonClickEvent>()
            .onEach {
                with(mRocketInteractor) {
                    // The click is reported under the "confirm" id with the init data's button
                    // text, on the interactor's current page and section.
                    mRocket.click(
                        RocketUiFactory.primaryButton(
                            "confirm",
                            initData.buttonText,
                        ),
                        provideRocketPage(),
                        provideRocketSection(),
                    )
                }
            }
            .onEach {
                // Suspends only this collector for 200 ms between reporting the click and acting
                // on it.
                delay(200)
                // Order decides priority: an action wins even when nextScreenInitData is also set.
                // With neither set, the click event itself goes to navigation.
                when {
                    initData.action != null -> mAppStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(
                                initData.action,
                                initData.actionParams,
                            )
                        )
                    )

                    initData.nextScreenInitData != null -> mNavigationInteractor.doBusinessLogic(
                        event = initData.nextScreenInitData,
                    )

                    else -> mNavigationInteractor.doBusinessLogic(it)
                }
            },
    )


    override fun onInited() {
    }

    /**
     * The view state is rebuilt from init data on every entry, not only the first.
     */
    override fun onEnter() {
        fireState(
            FinishState(
                title = initData.title,
                subTitle = initData.subTitle,
                buttonText = initData.buttonText,
                isError = initData.isError
            )
        )
    }

    override fun onLeave() {
    }

    /**
     * Reports every back press as consumed, whatever the screen state.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }
}
