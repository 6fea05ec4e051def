/*
 * Shows a quality option type as a single centred row: a 20dp icon followed by a styled text
 * label. Both the icon and the label are picked by the same two-way split: EST gets the payment
 * icon and the type_est string, and every other type gets the rent icon and the type_rent string.
 * The icon is drawn only after its painter reports that it has loaded.
 */
package ru.valvonex.client.screensimpl.screenchoosecontentquality.optionsrow

import ru.valvonex.client.R

import android.content.res.Resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun CustomIconedText(
    resources: Resources,
    type: QualityOption.Type
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any type other than EST, including types added later, falls into the else branch and is
        // shown as rent.
        val item: SoleaItem = when (type) {
            QualityOption.Type.EST -> SoleaItem(SoleaTypedItem.payment_20, SoleaColors.axum)
            else -> SoleaItem(SoleaTypedItem.rent_20, SoleaColors.axum)
        }
        val itemPainter = rememberSoleaPainter(item, 1f)
        // The icon is shown only once its bitmap has been loaded
        if (itemPainter.isLoaded) {
            // The 4dp end padding is the only gap between icon and text, so while the icon is not
            // loaded the text starts at the row's edge.
            Image(
                painter = itemPainter,
                contentDescription = "icon",
                modifier = Modifier.padding(end = 4.dp).size(20.dp)
            )
        }
        // The third argument is built from paidTypeName, so each type gets its own value, such as
        // "header_text_" followed by that name.
        DsKitTextView(
            typo = DsTypo.amete,
            color = DsColor.sofia.color,
            "header_text_${type.paidTypeName}",
            text = when (type) {
                QualityOption.Type.EST -> {
                    resources.getString(R.string.type_est)
                }

                else -> {
                    resources.getString(R.string.type_rent)
                }
            }
        )
    }
}
