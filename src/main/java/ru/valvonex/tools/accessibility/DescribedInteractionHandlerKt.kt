/*
 * Builds DescribedInteractionHandler instances for list items and attaches them to a Modifier as
 * click semantics. The composable picks checkbox, swipe or open behavior.
 * describedInteractionHandler adapts Unit callbacks and maps a null callback to Empty, which
 * interactionHandlerOrNull then reports as null.
 */
package ru.valvonex.tools.accessibility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import ru.valvonex.client.R

// Null for a missing handler or the Empty placeholder.
val DescribedInteractionHandler?.interactionHandlerOrNull: (() -> Unit)?
    get() {
        val handler = this ?: return null
        // This is an identity check, so only the shared Empty instance counts as absent.
        return if (handler !== DescribedInteractionHandler.Empty) {
            handler::onInteraction
        } else {
            null
        }
    }

fun Modifier.applyAsAccessibilityAction(interaction: DescribedInteractionHandler): Modifier {
    // Children's semantics merge into this node, and OnClick reuses the handler's action, so
    // accessibility clicks run the same callback.
    return this then Modifier.semantics(mergeDescendants = true) {
        this[SemanticsActions.OnClick] = interaction.accessibilityAction
        // A content description is set only for a non-null label.
        interaction.accessibilityAction.label?.let { contentDescription = it }
        role = interaction.role
    }
}

@Composable
fun rememberListItemInteractionHandler(
    isChecked: Boolean,
    isCheckbox: Boolean,
    isSwipeable: Boolean,
    position: Int,
    onClick: (Int) -> Unit,
    onDeleteCheckClick: (Int, Boolean) -> Unit,
    onCancelSwipe: () -> Unit
): DescribedInteractionHandler {
    // Checkbox wins over swipeable: with both flags true, the select/deselect handler is returned.
    return if (isCheckbox) {
        val label = stringResource((if (isChecked) R.string.deselect else R.string.select))
        // The action passes the inverted state. For example, with isChecked true the label is
        // deselect and onDeleteCheckClick receives (position, false).
        val action = remember(onDeleteCheckClick, position, isChecked) {
            { onDeleteCheckClick.invoke(position, !isChecked) }
        }
        describedInteractionHandler(label = label, role = Role.Checkbox, action = action)
    } else {
        if (isSwipeable) {
            // Swipeable items announce open_item, yet their action only cancels the swipe and
            // never calls onClick.
            describedInteractionHandler(
                label = stringResource(ru.valvonex.strings.R.string.open_item),
                action = { onCancelSwipe() }
            )
        } else {
            val label = stringResource(ru.valvonex.strings.R.string.open_item)
            val action = remember(onClick, position) {
                { onClick.invoke(position) }
            }
            describedInteractionHandler(label = label, action = action)
        }
    }
}

fun describedInteractionHandler(
    label: String? = null,
    role: Role? = null,
    action: (() -> Unit)?
): DescribedInteractionHandler {
    return if (action == null) {
        DescribedInteractionHandler.Empty
    } else {
        // The wrapper runs the Unit action and always reports true. Role falls back to Button.
        DescribedInteractionHandler(
            label = label,
            role = role ?: Role.Button
        ) {
            action.invoke()
            true
        }
    }
}
