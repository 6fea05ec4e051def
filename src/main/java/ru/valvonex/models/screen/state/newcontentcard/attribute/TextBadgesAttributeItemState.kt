/*
 * Attribute row that carries an array of text badges and counts as visible only when at least one
 * badge is present.
 */
package ru.valvonex.models.screen.state.newcontentcard.attribute

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.processor.Value

@Immutable
class TextBadgesAttributeItemState : AttributeItemState() {

    @Value
    var badges: Array<TextBadge> = arrayOf()

    override val isVisible: Boolean
        get() = badges.isNotEmpty()
}
