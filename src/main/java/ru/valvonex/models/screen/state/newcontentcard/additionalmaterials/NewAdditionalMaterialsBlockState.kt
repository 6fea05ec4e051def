/*
 * State of the additional materials block: optional item states with an optional title and
 * subtitle, all null by default. The block reports its type as ADDITIONAL_MATERIALS.
 */
package ru.valvonex.models.screen.state.newcontentcard.additionalmaterials

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
class NewAdditionalMaterialsBlockState : BaseContentCardBlockState() {

    @Value
    var states: Array<AdditionalMaterialsItemState>? = null

    @Value
    var subtitle: String? = null

    @Value
    var title: String? = null

    /**
     * The key is an Int, not a string; recomposeKey is typed Any, so any constant value serves as
     * the key.
     */
    override val recomposeKey: Any = 60

    override val type: ContentCardBlockType = ContentCardBlockType.ADDITIONAL_MATERIALS
}
