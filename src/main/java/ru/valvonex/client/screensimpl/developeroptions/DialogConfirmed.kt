/*
 * Applies the confirmed choice of a single-select dialog on the developer options screen, with the
 * option found from the event key. Every branch fires a SingleSelectDialogState from
 * SingleSelectDialogFactory for its option's key string. Each branch also does its own work: it
 * stores a benchmark index, stores a platform parameter and refreshes the screen, or requests the
 * edit-session dialog. Unknown keys end in fail.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.appcore.benchmark.MeasurerConfig
import ru.valvonex.client.screensimpl.developeroptions.factory.SingleSelectDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Assert.fail

@Suppress("RedundantExplicitType")
internal fun DeveloperOptionsScreenPresenter.handleDialogConfirmed(event: SingleSelectDialogEvents.DialogConfirmedEvent): Unit = event.run {
    when (val option = DeveloperOption.findByName(key) ?: return fail("Event: ${SingleSelectDialogEvents.DialogConfirmedEvent::class.qualifiedName}. Key='$key'." +
        " Message: Option not found by the key.")) {

        DeveloperOption.FPS_BENCHMARKS_BUTTON -> {
            with(fpsBenchmarkConfigDialogInteractor) {
                // Empty or unknown values fall back to the first display item
                val index = if (selectedValue.isNullOrEmpty()) 0
                else {
                    // indexOfFirst returns -1 when no text matches; the assert reports that, and
                    // the range check maps it to 0. For example, a value matching the third item
                    // gives 2.
                    MeasurerConfig.displayItems.indexOfFirst { it.text == selectedValue }
                        .also { Assert.assertTrue("The display item '$selectedValue' not found.", it != -1) }
                        .run { if (this < MeasurerConfig.displayItems.size && this > -1) this else 0 }
                }
                preferencesManager.put(index, "pref_developer_options_fps_benchmark")
                fireState(
                    SingleSelectDialogFactory.createDialogState(strings.getString(DeveloperOption.FPS_BENCHMARKS_BUTTON.preferenceKey)),
                    SingleSelectDialogState::class.java
                )
                // Runs after the index is stored, and names the presenter's preferencesManager
                // explicitly rather than a member of the interactor in scope.
                DeveloperOption.ENABLE_FPS_BENCHMARKS.update(this@handleDialogConfirmed.preferencesManager)
            }
        }

        DeveloperOption.SELECT_PLATFORM_PARAMETER -> {
            with(selectPlatformParameterDialogInteractor) {
                // The value is stored under the string the custom parameter's key resolves to, and
                // that same string is used to find the option; a null lookup skips the update.
                preferencesManager.put(strings.getString(DeveloperOption.CUSTOM_PLATFORM_PARAMETER.preferenceKey), selectedValue)
                DeveloperOption.findByName(strings.getString(DeveloperOption.CUSTOM_PLATFORM_PARAMETER.preferenceKey))?.update(preferencesManager)
                fireState(
                    SingleSelectDialogFactory.createDialogState(strings.getString(DeveloperOption.SELECT_PLATFORM_PARAMETER.preferenceKey)),
                    SingleSelectDialogState::class.java
                )
                updateDeveloperOptionsState()
            }
        }

        DeveloperOption.SET_USER_SESSION_BUTTON -> {
            with(setUserSessionDialogInteractor) {
                fireState(
                    SingleSelectDialogFactory.createDialogState(strings.getString(DeveloperOption.SET_USER_SESSION_BUTTON.preferenceKey)),
                    SingleSelectDialogState::class.java
                )
                // getOrThrow rethrows a failed request, but the dialog state has already been
                // fired by then.
                setUserSessionsInteractor.requestShowEditSessionDialog(selectedIndex).getOrThrow()
            }
        }

        else -> fail("Event: ${SingleSelectDialogEvents.DialogConfirmedEvent::class.qualifiedName}. Key='$key'." +
            " Found option by key=$option. Message: Attempt to handle an event with an unexpected key.")
    }
}
