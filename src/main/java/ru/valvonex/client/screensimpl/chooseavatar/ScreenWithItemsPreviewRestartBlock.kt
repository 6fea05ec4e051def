/*
 * Builds a fixed preview of the screen filled with avatar items: seven blocks, each holding one to
 * six avatar items. This state is stored once as remembered state and drawn through screen.Screen.
 * Like the loading preview, it skips the body when screen is unchanged and the composer can skip;
 * otherwise it builds and draws, then registers a new instance for later reruns.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.content.Storyboard
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.ProfileAvatarItemState

internal class ScreenWithItemsPreviewRestartBlock(
    private val screen: ChooseAvatarComposeScreen,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        var `$composer` = composer
        val `$changed` = updateChangedFlags(changedFlags or 0x1)
        `$composer` = `$composer`.startRestartGroup(-1238748703)
        var `$dirty` = `$changed`
        // When the bits in 0xe of the incoming flags are clear, the composer is asked whether
        // screen changed: 0x4 is added if it did, and 0x2 if not.
        if (`$changed` and 0xe == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.changed(screen)) 0x4 else 0x2)
        }
        // Only dirty and 0xb equal to 0x2, together with a skipping composer, skips the body; a
        // changed screen (0x4) always runs it.
        if (`$dirty` and 0xb == 0x2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val pagesScreenStateMock = PagesScreenState().apply {
                // The page itself stays marked loading, while each block below is marked not
                // loading.
                isLoading = true
                blocks = (0..<7)
                    .map {
                        BlockState().apply {
                            val blockId = it
                            id = blockId
                            isLoading = false
                            title = "Блок $blockId"
                            // nextInt(0, 6) returns 0 to 5, so each block gets 1 to 6 items, with
                            // ids counted from 0.
                            items = (0..
                                Random.nextInt(
                                    0,
                                    6,
                                ))
                                .map {
                                    ProfileAvatarItemState().apply {
                                        val itemId = it
                                        id =
                                            itemId
                                        // Each item's name is its id as text, every item is
                                        // clickable, and only item 0 in each block is current.
                                        currentProfileName =
                                            itemId.toString()
                                        isClickable = true
                                        isCurrent =
                                            itemId == 0

                                        // The avatar id repeats the item id as a Long, so the same
                                        // ids recur in every block, and every avatar points at the
                                        // same fixed image.
                                        avatar = ProfileAvatar().apply {
                                            id = itemId.toLong()
                                            image =
                                                Storyboard().apply {
                                                    url = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg"
                                                }
                                        }
                                    }
                                }
                                .toTypedArray()
                        }
                    }
                    .toTypedArray()
            }
            `$composer`.startReplaceGroup(509260365)
            var rememberedState = `$composer`.rememberedValue()
            // Only the first pass stores the state, so later passes keep the first random item
            // counts.
            if (rememberedState === Composer.Empty) {
                rememberedState = mutableStateOf(pagesScreenStateMock)
                `$composer`.updateRememberedValue(rememberedState)
            }
            val pagesScreenState = rememberedState as MutableState<PagesScreenState>
            `$composer`.endReplaceGroup()
            // For example, dirty 0x2 gives 0x6 or 0x10, which is 0x16; dirty 0x4 gives 0x26.
            screen.Screen(
                screenState = pagesScreenState,
                composer = `$composer`,
                changedFlags = 0x6 or (`$dirty` shl 0x3 and 0x70),
            )
        }
        val endRestartGroup = `$composer`.endRestartGroup()
        if (endRestartGroup != null) {
            // The rerun instance keeps the same screen and the adjusted changed value.
            endRestartGroup.updateScope(
                ScreenWithItemsPreviewRestartBlock(
                    screen = screen,

                    changedFlags = `$changed`),
            )
        }
    }
}
