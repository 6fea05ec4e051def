package ru.valvonex.client.screensimpl.tvchannels

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

class TvChannelScreen @Inject constructor() : BaseComposeScreen<TvChannelScreenPresenter>(
    presenterClass = TvChannelScreenPresenter::class.java,
) {

    @Composable
    fun AboutSubscriptionButton() = DsKitButton(
        onClick = ::aboutSubscriptionAction,
        content = AnnotatedString(stringResource(R.string.tv_channels_subscription_offers)),
        testTag = LocalScreen.current.format("AboutSubscriptionButton"),
        size = DsButton.Size.Shinnok,
        style = DsButton.Style.Makoto,
        modifier = Modifier
            .recomposeTrafficLight()
            .wrapContentSize()
            .then(
                if (isTabletMode()) {
                    // Tablets get only start and top padding, with no end or bottom inset.
                    val startPadding = 24.dp
                    val topPadding = 32.dp
                    Modifier
                        .recomposeTrafficLight()
                        .padding(start = startPadding, top = topPadding)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val startPadding = 24.dp
                    val topPadding = 16.dp
                    val endPadding = 24.dp
                    // On API 35 and newer the bottom padding clears the tab bar height plus 24 dp.
                    // For example, a tab bar height of 56 gives 80 dp. Older phones use a fixed 32
                    // dp instead.
                    val bottomPadding = LocalTabBarSettings.current.tabBarHeight.dp + 24.dp
                    Modifier.recomposeTrafficLight()
                        .padding(start = startPadding, top = topPadding, end = endPadding, bottom = bottomPadding)
                } else {
                    val startPadding = 24.dp
                    val topPadding = 16.dp
                    val endPadding = 24.dp
                    val bottomPadding = 32.dp
                    Modifier.recomposeTrafficLight()
                        .padding(start = startPadding, top = topPadding, end = endPadding, bottom = bottomPadding)
                }
            ),
    )

    /**
     * channelCastTimeHeight has no default and follows defaulted parameters, so callers must pass
     * it by name. If channelCastNameHeight is left at its default, the name height is written to
     * local state that the caller cannot read.
     */
    @Composable
    fun CastData(
        channelInfoState: State<TvChannelInfoState>,
        channelCastState: State<TvChannelPlayerScreenState>,
        mode: State<TvPlayerModeState>,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
        channelCastNameHeight: MutableState<Float?> = remember { mutableStateOf(null) },
        channelCastTimeHeight: MutableState<Float?>
    ) = Column(
        modifier = modifier.fillMaxWidth(fraction = 1f).wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The channel name row exists only in fullscreen, so the cast name is the first line in
        // other modes.
        if (mode.value.isFullscreen) {
            DsKitTextView(
                text = channelInfoState.value.channelName.orEmpty(),
                textStyle = DsTypo.metioche,
                color = DsColor.sofia.color,
                testTag = "ChannelPlayer_ChannelName",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = 32.dp,
                        top = 12.dp,
                        end = 32.dp,
                        bottom = 4.dp
                    )
                    .fillMaxWidth(fraction = 1f).wrapContentHeight(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
            )
        }

        // The measured height is stored in pixels, not dp. Padding is applied before
        // onGloballyPositioned, so the reported size excludes it. The listener is remembered per
        // state object, so it is only recreated when a different MutableState is passed in.
        DsKitTextView(
            text = channelCastState.value.channelCastName.orEmpty(),
            textStyle = DsTypo.metioche,
            color = DsColor.sofia.color,
            testTag = LocalScreen.current.format("CastName"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    start = 32.dp,
                    end = 32.dp
                )
                .wrapContentHeight()
                .onGloballyPositioned(remember(channelCastNameHeight) {
                    { coordinates: LayoutCoordinates -> channelCastNameHeight.value = coordinates.size.height.toFloat() }
                }),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
        )


        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 4 dp top padding sits before onGloballyPositioned, so channelCastTimeHeight
            // excludes it. There is no maxLines here, so the time can wrap onto several lines
            // while the genre beside it is cut to one line with an ellipsis.
            DsKitTextView(
                text = channelCastState.value.channelCastTime.orEmpty(),
                textStyle = DsTypo.metioche,
                color = Color(0xFF9891CF),
                testTag = "ChannelPlayer_CastTime",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = 32.dp,
                        top = 4.dp
                    )
                    .wrapContentSize()
                    .onGloballyPositioned(remember(channelCastTimeHeight) {
                        { coordinates: LayoutCoordinates -> channelCastTimeHeight.value = coordinates.size.height.toFloat() }
                    }),
            )

            DsKitTextView(
                text = channelCastState.value.channelCastGenre.orEmpty(),
                textStyle = DsTypo.metioche,
                color = Color(0xFF9891CF),
                testTag = "ChannelPlayer_CastGenre",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = 8.dp,
                        end = 32.dp,
                        top = 4.dp
                    )
                    .wrapContentSize(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
            )
        }
    }
}
