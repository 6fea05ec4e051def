/*
 * Draws a full-width header on the DsColor.varna background. It stacks two design-system text
 * lines: the person's name, then the person_added_to_favorites string resource. Both lines use the
 * same text color and 4dp bottom spacing. The caller chooses the horizontal padding, while the top
 * padding is fixed at 24dp and the bottom at 8dp.
 */
package ru.valvonex.client.screensimpl.person

import ru.valvonex.client.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
private fun Header(personName: String?, paddingStartEnd: Dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(DsColor.varna.color)
    ) {
        // The padding sits on the inner column, so the background behind it still fills the whole
        // box width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = paddingStartEnd, top = 24.dp, end = paddingStartEnd, bottom = 8.dp)
        ) {
            DsKitTextView(
                typo = DsTypo.menippe,
                color = DsColor.sofala.color,
                modifier = Modifier.padding(bottom = 4.dp),
                text = personName ?: ""
            )
            DsKitTextView(
                typo = DsTypo.clymenti,
                color = DsColor.sofala.color,
                modifier = Modifier.padding(bottom = 4.dp),
                text = stringResource(R.string.person_added_to_favorites)
            )
        }
    }
}
