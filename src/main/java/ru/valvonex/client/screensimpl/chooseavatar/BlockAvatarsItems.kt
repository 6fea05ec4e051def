/*
 * Supplies the item content of one block's lazy avatar row. Each index becomes a shimmering
 * placeholder while the block loads, or a clickable avatar for profile avatar entries. Clicks go
 * back to the screen as events that carry both the block index and the item index, so the receiver
 * can tell which row and which position was tapped.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Реализация items списка в блоке с аватарами.
 */
private class BlockAvatarsItems(
    private val avatars: ImmutableArray<SectionItemScreenState>,
    private val isLoading: Boolean,
    private val avatarSize: DsAvatar.Size.BaseSize,
    private val screen: ChooseAvatarComposeScreen,
    private val avatarStyle: DsAvatar.Narrow,
    private val blockIdx: Int,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // Items carry no key, so the lazy list tracks them by position, and the content type
        // lookup returns null for every index.
        scope.items(
            count = avatars.array.size,
            key = null,
            contentType = BlockAvatarsItemTypeLambda(avatars.array),
            itemContent = { itemIdx ->
                val item = avatars.array[itemIdx]

                if (isLoading) {
                    // While loading, every slot shows the same stub sized to avatarSize whatever
                    // the item's type, so the row already has its final layout.
                    DsKitStub(
                        "",
                        modifier = Modifier.requiredSize(
                            width = avatarSize.width,
                            height = avatarSize.height,
                        ),
                        contentSize = avatarSize.aspectRatio,
                        style = DsStub.RoundingMode.Chorq,
                        withShimmer = true,
                        withBackground = true,
                    )
                } else {
                    // Only ProfileAvatarItemState entries draw anything, and any other section
                    // item type leaves its slot empty.
                    when (item) {
                        is ProfileAvatarItemState -> {
                            screen.Avatar(
                                vm = item,
                                size = avatarSize,
                                narrow = avatarStyle,
                                onClick = {
                                    screen.fireEvent(BlockItemClickEvent(blockIdx, itemIdx))
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}
