/*
 * Attribute row that carries plain text and counts as visible only when that text is non-empty.
 */
package ru.valvonex.models.screen.state.newcontentcard.attribute

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class TextAttributeItemState : AttributeItemState() {

    @Value
    var text: String = ""

    override val isVisible: Boolean
        get() = text.isNotEmpty()
}
