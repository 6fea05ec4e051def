/*
 * Builds the state for a developer dialog that composes a test push notification. The click
 * parameters and the two control parameters are stored as given. The selectable actions,
 * qualities, ownership types and URL open methods are copied from lists into arrays. The text
 * fields and image URL are set as passed.
 */
package ru.valvonex.client.screensimpl.developeroptions.factory

import ru.valvonex.models.Action
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState

object SendPushDialogStateFactory {

    /**
     * Every parameter is required; none has a default.
     */
    fun createDialogState(
        optionKey: String,
        opened: Boolean,
        clickParams: ControlState,
        control1Params: ControlState,
        control2Params: ControlState,
        actionValues: List<Action>,
        qualityValues: List<Quality>,
        ownershipTypeValues: List<OwnershipType>,
        urlOpenMethodValues: List<UrlOpenMethod>,
        contentTitle: String,
        message: String,
        subtext: String,
        imageUrl: String,
    ): SendPushDialogState {
        return SendPushDialogState().apply {
            this.optionKey = optionKey
            this.isOpened = opened
            this.clickParams = clickParams
            this.control1Params = control1Params
            this.control2Params = control2Params
            this.actionValues = actionValues.toTypedArray()
            this.qualityValues = qualityValues.toTypedArray()
            this.ownershipTypeValues = ownershipTypeValues.toTypedArray()
            this.urlOpenMethodValues = urlOpenMethodValues.toTypedArray()
            this.contentTitle = contentTitle
            this.message = message
            this.subtext = subtext
            this.imageUrl = imageUrl
            // The count always starts at 1 here, whatever the other inputs are.
            this.count = 1
        }
    }
}
