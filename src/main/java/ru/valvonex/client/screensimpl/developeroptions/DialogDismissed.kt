/*
 * Resets the single-select dialog after a dismiss, without storing anything, for the same three
 * options that handleDialogConfirmed accepts. Each branch fires a SingleSelectDialogState from
 * SingleSelectDialogFactory for the option's key string, read through the string resources of that
 * option's own interactor. A key that finds no option, or finds one without a branch, ends in fail
 * with the event class name and the key.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.factory.SingleSelectDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState
import ru.valvonex.utils.Assert.fail

@Suppress("RedundantExplicitType")
internal fun DeveloperOptionsScreenPresenter.handleDialogDismissed(event: SingleSelectDialogEvents.DialogDismissedEvent): Unit = event.run {
    // As in the confirm handler, a null from findByName returns fail directly, so the when only
    // handles found options.
    when (val option = DeveloperOption.findByName(key) ?: return fail("Event: ${SingleSelectDialogEvents.DialogDismissedEvent::class.qualifiedName}. Key='$key'." +
        " Message: Option not found by the key.")) {

        DeveloperOption.FPS_BENCHMARKS_BUTTON ->
            fireState(
                SingleSelectDialogFactory.createDialogState(fpsBenchmarkConfigDialogInteractor.strings.getString(DeveloperOption.FPS_BENCHMARKS_BUTTON.preferenceKey)),
                SingleSelectDialogState::class.java
            )

        DeveloperOption.SELECT_PLATFORM_PARAMETER ->
            fireState(
                SingleSelectDialogFactory.createDialogState(selectPlatformParameterDialogInteractor.strings.getString(DeveloperOption.SELECT_PLATFORM_PARAMETER.preferenceKey)),
                SingleSelectDialogState::class.java
            )

        DeveloperOption.SET_USER_SESSION_BUTTON ->
            fireState(
                SingleSelectDialogFactory.createDialogState(setUserSessionDialogInteractor.strings.getString(DeveloperOption.SET_USER_SESSION_BUTTON.preferenceKey)),
                SingleSelectDialogState::class.java
            )

        else -> fail("Event: ${SingleSelectDialogEvents.DialogDismissedEvent::class.qualifiedName}. Key='$key'. " +
            "Found option by key=$option. Message: Attempt to handle an event with an unexpected key.")
    }
}
