/*
 * Presenter for the account-deletion result screen. On entry it fills the title, subtitle and
 * button captions according to the init data's type, then fires them as one state. It maps each of
 * the three button events to a rocket-interactor call followed by a navigator call. The same
 * initData.type drives both the captions and the primary button's navigation, so a new type must
 * be handled in both when blocks.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountresult

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder.CollectorSession
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenEvents.CloseButtonClick
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenEvents.OtherButtonClick
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenEvents.PrimaryButtonClick
import ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor.DeleteAccountResultRocketInteractor
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData.Type
import ru.valvonex.models.screen.state.DeleteAccountResultScreenState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeleteAccountResultScreenPresenter @Inject constructor(
    private val rocketInteractor: DeleteAccountResultRocketInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<DeleteAccountResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onInited() = Unit

    override fun onEnter() {
        // Each onEnter builds a new state from initData. Fields not assigned below keep the values
        // the state gets on construction.
        fireState(
            DeleteAccountResultScreenState().apply {
                when (initData.type) {
                    // SUCCESS assigns only the title and the primary caption. Subtitle and
                    // otherButtonCaption stay unassigned.
                    Type.SUCCESS -> {
                        title = strings.getString(R.string.delete_acc_result_success_title)
                        primaryButtonCaption = strings.getString(R.string.delete_acc_result_success_primary_button_title)
                    }
                    // ERROR is the only branch that fills all four text fields.
                    Type.ERROR -> {
                        title = strings.getString(R.string.delete_acc_result_error_title)
                        subtitle = strings.getString(R.string.delete_acc_result_error_subtitle)
                        primaryButtonCaption = strings.getString(R.string.delete_acc_result_error_primary_button_title)
                        otherButtonCaption = strings.getString(R.string.delete_acc_result_other_button_title)
                    }
                    else -> Unit
                }
                // Assigned after the when, so type is copied even when it matches neither branch.
                type = initData.type
            }
        )
    }

    override fun onLeave() = Unit

    /**
     * Returns three flows, one per button. In each, the rocket event is sent before the navigator
     * is called.
     */
    override fun subscribeToScreenEvents(session: CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(PrimaryButtonClick::class.java)
            .onEach {
                rocketInteractor.sendPrimaryRocketEvent()
                // ERROR closes only this fragment, and SUCCESS also closes the previous one. Any
                // other type sends the rocket event but does not navigate.
                when (initData.type) {
                    Type.ERROR -> navigator.closeCurrentFragment()
                    Type.SUCCESS -> navigator.closeCurrentFragmentWithPrevious()
                    else -> Unit
                }
            },

        session.ofType(OtherButtonClick::class.java)
            .onEach {
                rocketInteractor.sendOtherRocketEvent()
                // Unlike the primary button, this always closes the previous fragment too,
                // whatever the type.
                navigator.closeCurrentFragmentWithPrevious()
            },

        session.ofType(CloseButtonClick::class.java)
            .onEach {
                // Close differs from the other button only in which rocket event it sends.
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragmentWithPrevious()
            }
    )

}
