/*
 * Describes one entry of a creators block by extending SectionItemScreenState with two Int ids
 * that start at 0, several optional text and image fields left null until set, and an
 * isUseNoPhotoPersonPoster flag that starts false.
 */
package ru.valvonex.models.screen.state.newcontentcard.creators

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
public class NewCreatorsBlockItemState : SectionItemScreenState() {

    @Value
    public var personId: Int = 0

    @Value
    public var personTypeFocusId: Int = 0

    @Value
    public var title: String? = null

    @Value
    public var secondTitle: String? = null

    @Value
    public var imageUrl: String? = null

    @Value
    public var subtitle: String? = null

    @Value
    public var name: String? = null

    @Value
    public var isUseNoPhotoPersonPoster: Boolean = false
}
