/*
 * Attaches a string tag to a grid child's parent data through the shared UiKitGridPosition, which
 * defaults the tag to empty. Any string is accepted, including an empty one, and equality and hash
 * use the string's content. UiKitGridScope declares no extension that builds this modifier.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class LogTagModifier(
    val logTag: String,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? LogTagModifier ?: return false
        return logTag == otherModifier.logTag
    }

    override fun hashCode(): Int = logTag.hashCode()

    override fun toString(): String = "LogTagModifier(logTag=$logTag)"

    override fun Density.modifyParentData(parentData: Any?): Any {
        val position = parentData as? UiKitGridPosition ?: UiKitGridPosition()
        position.logTag = logTag
        return position
    }
}
