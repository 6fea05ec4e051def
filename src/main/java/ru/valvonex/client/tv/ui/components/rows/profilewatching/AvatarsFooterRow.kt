package ru.valvonex.client.tv.ui.components.rows.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Row

/** Строка-футер списка аватаров; текст пояснения зависит от [isChild] */
@StabilityInferred(parameters = 0)
class AvatarsFooterRow : Row() {
    /**
     * Read on every bind; the default false selects the non-child text.
     */
    var isChild: Boolean = false
}
