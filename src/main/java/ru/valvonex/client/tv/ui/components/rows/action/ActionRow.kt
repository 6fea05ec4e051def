/*
 * A Leanback row that carries only the title shown on its action button.
 */
package ru.valvonex.client.tv.ui.components.rows.action

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Row

@StabilityInferred(parameters = 0)
class ActionRow : Row() {
    var title: String? = null
}
