/*
 * Wraps a label, a role and a Boolean-returning callback into one Compose AccessibilityAction, so
 * the same object can feed semantics and be invoked directly. Equality and hashing use that action
 * and the role.
 */
package ru.valvonex.tools.accessibility

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role

class DescribedInteractionHandler(label: String?, val role: Role, action: () -> Boolean) {
    val accessibilityAction: AccessibilityAction<() -> Boolean> =
        AccessibilityAction(label, action)

    /**
     * The label and callback take part in equality only through the AccessibilityAction built from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescribedInteractionHandler) return false
        if (accessibilityAction != other.accessibilityAction) return false
        if (role != other.role) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessibilityAction.hashCode()
        result = 31 * result + role.hashCode()
        return result
    }

    fun onInteraction(): Boolean {
        // Returns false when the action's callback is null.
        return accessibilityAction.action?.invoke() ?: false
    }

    companion object {
        // Placeholder handler that does nothing; treated as "no handler".
        val Empty = DescribedInteractionHandler(null, Role.Button) { false }
    }
}
