/*
 * Stateless singleton used as onDragStart; it ignores the offset.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.geometry.Offset

internal object DsKitSeekbarDragStartHandler : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // заглушка
    }
}
