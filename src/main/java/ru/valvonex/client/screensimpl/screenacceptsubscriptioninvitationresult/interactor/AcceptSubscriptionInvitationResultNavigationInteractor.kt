/*
 * Closes the invitation-accept result screen in one of two ways: it either forwards the result's
 * control action to the app state graph as a MapiActionEvent, or it closes the current flow and
 * goes back within one navigator transaction.
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.Control
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData

@BasePresenterScope
class AcceptSubscriptionInvitationResultNavigationInteractor @Inject constructor(
    private val navigator: Navigator,
    private val appStatesGraph: AppStatesGraph,
) : BaseNavigationInteractor(navigator) {

    fun close(
        type: AcceptSubscriptionInvitationResultInitData.Type,
        control: Control?,
        skipAction: Boolean,
    ) {
        // All three conditions must hold. A SUCCESS type, skipAction set to true, or a null
        // control each fall through to plain navigation, so an error without a control still
        // closes.
        if (type == AcceptSubscriptionInvitationResultInitData.Type.ERROR
            && !skipAction && control != null
        ) {
            appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(
                        control.action, control.action_params, true
                    )
                )
            )
        } else {
            navigator.doInOneTransaction { nav -> with(nav) {
                closeCurrentFlow {
                    back()
                }
            }}
        }
    }
}
