package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitProgressBar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

class TvChannelScreen : BaseComposeScreen() {

    // One program row: start time on the left, then title with the on-air icon,
    // the category and, for the program on air, its progress.
    @Composable
    fun ProgramItem(state: TvChannelProgramItemState) {
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // One typography is shared by the time, title and category so they match.
            val typo = DsTypo.metioche
            // A missing start time shows as an empty string, so the row keeps its layout. Programs
            // not on air are drawn at half alpha.
            DsKitTextView(
                typo,
                if (state.isOnAir) DsColor.sofia.color else DsColor.sofia.color.copy(alpha = 0.5f),
                "ChannelPlayer_TimeInProgram",
                Modifier.recomposeTrafficLight().wrapContentSize(),
                text = state.programStartTime ?: "",
            )
            Column {
                Row(modifier = Modifier.recomposeTrafficLight().fillMaxWidth()) {
                    // weight(1f, true) gives the title all width left after the icon, so the icon
                    // stays at the row's end. wrapContentWidth(Alignment.Start) keeps a short
                    // title at the start of that slot.
                    DsKitTextView(
                        typo,
                        if (state.isOnAir) DsColor.sofia.color else DsColor.sofia.color.copy(alpha = 0.5f),
                        "ChannelPlayer_TitleInProgram",
                        Modifier
                            .recomposeTrafficLight()
                            .wrapContentWidth(Alignment.Start)
                            .padding(start = 8.dp, end = 8.dp)
                            .weight(1f, true),
                        text = state.programTitle ?: "",
                    )
                    if (state.isOnAir) {
                        Image(
                            painter = rememberSoleaPainter(
                                SoleaItem(SoleaTypedItem.onAir_20, SoleaColors.tbilisi),
                                1.0f,
                            ),
                            contentDescription = null,
                            modifier = Modifier.recomposeTrafficLight().wrapContentSize(),
                        )
                    }
                }
                // The category colour differs on air (sofiaHemza) from the rest (sofiaNeba), not
                // just by alpha.
                DsKitTextView(
                    typo,
                    (if (state.isOnAir) DsColor.sofiaHemza else DsColor.sofiaNeba).color,
                    "ChannelPlayer_GenreInProgram",
                    Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize()
                        .padding(start = 8.dp, end = 8.dp),
                    text = state.programCategory ?: "",
                )
                if (state.isOnAir) {
                    // programProgress is scaled from 0–100 to the 0–1 fraction the bar takes, so
                    // 45 becomes 0.45. The bar is drawn only for the program on air.
                    DsKitProgressBar(
                        state.programProgress / 100.0f,
                        "ChannelPlayer_ProgressInProgram",
                        Modifier
                            .recomposeTrafficLight()
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        style = DsProgressBar.Style.Bunbu,
                    )
                }
            }
        }
    }
}
