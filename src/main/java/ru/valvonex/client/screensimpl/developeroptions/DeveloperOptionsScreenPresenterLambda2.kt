package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.factory.EditTextDialogFactory
import ru.valvonex.client.screensimpl.developeroptions.factory.SingleSelectDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.EditTextDialogState
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState

/**
 * Opens a dialog for the user session option: classId 0 shows a single-select dialog,
 * any other value an edit-text dialog, both preset with the item at the given index.
 */
class DeveloperOptionsScreenPresenterLambda2(
    private val presenter: DeveloperOptionsScreenPresenter,
    private val classId: Int
) : (Int, List<String>) -> Unit {
    /**
     * Both branches read list[index], so index must be a valid index into list, or an
     * IndexOutOfBoundsException is thrown before any dialog state is fired.
     */
    override fun invoke(index: Int, list: List<String>) {
        when (classId) {
            0 -> {
                val setUserSessionDialogInteractor = presenter.setUserSessionDialogInteractor
                // The chosen item becomes the preselected value, so it must be one of the entries
                // shown in the same list.
                val selectedValue = list[index]
                val strings = setUserSessionDialogInteractor.strings
                val title = strings.getString(DeveloperOption.SET_USER_SESSION_BUTTON.preferenceKey)
                val subtitle = strings.getString(2131953209)
                // Passing true makes the dialog cancelable, which matches the edit-text branch.
                presenter.fireState(
                    SingleSelectDialogFactory.createDialogState(title, subtitle, list, selectedValue, true),
                    SingleSelectDialogState::class.java
                )
                return Unit
            }
            else -> {
                val setUserSessionDialogInteractor = presenter.setUserSessionDialogInteractor
                val selectedValue = list[index]
                val strings = setUserSessionDialogInteractor.strings
                // The open dialog for the option, its field starting from the current item to
                // edit, with the hint text under the title.
                presenter.fireState(
                    EditTextDialogFactory.createDialogState(
                        optionKey = strings.getString(DeveloperOption.SET_USER_SESSION_BUTTON.preferenceKey),
                        opened = true,
                        subtitle = strings.getString(R.string.developer_options_subtitle),
                        text = selectedValue
                    ),
                    EditTextDialogState::class.java
                )
                return Unit
            }
        }
    }
}
