/*
 * Attaches a string tag to a child's DsKitGridPosition parent data, leaving its placement fields
 * unchanged.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class LogTagModifier(
    val logTag: String,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    /**
     * Reuses the existing position if there is one; otherwise it creates a new one with default
     * column, span and gravity.
     */
    override fun Density.modifyParentData(parentData: Any?): Any =
        (parentData as? DsKitGridPosition ?: DsKitGridPosition())
            .also { it.logTag = logTag }

    /**
     * Compares only the tag string, so two instances with the same tag are equal regardless of
     * their inspector info.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? LogTagModifier ?: return false
        return logTag == otherModifier.logTag
    }

    override fun hashCode() =
        logTag.hashCode()

    override fun toString() =
        "LogTagModifier(logTag=$logTag)"
}
