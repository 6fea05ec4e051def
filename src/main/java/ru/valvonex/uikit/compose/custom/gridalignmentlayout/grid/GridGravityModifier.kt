/*
 * Sets a child's gravity in its grid parent data. It updates an incoming UiKitGridPosition or
 * creates a default one, whose gravity would otherwise stay FILL. No init check is needed because
 * every enum value is valid, and equality and hash follow the enum constant.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class GridGravityModifier(
    val gravity: UiKitGridGravity,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? GridGravityModifier ?: return false
        return gravity == otherModifier.gravity
    }

    override fun hashCode(): Int = gravity.hashCode()

    override fun toString(): String = "GridGravityModifier(gravity=$gravity)"

    override fun Density.modifyParentData(parentData: Any?): Any {
        val position = parentData as? UiKitGridPosition ?: UiKitGridPosition()
        position.gravity = gravity
        return position
    }
}
