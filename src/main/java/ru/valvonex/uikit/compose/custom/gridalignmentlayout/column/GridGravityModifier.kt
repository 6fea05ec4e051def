/*
 * Stores a child's UiKitGridGravity in the shared DsKitGridPosition parent data, and changes no
 * other field.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity

/**
 * There is no init check, since every enum constant is accepted.
 */
internal class GridGravityModifier(
    val gravity: UiKitGridGravity,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {

    /**
     * Starts from the defaults (column 1, span 1) when no other grid modifier has created a
     * position yet.
     */
    override fun Density.modifyParentData(parentData: Any?): Any =
        (parentData as? DsKitGridPosition ?: DsKitGridPosition())
            .also { it.gravity = gravity }

    override fun toString() =
        "GridGravityModifier(gravity=$gravity)"

    override fun hashCode() =
        gravity.hashCode()

    /**
     * Equality and hashing depend only on gravity, so the inspector info has no effect on them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? GridGravityModifier ?: return false
        return gravity == otherModifier.gravity
    }
}
