/*
 * Renders a left-aligned help block from three string resources: one line in the melia style with
 * the sofia colour, then, 12 dp lower, a fixed-height column with two lines in the metioche style
 * with the axum colour. The wording of each line lives in the resources, not in this code.
 */
package ru.valvonex.client.screensimpl.help.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * The caller's modifier is applied only to the outer column. The inner column starts from a fresh
 * Modifier, so caller padding or size never reaches it.
 */
@Composable
internal fun HelpLogInfo(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DsKitTextView(
            text = stringResource(R.string.help_standby_about),
            typo = DsTypo.melia,
            color = DsColor.sofia.color,
        )
        // The 40 dp height is fixed and does not grow, so both lines must fit in it even with long
        // translations or a large font scale.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .height(40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DsKitTextView(
                text = stringResource(R.string.help_standby_log),
                typo = DsTypo.metioche,
                color = DsColor.axum.color,
            )
            DsKitTextView(
                text = stringResource(R.string.help_standby_log2),
                typo = DsTypo.metioche,
                color = DsColor.axum.color,
            )
        }
    }
}
