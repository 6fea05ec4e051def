package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.DsKitTextView

class TvChannelScreen : BaseComposeScreen() {

    @Composable
    fun Landing(tvChannelPlayerScreenState: State<TvChannelPlayerScreenState>, startGradientPadding: Dp) {
        // Height is the screen height minus startGradientPadding, so a 800dp screen with 120dp
        // padding gives a 720dp landing.
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth()
                .height(screenHeightDp() - startGradientPadding),
            contentAlignment = Alignment.TopStart,
        ) {

            // The image is the first child of the Box, so it is drawn beneath the text column that
            // follows. isUsaLanding only selects which drawable is shown.
            val painter = painterResource(if (tvChannelPlayerScreenState.value.isUsaLanding) R.drawable.img_dolores_landing else R.drawable.img_tv_channels_landing)

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title is rendered as empty text rather than skipping the view, so the
                // layout keeps its spacing.
                DsKitTextView(
                    typo = DsTypo.nomira,
                    color = DsColor.sofia.color,
                    automationId = "ChannelPlayer_LandingTitle",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = if (isTabletMode()) 20.dp else 24.dp,
                            top = if (isTabletMode()) 68.dp else 48.dp,
                            end = if (isTabletMode()) 84.dp else 24.dp,
                        ),
                    text = tvChannelPlayerScreenState.value.tvChannelsLandingTitle ?: ""
                )

                DsKitTextView(
                    typo = DsTypo.metioche,
                    color = DsColor.sofiaDere.color,
                    automationId = "ChannelPlayer_LandingDescription",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = if (isTabletMode()) 20.dp else 24.dp,
                            top = if (isTabletMode()) 8.dp else 8.dp,
                            end = if (isTabletMode()) 84.dp else 24.dp,
                        ),
                    text = tvChannelPlayerScreenState.value.tvChannelsLandingDescription ?: ""
                )

                // On tablets the two buttons sit side by side right under the description.
                if (isTabletMode()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        SubscriptionButton()
                        AboutSubscriptionButton()
                    }
                } else {
                    SubscriptionButton()
                    // The Column fills the Box, so weight(1f) takes all remaining height and
                    // pushes AboutSubscriptionButton to the bottom edge on phones.
                    Spacer(modifier = Modifier.recomposeTrafficLight().weight(1f))
                    AboutSubscriptionButton()
                }

                // The Unit key means this runs once when Landing enters composition and is not
                // re-sent on recomposition. It only fires again if Landing leaves and re-enters.
                LaunchedEffect(Unit) {
                    send(ContentEvent.LandingShow)
                }
            }
        }
    }

    @Composable
    fun NextCastData(
        tvChannelPlayerScreenState: State<TvChannelPlayerScreenState>,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) = with(tvChannelPlayerScreenState.value) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.sofia.color,
                automationId = "ChannelPlayer_NextCastTime",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 32.dp, top = if (isTabletMode()) 24.dp else 22.dp)
                    .wrapContentHeight(),
                text = nextCastTime ?: ""
            )

            // The 32dp end padding plus the one-line ellipsis keeps long names from running under
            // the right edge.
            DsKitTextView(
                typo = DsTypo.metioche,
                color = DsColor.sofia.color,
                automationId = "ChannelPlayer_NextCastName",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 32.dp, top = 4.dp, end = 32.dp)
                    .wrapContentHeight(),
                text = nextCastName ?: "",
                maxLines = 1,
                softWrap = true,
                ellipsize = true
            )

            DsKitTextView(
                typo = DsTypo.metioche,
                color = DsColor.sofiaZeton.color,
                automationId = "ChannelPlayer_NextCastGenre",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 32.dp, top = 4.dp, end = 32.dp, bottom = 20.dp)
                    .wrapContentHeight(),
                text = nextCastGenre ?: "",
                maxLines = 1,
                softWrap = true,
                ellipsize = true
            )
        }
    }
}
