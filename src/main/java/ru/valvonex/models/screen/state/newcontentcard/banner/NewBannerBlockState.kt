/*
 * Holds the data for a BANNER content-card block: an optional image address, left null until
 * assigned, and an aspect ratio that starts at 1f.
 */
package ru.valvonex.models.screen.state.newcontentcard.banner

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
public class NewBannerBlockState : BaseContentCardBlockState() {

    override val type: ContentCardBlockType = ContentCardBlockType.BANNER

    /**
     * The same fixed value is shared by every instance of this class.
     */
    override val recomposeKey: Any = 80

    @Value
    public var imageUrl: String? = null

    @Value
    public var aspectRatio: Float = 1f
}
