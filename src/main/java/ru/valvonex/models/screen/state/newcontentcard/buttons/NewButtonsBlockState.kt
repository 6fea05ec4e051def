/*
 * Holds the state of a BUTTONS content-card block: an optional description, two ButtonItemState
 * slots and an optional informer, all null until assigned, plus an areNewButtons flag that starts
 * false.
 */
package ru.valvonex.models.screen.state.newcontentcard.buttons

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.InformerItemState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
public class NewButtonsBlockState : BaseContentCardBlockState() {

    override val type: ContentCardBlockType = ContentCardBlockType.BUTTONS

    /**
     * This key is the same constant for every instance, and unlike the string keys of the other
     * blocks here it is an Int.
     */
    override val recomposeKey: Any = 13

    @Value
    public var description: String? = null

    @Value
    public var firstButton: ButtonItemState? = null

    @Value
    public var secondButton: ButtonItemState? = null

    @Value
    public var informer: InformerItemState? = null

    @Value
    public var areNewButtons: Boolean = false
}
