/*
 * Base state for an attribute row: a title, optional tip text, a tail flag and a test tag.
 * isVisible is false here, and subclasses override it based on their own content.
 */
package ru.valvonex.models.screen.state.newcontentcard.attribute

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
open class AttributeItemState : SectionItemScreenState() {

    @Value
    var tipGuideText: String? = null

    @Value
    var title: String = ""

    @Value
    var hasTail: Boolean = true

    open val isVisible: Boolean
        get() = false

    @Value
    var testTag: String = ""
}
