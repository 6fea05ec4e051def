/*
 * Renders FlowHorizontalBlock in the IDE preview with a hand-filled item and default states, so
 * the block can be checked without a running app. Each mutable state is created inside remember,
 * so it keeps its value across preview recompositions. The event and load-more callbacks are the
 * empty lambdas declared in the sibling preview files of this package.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState

@Preview
@Composable
internal fun PreviewFlowHorizontalBlock() {
    // The constants come first because the padding passed as the last argument depends on their
    // isWideScreen flag.
    val constants = rememberFlowContentHorizontalBlockConstants()
    val state = InfinityBlockState()
    // The arguments are positional, so their order must follow the item state constructor;
    // reordering that constructor would silently shift values between fields of the same type.
    val item = InfinityFlowContentHorizontalBlockItemState(
        null,
        null,
        "Прямо перед глазами ",
        8.7f,
        18,
        "https://thumbs.example/storage8/contents/7/9/b8763b63c206a15e1559e2391a2bf3.png",
        arrayOf("Приключения"),
        null,
        "Карли получает второй шанс на счастье с давней любовью Мэттом, но судьба меняет её планы.",
        "",
        "https://www.video.example/watch/526053",
        266089,
        526053,
        0,
        "https://thumbs.example/storage37/contents/f/f/48c8dfd408968e56daa2fcd5c807ad.jpg",
        "123 сек",
        null,
        73859,
        null
    )
    // The horizontal padding is 400.dp on each side when isWideScreen is true and 16.dp otherwise,
    // so a wide layout gives 800.dp of its width to padding.
    FlowHorizontalBlock(
        state,
        item,
        600.dp,
        0,
        remember {
            mutableStateOf(
                OnStartStopScreenState(0, 0)
            )
        },
        constants,
        previewEventHandler,
        previewLoadMore,
        FlowItemState(),
        0,
        remember { mutableStateOf(ErrorState()) },
        remember { mutableStateOf(FlowRenderedFrameState()) },
        remember { mutableStateOf(FlowVolumeState()) },
        remember {
            mutableStateOf(
                FlowPlayerPositionState()
            )
        },
        remember { mutableStateOf(FlowVideoSizeState()) },
        remember { mutableStateOf(FlowVideoEndState()) },
        false,
        Modifier.padding(horizontal = if (constants.isWideScreen) 400.dp else 16.dp)
    )
}
