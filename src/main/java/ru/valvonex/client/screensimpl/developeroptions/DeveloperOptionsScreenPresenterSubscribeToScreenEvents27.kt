/*
 * Handles the save-settings request of the send-push dialog. For SHOW_PUSH_NOTIFICATION_BUTTON it
 * derives a preference key from the control state's kind and converts the control state with
 * fromState. It then serialises the result with Jsoner.toString and stores that string in the
 * interactor's preferencesManager under the key. This handler fires no dialog state, and other
 * keys only pass message pieces to RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SendPushDialogInteractor.Companion.fromState
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SendPushDialogInteractor.Companion.getPreferenceKey
import ru.valvonex.mapping.Jsoner

internal class DeveloperOptionsScreenPresenterSubscribeToScreenEvents27(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    suspend operator fun invoke(event: SendPushDialogEvents.SaveSettingsRequestedEvent) {
        val eventKey = event.key
        val eventClass = SendPushDialogEvents.SaveSettingsRequestedEvent::class
        when (val option = DeveloperOption.findByName(eventKey)) {
            null -> RecordTag.m(
                "Event: ",
                eventClass.qualifiedName,
                ". Key='",
                eventKey,
                "'. Message: Option not found by the key."
            )
            DeveloperOption.SHOW_PUSH_NOTIFICATION_BUTTON -> {

                with(presenter.sendPushDialogInteractor) {
                    // The key is computed from kind alone, so controls of one kind share a single
                    // preference key.
                    val preferenceKey = getPreferenceKey(event.controlState.kind)
                    val controlModel = fromState(event.controlState)
                    // The model is cast to Any before Jsoner.toString, and preferencesManager is
                    // resolved on the interactor through the with scope.
                    preferencesManager.put(preferenceKey, Jsoner.toString(controlModel as Any))
                }
            }
            else -> RecordTag.m(
                StringBuilder()
                    .append("Event: ")
                    .append(eventClass.qualifiedName)
                    .append(". Key='")
                    .append(eventKey)
                    .append("'. Found option by key="),
                option,
                ". Message: Attempt to handle an event with an unexpected key."
            )
        }
    }
}
