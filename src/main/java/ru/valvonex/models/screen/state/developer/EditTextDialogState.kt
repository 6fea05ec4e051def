/*
 * Dialog state with a nullable title and subtitle, two nullable button texts, a text string, and a
 * confirmOnDismiss flag that is false by default.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class EditTextDialogState : BaseDialogState() {

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var text: String = ""

    @Value
    var confirmButtonText: String? = null

    @Value
    var dismissButtonText: String? = null

    @Value
    var confirmOnDismiss: Boolean = false
}
