/*
 * State of the actions block. It groups the download, share and watch-later item states, and each
 * stays null when that action has no state. The block reports its type as ACTIONS.
 */
package ru.valvonex.models.screen.state.newcontentcard.actions

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.contentcard.ShareActionItemState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
class NewActionsBlockState : BaseContentCardBlockState() {

    @Value
    var downloadState: NewDownloadActionItemState? = null

    @Value
    var shareState: ShareActionItemState? = null

    @Value
    var watchLaterState: WatchLaterActionItemState? = null

    /**
     * This fixed key is shared by every instance of this block.
     */
    override val recomposeKey: Any = "ActionBlock"

    override val type: ContentCardBlockType = ContentCardBlockType.ACTIONS
}
