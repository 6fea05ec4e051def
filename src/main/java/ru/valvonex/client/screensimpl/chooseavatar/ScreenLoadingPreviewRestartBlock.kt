/*
 * Builds a fixed preview of the screen in its loading look: seven blocks, each marked loading and
 * holding one to six bare items. This state is stored once as remembered state and drawn through
 * screen.Screen. The body is skipped when screen is unchanged and the composer can skip, and
 * afterwards a fresh instance is registered so the group can run again.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState

internal class ScreenLoadingPreviewRestartBlock(
    private val screen: ChooseAvatarComposeScreen,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        var `$composer` = composer
        val `$changed` = updateChangedFlags(changedFlags or 0x1)
        `$composer` = `$composer`.startRestartGroup(31312771)
        var `$dirty` = `$changed`
        // When the bits in 0xe of the incoming flags are clear, the composer is asked whether
        // screen changed: if it did, 0x4 is added, and if not, 0x2.
        if (`$changed` and 0xe == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.changed(screen)) 0x4 else 0x2)
        }
        // Skipping needs dirty and 0xb to equal 0x2; with 0x2 added this holds, but with 0x4 the
        // result is 0 and the body runs.
        if (`$dirty` and 0xb == 0x2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val pagesScreenStateMock = PagesScreenState().apply {
                isLoading = true
                blocks = (0..<7)
                    .map {
                        BlockState().apply {
                            val blockId = it
                            id = blockId
                            isLoading = true
                            title = "Блок $blockId"
                            // Random.nextInt(0, 6) yields 0 to 5, so the inclusive range gives
                            // each block 1 to 6 items, with ids counted from 0.
                            items = (0..
                                Random.nextInt(
                                    0,
                                    6,
                                ))
                                .map {
                                    SectionItemScreenState().apply {
                                        val itemId = it
                                        id =
                                            itemId
                                    }
                                }
                                .toTypedArray()
                        }
                    }
                    .toTypedArray()
            }
            `$composer`.startReplaceGroup(17369611)
            var rememberedState = `$composer`.rememberedValue()
            // Only the first pass stores the state; later passes find it remembered and keep it,
            // so the random item counts stay fixed while the preview stays composed.
            if (rememberedState === Composer.Empty) {
                rememberedState = mutableStateOf(pagesScreenStateMock)
                `$composer`.updateRememberedValue(rememberedState)
            }
            val pagesScreenState = rememberedState as MutableState<PagesScreenState>
            `$composer`.endReplaceGroup()
            // For example, dirty 0x2 shifted left by 3 and masked with 0x70 gives 0x10, so 0x16 is
            // passed; dirty 0x4 gives 0x26.
            screen.Screen(
                screenState = pagesScreenState,
                composer = `$composer`,
                changedFlags = 0x6 or (`$dirty` shl 0x3 and 0x70),
            )
        }
        val endRestartGroup = `$composer`.endRestartGroup()
        if (endRestartGroup != null) {
            // The new instance carries the already adjusted changed value, and setting bit 0x1
            // again on a rerun leaves that value unchanged.
            endRestartGroup.updateScope(
                ScreenLoadingPreviewRestartBlock(
                    screen = screen,

                    changedFlags = `$changed`),
            )
        }
    }
}
