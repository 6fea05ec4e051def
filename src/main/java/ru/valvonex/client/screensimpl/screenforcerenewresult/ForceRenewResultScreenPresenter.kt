/*
 * Turns ForceRenewResultInitData into one of two screen states and reacts to the two buttons.
 * onEnter builds a success state when the type is SUCCESS and an error state for any other type.
 * The error path also reports an error to the rocket analytics. Button events are handled in
 * subscribeToScreenEvents. The close button logs a cancel and then goes to the navigation
 * interactor. The result button logs a click and then either passes the event on or closes the
 * screen, depending on the same init data type.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenforcerenewresult.event.ForceRenewResultButtonClickEvent
import ru.valvonex.client.screensimpl.screenforcerenewresult.interactor.ForceRenewResultNavigationInteractor
import ru.valvonex.client.screensimpl.screenforcerenewresult.interactor.ForceRenewResultRocketInteractor
import ru.valvonex.models.screen.initdata.ForceRenewResultInitData
import ru.valvonex.models.screen.state.ForceRenewResultState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenforcerenewresult.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ForceRenewResultScreenPresenter @Inject constructor(
    private val mRocketInteractor: ForceRenewResultRocketInteractor,
    private val mNavigationInteractor: ForceRenewResultNavigationInteractor,
    private val mStrings: StringResourceWrapper,

    resultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<ForceRenewResultInitData>(resultProvider, mRocketInteractor, errorHandler, navigator) {

    override fun onEnter() {
        // This checks for SUCCESS exactly, so every other Type value falls through to the error
        // state.
        if (initData.type == ForceRenewResultInitData.Type.SUCCESS) {
            val state = ForceRenewResultState().apply {
                icon = R.drawable.ic_renew_result
                // A null subscription name is replaced by an empty string, so formatting the title
                // still succeeds.
                title = mStrings.getString(R.string.force_renew_result_title_success, initData.subscriptionName ?: "")
                // monthQuantity is used twice. It fills the number in the text and also picks the
                // plural form of the month word. For example, a value of 3 inserts "3" and the
                // plural string chosen for 3.
                description = mStrings.getString(
                    R.string.force_renew_result_description_success,
                    initData.monthQuantity,
                    mStrings.getQuantityString(
                        R.plurals.renew_result_date_format,
                        initData.monthQuantity,
                    ),
                )
                buttonCaption = mStrings.getString(R.string.renew_button_title_success)
            }
            fireState(state)
        } else {
            val state = ForceRenewResultState().apply {
                icon = R.drawable.ic_renew_result_error
                title = mStrings.getString(R.string.renew_result_title_error)
                description = mStrings.getString(R.string.renew_result_description_error)
                buttonCaption = mStrings.getString(R.string.renew_button_title_error)
            }
            fireState(state)
            // The error is reported only on this path, right after the error state is fired. The
            // success path sends no analytics event from onEnter.
            mRocketInteractor.mRocket.error(
                mRocketInteractor.provideRocketSection(),
                mRocketInteractor.provideRocketPurchase(),
                mRocketInteractor.provideRocketError(),
                mRocketInteractor.provideRocketPage(),
            )
        }
    }

    override fun onInited() {
        //Nothing to do
    }

    override fun onLeave() {
        //Nothing to do
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>?> = arrayOf(
        session.ofType(CloseButtonClickEvent::class.java).onEach {
            // The two onEach stages run in order on the same event. The cancel is logged first,
            // and then the same close event is handed to the navigation interactor.
            mRocketInteractor.mRocket.cancel(
                mRocketInteractor.provideRocketSection(),
                RocketBaseEvent.Details.EMPTY,
                mRocketInteractor.provideRocketPage(),
            )
        }.onEach {
            mNavigationInteractor.doBusinessLogic(it)
        },

        session.ofType(ForceRenewResultButtonClickEvent::class.java).onEach { event ->
            event.navigationContext = initData.navigationContext
            // The navigation context was copied onto the event just above, before this branch.
            // Only the success branch passes the event on to doBusinessLogic.
            if (initData.type == ForceRenewResultInitData.Type.SUCCESS) {
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton(
                        "ok",
                        mRocketInteractor.mStrings.getString(R.string.renew_button_title_success),
                    ),
                    mRocketInteractor.provideRocketPage(),
                    mRocketInteractor.provideRocketSection(),
                )
                // The event carries the navigation context taken from initData.
                mNavigationInteractor.doBusinessLogic(event)
            } else {
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton(
                        "try_again",
                        mRocketInteractor.mStrings.getString(R.string.renew_button_title_error),
                    ),
                    mRocketInteractor.provideRocketPage(),
                    mRocketInteractor.provideRocketSection(),
                )
                // On the error path the event is not handed on. The screen is simply closed, and
                // the "try_again" id appears only in the click analytics.
                mNavigationInteractor.close()
            }
        },
    )
}
