/*
 * Draws the audio screen as one lazy column of blocks, each block state shown by its own
 * composable. ScreenContent collects the screen state and the app session state from the flow
 * provider and passes both to Screen. Screen works out column span and bottom padding from the
 * screen width, hooks the list's scroll state into the tab bar and renders one AudioBlock per
 * item. AudioBlock provides the block's id, row and span through LocalAudioBlockParams before
 * choosing the composable by state type.
 */
package ru.valvonex.client.screensimpl.audio

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.audio.blocks.AudioCollectionBlock
import ru.valvonex.client.screensimpl.audio.blocks.AudioUnfinishedBlock
import ru.valvonex.client.screensimpl.audio.blocks.HydraBlock
import ru.valvonex.client.screensimpl.audio.blocks.PromoBlock
import ru.valvonex.client.screensimpl.audio.blocks.SausageBlock
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.models.screen.state.audio.AudioScreenState
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.models.screen.state.audio.EmptyAudioBlockState
import ru.valvonex.models.screen.state.audio.PromoBlockState
import ru.valvonex.models.screen.state.audio.SausageBlockState
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockState
import ru.valvonex.models.screen.state.audio.AudioCollectionBlockState
import ru.valvonex.models.screen.state.audio.HydraBlockState
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp

/**
 * Composables read this all-zero default when no AudioBlock above them has provided a value.
 */
val LocalAudioBlockParams = compositionLocalOf { AudioBlockParams() }

class AudioScreen @Inject constructor(

) : BaseComposeScreen(AudioScreenPresenter::class.java) {

    @Composable
    fun Screen(
    stateFlow: State<AudioScreenState>,
    appSessionStateFLow: State<OnStartStopScreenState>,
    ) {
    val grid = DsGridTypes.AUDIO_GRID.getGrid()

    val state = rememberLazyListState()
    val tabBarSettings = LocalTabBarSettings.current
    // Runs on every composition, handing this list's scroll state to the tab bar settings.
    tabBarSettings.updateScrollableState(state)

    val screenWidth = screenWidthDp()
    // Narrower screens give each block a wider column span
    val colSpan: Int = remember(screenWidth) {
            // Worked example: a 400dp-wide phone gets 3, a 700dp screen gets 2, and 744dp or wider
            // gets 1; remembered per width, so it is recomputed only when the width changes.
            when {
                screenWidth < 600.dp -> 3
                screenWidth < 744.dp -> 2
                else -> 1
            }
    }

    // Delegated read, so Screen recomposes whenever the state's value changes.
    val screenData by stateFlow
    val blocks = screenData.items

    // Same 744dp threshold as the span: 48dp under each block on wide screens, 40dp otherwise.
    val defaultBottomBlockPadding = if(screenWidthDp() >= 744.dp) 48.dp else 40.dp

    CompositionLocalProvider(LocalGrid provides grid) {

    // A promo block at the top gets no status bar inset, so it starts at the very top of the list;
    // any other first block, or an empty list, gets the status bar height.
    val statusBarHeight = if(blocks.firstOrNull() is PromoBlockState)
        0.dp
    else
        statusBarHeightDp().dp

    // Bottom padding equal to the tab bar height lets the last block scroll clear of the tab bar.
    val contentPadding = PaddingValues(
        top = statusBarHeight,
        bottom = tabBarSettings.tabBarHeight
    )

    LazyColumn(
        modifier = Modifier
            .recomposeTrafficLight()
            .testTag(LocalScreen.current.format("LazyColumn")),
        state = state,
        contentPadding = contentPadding
    ) {
        // Each block is keyed by its id together with its position, so keys stay stable when a
        // block's state changes and stay unique within the list.
        items(
            blocks.size,
            key = { index ->
                "${blocks[index].id}_$index"
            },
            contentType = { null }
        ) { index ->
            val state: BaseAudioBlockState = blocks[index]
            // The list index doubles as the block's row position in LocalAudioBlockParams.
            AudioBlock(
                state = state,
                appSessionStateFLow = appSessionStateFLow,
                index = index,
                colSpan = colSpan,
                defaultBottomBlockPadding = defaultBottomBlockPadding
            )
        }
    }
    }
    }

    /**
     * The modifier passed in is applied only to promo, sausage and unfinished blocks; collection
     * and hydra blocks get a new modifier of their own.
     */
    @Composable
    fun AudioBlock(
        state: BaseAudioBlockState,
        appSessionStateFLow: State<OnStartStopScreenState>,
        index: Int,
        colSpan: Int,
        defaultBottomBlockPadding: Dp,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) {
        // Tablet mode changes only the sausage block's padding: 40dp top and 32dp bottom on
        // tablets, 12dp and 24dp otherwise.
        val tabletMode = isTabletMode()
        val params = AudioBlockParams(blockId = state.id, rowPos = index, itemColumnSpan = colSpan)
        // Every composable inside reads this block's id, row and span from LocalAudioBlockParams.
        CompositionLocalProvider(LocalAudioBlockParams provides params) {
        // An empty block state draws nothing; promo blocks get no padding here.
        when (state) {
            is PromoBlockState -> PromoBlock(
                state,
                appSessionStateFLow,
                modifier.testTag(LocalScreen.current.format("PromoBlock"))
            )

            is SausageBlockState -> SausageBlock(
                state,
                appSessionStateFLow,
                modifier.padding(
                    top = if (tabletMode) 40.dp else 12.dp,
                    bottom = if (tabletMode) 32.dp else 24.dp
                )
            )

            is AudioUnfinishedBlockState -> AudioUnfinishedBlock(
                state,
                appSessionStateFLow,
                modifier.padding(bottom = defaultBottomBlockPadding)
            )

            is AudioCollectionBlockState -> AudioCollectionBlock(
                state,
                appSessionStateFLow,
                Modifier.recomposeTrafficLight().padding(bottom = defaultBottomBlockPadding)
            )

            is HydraBlockState -> HydraBlock(
                state,
                appSessionStateFLow,
                Modifier.recomposeTrafficLight().padding(bottom = defaultBottomBlockPadding)
            )

            is EmptyAudioBlockState -> {
            }
        }
    }
    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Each flow shows its initial value until it first emits: a default AudioScreenState and a
        // session state built from two zeros.
        Screen(
            stateFlow = flowProvider.ofType(AudioScreenState::class.java).collectAsState(initial = AudioScreenState()),
            appSessionStateFLow = flowProvider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(initial = OnStartStopScreenState(0, 0))
        )

    }

    override val isScrollable: Boolean
        get() = true
}
