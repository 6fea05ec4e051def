/*
 * Lays out the settings-saved popup: an icon and two texts from string resources, vertically
 * centred in a full-size row with 208 dp padding on each side. JvmName fixes the JVM class that
 * holds these top-level functions as PopupSettingsSavedScreenKt.
 */
@file:JvmName("PopupSettingsSavedScreenKt")

package ru.valvonex.client.screensimpl.screenpopupsettingssaved

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun Screen() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 208.dp, end = 208.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The image still takes 80 dp of row width (56 plus 24 padding), because the offset below
        // only shifts drawing. As a result the text column starts 80 dp after the row start, while
        // the icon is drawn 80 dp further left, inside the side padding.
        Box(modifier = Modifier) {
            Image(
                painter = painterResource(id = R.drawable.bg_popup_acceptedrejected_sawbones),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .width(56.dp)
                    .height(56.dp)
                    // shifted left by the icon width plus its end padding
                    .offset(
                        x = -80.dp,
                        y = 0.dp,
                    ),
                contentScale = ContentScale.FillWidth,
            )
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DsKitTextView(
                modifier = Modifier,
                typo = DsTypo.menippe,
                color = DsColor.sofala.color,
                testTag = "",
                text = stringResource(id = R.string.popup_settings_saved_screen_title_text),
            )
            DsKitTextView(
                modifier = Modifier.padding(top = 8.dp),
                typo = DsTypo.clonia,
                color = DsColor.mexico.color,
                testTag = "",
                text = stringResource(id = R.string.popup_settings_saved_screen_description_text),
            )
        }

    }

}

/**
 * Screen takes no parameters, so the preview can render it directly with only resources needed.
 */
@Preview
@Composable
private fun ScreenPreview() {
    Screen()
}
