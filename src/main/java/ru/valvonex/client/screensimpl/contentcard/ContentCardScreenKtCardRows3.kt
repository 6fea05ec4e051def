/*
 * Lays out the rows of a content card inside a LazyListScope, in a fixed order: the main block,
 * the tabs row, the content of the focused tab, a go-up button and a closing spacer. The focused
 * tab index picks one block state from the tab block list. That block's type then selects one of
 * five tab renderers. Each renderer gets the block renderer's own dpad controller, the same scope
 * and that tab index. Before the tab content is built, the remembered indices of the matching dpad
 * page are cleared. State values are read each time invoke runs, so every rebuild follows the
 * current tab and states.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.contentcard.tabsblocks.additionalMaterialsBlock
import ru.valvonex.client.screensimpl.contentcard.tabsblocks.detailsBlock
import ru.valvonex.client.screensimpl.contentcard.tabsblocks.personsBlock
import ru.valvonex.client.screensimpl.contentcard.tabsblocks.seasonsBlock
import ru.valvonex.client.screensimpl.contentcard.tabsblocks.watchAlsoBlock
import ru.valvonex.models.screen.ContentRocketItem
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadPage
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

/**
 * Keeps every value the list content needs as a field, so the same instance can be invoked each
 * time the list is rebuilt. Screen width, height and padding are used only by the tab renderers
 * and the go-up button and spacer.
 */
@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal class ContentCardScreenKtCardRows3(
    private val mainBlock: State<MainBlockState>,
    private val keyToRocketItem: () -> HashMap<Any, ContentRocketItem?>?,
    private val buttonsRowBlock: State<ButtonsRowBlockState>,
    private val dpad: DpadFocusController,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val trailerBlockState: State<TrailerBlockState>,
    private val startStopState: State<OnStartStopScreenState>,
    private val tabBlocksState: State<PapirusState>,
    private val focusedTabIndex: MutableIntState,
    private val tabsFocused: MutableState<Boolean>,
    private val blockRenderer: PapirusBlockRenderer,
    private val ctx: Context,
    private val density: Density,
    private val screenWidth: Dp,
    private val screenHeight: Dp,
    private val paddingStartEnd: Dp,
    private val enableBg: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    /**
     * Adds the items one after another to the given scope; the order of the calls below is the
     * order of the rows on screen.
     */
    override fun invoke(
        scope: LazyListScope
    ) {
        // The main block comes first and gets the states, the key lookup and the fixed string
        // "main_block".
        scope.itemMainBlock(
            dpad,
            mainBlock,
            buttonsRowBlock,
            trailerPlayerState,
            trailerBlockState,
            keyToRocketItem,
            "main_block"
        )
        // The tabs row gets the fixed string "tabs_or_stubs", plus the focused index and the
        // tabs-focused flag, which it shares with the tab content below.
        scope.itemTabs(
            keyToRocketItem,
            "tabs_or_stubs",
            buttonsRowBlock,
            tabBlocksState,
            startStopState,
            dpad,
            focusedTabIndex,
            tabsFocused
        )
        // The EVEN grid type's value, shared by the watch-also, seasons, persons and
        // additional-materials renderers; the details renderer does not take it.
        val sizeType: Int =
            UiKitGridType.EVEN.value
        with(blockRenderer) {
            // The index is read once, so the block lookup, the page clearing and the renderer all
            // use the same tab.
            val tabIndex: Int = focusedTabIndex.intValue
            // An index past the end of the list gives null. For example, with 3 tab blocks and
            // index 5, no block is found and no tab content is added.
            val tabBlock: PapirusBlockState? =
                tabBlocksState.value
                    .tabBlocks
                    .getOrNull(tabIndex)
            // The focused tab's page is rebuilt, so its remembered focus positions are dropped
            mDpad
                .mPages
                .getOrNull(tabIndex)
                ?.let<DpadPage, Unit> {
                    // If there is no page at this index, nothing is cleared.
                    it.lastIndices.clear()
                }
            val blockType: BlockType? =
                tabBlock
                    ?.blockType
            // Maps the block type to 0–4. A null block, or any other type, gives -1, which matches
            // no branch, so only the tab content is left out. Each state must be of the class its
            // blockType names, or the cast in its branch throws ClassCastException.
            when (when (blockType) {
                null -> -1
                else ->
                    when (blockType) {
                        BlockType.DETAILS_BLOCK ->
                            0
                        BlockType.WATCH_ALSO_BLOCK ->
                            1
                        BlockType.SEASONS_BLOCK ->
                            2
                        BlockType.PERSONS_BLOCK ->
                            3
                        BlockType.ADDITIONAL_MATERIALS ->
                            4
                        else ->
                            -1
                    }
            }) {
                // All renderers receive the context, density, dpad controller, scope, start/end
                // padding, tab index and key lookup, but in a different argument order for each.
                0 ->
                    detailsBlock(
                        ctx,
                        density,
                        (tabBlock
                            as DetailsBlockState),
                        mDpad,
                        paddingStartEnd,
                        scope,
                        tabIndex,
                        keyToRocketItem
                    )

                // Watch-also and persons take both screen width and height; seasons and additional
                // materials take only the height.
                1 ->
                    watchAlsoBlock(
                        ctx,
                        density,
                        (tabBlock
                            as WatchAlsoBlockState),
                        sizeType,
                        mDpad,
                        scope,
                        screenWidth,
                        screenHeight,
                        paddingStartEnd,
                        tabIndex,
                        keyToRocketItem
                    )

                2 ->
                    seasonsBlock(
                        ctx,
                        density,
                        sizeType,
                        (tabBlock
                            as SeasonsBlockState),
                        mDpad,
                        screenHeight,
                        scope,
                        paddingStartEnd,
                        tabIndex,
                        keyToRocketItem
                    )

                3 ->
                    personsBlock(
                        (tabBlock
                            as PersonsBlockState),
                        ctx,
                        density,
                        sizeType,
                        mDpad,
                        scope,
                        paddingStartEnd,
                        screenWidth,
                        screenHeight,
                        tabIndex,
                        keyToRocketItem
                    )

                4 ->
                    additionalMaterialsBlock(
                        ctx,
                        density,
                        (tabBlock
                            as AdditionalMaterialsBlockState),
                        sizeType,
                        mDpad,
                        scope,
                        paddingStartEnd,
                        screenHeight,
                        tabIndex,
                        keyToRocketItem
                    )
            }
        }
        // Comes after the tab content. It reads the same focused index and tab state and can
        // change the shared enableBg flag.
        scope.itemGoUpButton(
            focusedTabIndex,
            tabBlocksState,
            buttonsRowBlock,
            paddingStartEnd,
            enableBg,
            dpad
        )
        // The spacer is always the last item and is sized using the screen height.
        scope.itemSpacer(
            tabBlocksState,
            focusedTabIndex,
            dpad,
            screenHeight
        )
    }
}
