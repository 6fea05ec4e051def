/*
 * Draws a full-width section title, aligned top-start with 24dp above it, that the settings
 * sections place before their rows.
 */
package ru.valvonex.client.screensimpl.settings.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    testTag: String = "",
) {
    // The caller's modifier comes first in the chain, so its padding lies outside the built-in
    // 24dp top padding. wrapContentHeight lets the height follow the text.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(
                top = 24.dp,
            )
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The typography is chosen on every composition from isWideScreen(), so the same header
        // uses crephusa on wide screens and melia otherwise, while the color stays fixed.
        DsKitTextView(
            typo = if (isWideScreen()) DsTypo.crephusa else DsTypo.melia,
            color = DsColor.sofia.color,
            text = text,
            testTag = testTag,
        )
    }
}
