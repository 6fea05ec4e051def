package ru.valvonex.client.screensimpl.tvchannels

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.isWideTabletMode
import ru.valvonex.uikit.compose.ds.DsKitTextView

class TvChannelScreen(
    bundle: Bundle? = null,
) : BaseComposeScreen<StateTvChannel, EventTvChannel, InteractorTvChannel, RouterTvChannel, TvChannelScreenParams>(bundle) {

    // Cast description panel: thumbnail on tablets, then the title and the description text.
    @Composable
    fun Description(
        state: State<TvChannelPlayerScreenState>,
    ) {
        // Read once per composition. The same snapshot supplies the effect key and the description
        // text.
        val currentScreenState = state.value
        val castName = currentScreenState.channelCastName
        // Keyed on the cast name, so the effect restarts only when the cast changes, and the
        // running coroutine is cancelled first. It gets the State holder rather than a snapshot,
        // so it can read later values.
        LaunchedEffect(castName) {
            descriptionEffect(state)
        }

        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .background(DsColor.metz.color, RectangleShape)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The thumbnail is shown only in tablet modes. On phones the text column fills the
            // whole row.
            if (isTabletMode()) {
                // Stays IntSize.Zero until the first layout pass. onSizeChanged then writes the
                // measured size, and the painter gets it as parentSize.
                val imageSize = remember { mutableStateOf(IntSize.Zero) }
                // Row weights add up to 1.0: wide tablet 0.29 image + 0.71 text, other tablets 0.5
                // + 0.5. Phones have no image, and the column takes 1.0.
                Image(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(256.dp)
                        .height(142.dp)
                        .weight(if (isWideTabletMode()) 0.29f else 0.5f)
                        .padding(start = 32.dp, top = 24.dp, end = 12.dp, bottom = 24.dp)
                        .onSizeChanged(remember { { size: IntSize -> imageSize.value = size } }),
                    painter = rememberImageFetcherPainter(
                        imageUrls = state.value.thumbUrl.orEmpty(),
                        1.0f,
                        parentSize = imageSize
                    ), contentDescription = null
                )
            }

            // The weight must match the image weight above. If they stop adding up to 1.0, the row
            // is split differently.
            Column(
                Modifier
                    .recomposeTrafficLight()
                    .weight(
                        if (isWideTabletMode()) 0.71f
                        else if (isTabletMode()) 0.5f
                        else 1.0f
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // On tablets the 12dp start padding plus the image's 12dp end padding gives a 24dp
                // gap, matching the phone's start inset.
                DsKitTextView(
                    id = LocalScreen.current.format("CastDetailTitle"),
                    text = stringResource(R.string.premiere_info),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .then(
                            if (isWideTabletMode()) {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(start = 12.dp, top = 16.dp, end = 32.dp)
                            } else if (isTabletMode()) {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(start = 12.dp, top = 24.dp, end = 32.dp)
                            } else {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                            }
                        ),
                    typo = DsTypo.oronia,
                    color = DsColor.sofia.color
                )

                // Added to the description's bottom padding so the text ends above the tab bar.
                // For example, a tab bar height of 56 gives 80dp of bottom padding.
                val tabBarHeight = LocalTabBarSettings.current.tabBarHeight

                // A null description is shown as an empty string, so the view keeps its padding.
                DsKitTextView(
                    id = "ChannelPlayer_CastDetailDescription",
                    text = currentScreenState.currentCastDetailDescription.orEmpty(),
                    modifier =
                    Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .then(
                            if (isTabletMode()) {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(
                                        start = 12.dp,
                                        top = 8.dp,
                                        end = 32.dp,
                                        bottom = 24.dp + tabBarHeight.dp
                                    )
                            } else {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(
                                        start = 24.dp,
                                        top = 16.dp,
                                        end = 24.dp,
                                        bottom = tabBarHeight.dp + 24.dp
                                    )
                            }
                        )
                    ,
                    typo = DsTypo.metioche,
                    color = DsColor.sofia.color
                )
            }
        }
    }

}
