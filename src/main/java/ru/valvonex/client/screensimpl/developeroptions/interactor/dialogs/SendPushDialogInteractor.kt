/*
 * Converts push-notification controls between their stored Control form and the dialog's editable
 * ControlState. readControlOrCreateEmpty loads a Control, stored as JSON under a key chosen per
 * ControlKind by getPreferenceKey, and copies it field by field into a ControlState. fromState
 * copies a ControlState back into a Control. closeDialogState returns a closed dialog state with
 * three fresh controls and empty lists and strings. Ownership type is the only field that is
 * converted rather than copied, by token between two enum types.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.factory.SendPushDialogStateFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.screen.state.developer.sendpushdialog.ActionParamsState
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlKind
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SendPushDialogInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val preferencesManager: PreferencesManager,
) {

    /**
     * The dialog state is rebuilt from scratch, with false as the open flag and empty values for
     * everything else. Earlier edits are not carried into the closed state.
     */
    fun closeDialogState(): SendPushDialogState {
        val optionKey = strings.getString(DeveloperOption.SHOW_PUSH_NOTIFICATION_BUTTON.preferenceKey)

        val clickState = ControlState(ControlKind.CLICK)
        val control1State = ControlState(ControlKind.CONTROL1)
        val control2State = ControlState(ControlKind.CONTROL2)
        return SendPushDialogStateFactory.createDialogState(
            optionKey,
            false,
            clickState,
            control1State,
            control2State,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            "",
            "",
            "",
            ""
        )
    }

    fun readControlOrCreateEmpty(kind: ControlKind): ControlState {
        val prefKey = getPreferenceKey(kind)
        val jsonString = preferencesManager.getString(prefKey, "")
        // This is an unchecked cast to a nullable type, so a null result goes to the fallback
        // branch, while a non-null object of another type throws ClassCastException.
        val control = Jsoner.read(jsonString) as Control?
        return if (control != null) {
            val controlState = ControlState()
            // The kind comes from the argument, not from the stored data, so the result always
            // carries the kind that was asked for.
            controlState.kind = kind
            controlState.action = control.action
            controlState.caption = control.caption
            val paramsState = ActionParamsState()
            val actionParams = control.action_params
            paramsState.play = actionParams.play
            paramsState.trailer = actionParams.trailer
            paramsState.purchaseOptions = actionParams.purchase_options
            paramsState.buy = actionParams.buy
            paramsState.rate = actionParams.rate
            paramsState.id = actionParams.id
            paramsState.season = actionParams.season
            paramsState.trailerId = actionParams.trailer_id
            paramsState.quality = actionParams.quality
            // The state keeps the profit enum, the push params the billing one: converted by token.
            paramsState.ownershipType = ru.valvonex.models.profit.OwnershipType.fromString(actionParams.ownership_type?.token) ?: paramsState.ownershipType
            paramsState.url = actionParams.url
            paramsState.certificateKey = actionParams.certificate_key
            paramsState.isTrial = actionParams.isTrial
            paramsState.resumeTime = actionParams.resumeTime
            paramsState.subscriptionId = actionParams.subscription_id
            paramsState.renewPeriod = actionParams.renew_period
            paramsState.psKey = actionParams.ps_key
            paramsState.urlOpenMethod = actionParams.url_open_method
            paramsState.scenarioKey = actionParams.scenario_key
            paramsState.state = actionParams.state
            controlState.actionParams = paramsState
            controlState
        } else {
            // The fallback is an empty control of the requested kind, so callers always get a
            // usable ControlState.
            ControlState(kind)
        }
    }

    companion object {
        @JvmStatic
        fun fromState(state: ControlState): Control {
            val control = Control()
            control.action = state.action
            control.caption = state.caption
            val params = ActionParams()
            val actionParams = state.actionParams
            params.play = actionParams.play
            params.trailer = actionParams.trailer
            params.purchase_options = actionParams.purchaseOptions
            params.buy = actionParams.buy
            params.rate = actionParams.rate
            params.id = actionParams.id
            params.season = actionParams.season
            params.trailer_id = actionParams.trailerId
            params.quality = actionParams.quality
            // The reverse ownership conversion looks the billing enum up by the profit enum's
            // token, with no fallback here. Whatever fromString returns is assigned as is.
            params.ownership_type = ru.valvonex.models.billing.OwnershipType.fromString(actionParams.ownershipType.token)
            params.url = actionParams.url
            params.certificate_key = actionParams.certificateKey
            params.isTrial = actionParams.isTrial
            params.resumeTime = actionParams.resumeTime
            params.subscription_id = actionParams.subscriptionId
            params.renew_period = actionParams.renewPeriod
            params.ps_key = actionParams.psKey
            params.url_open_method = actionParams.urlOpenMethod
            params.scenario_key = actionParams.scenarioKey
            params.state = actionParams.state
            control.action_params = params
            return control
        }

        @JvmStatic
        fun getPreferenceKey(kind: ControlKind): String {
            return when (kind) {
                ControlKind.CLICK -> "clickActionParams"
                ControlKind.CONTROL1 -> "actionParams1"
                ControlKind.CONTROL2 -> "actionParams2"
            }
        }
    }

}
