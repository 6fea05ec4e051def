/*
 * Shows a single poster in the IDE preview inside a padded row, using the Mavod style and Anbei
 * sizing with the amount badge turned on.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAmountBadge
import ru.valvonex.dskt.generated.organism.DsNoPhotoPersonPoster

@Preview(showBackground = true, name = "No Photo Person Poster anbei")
@Composable
fun DsKitNoPhotoPersonPosterPreview() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        DsKitNoPhotoPersonPoster(
            style = DsNoPhotoPersonPoster.Style.Mavod,
            sizing = DsNoPhotoPersonPoster.Sizing.Anbei,
            hasAmountBadge = true,
            amountBadgeData = AmountBadgeData("42", null, status = DsAmountBadge.Status.Purchased),
            testTag = ""
        )
    }
}
