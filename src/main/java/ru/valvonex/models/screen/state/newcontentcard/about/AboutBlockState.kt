/*
 * State of the about block: a description, attribute item rows and a degradation flag. The block
 * reports its type as ABOUT.
 */
package ru.valvonex.models.screen.state.newcontentcard.about

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState
import ru.valvonex.processor.Value

@Immutable
class AboutBlockState : BaseContentCardBlockState() {

    @Value
    var isDegradation: Boolean = false

    @Value
    var description: String = ""

    @Value
    var attributeItems: Array<AttributeItemState> = arrayOf()

    /**
     * Every AboutBlockState shares this constant key, so the recomposeKey check in equals never
     * tells two about blocks apart.
     */
    override val recomposeKey: Any = "AboutBlock"

    override val type: ContentCardBlockType = ContentCardBlockType.ABOUT
}
