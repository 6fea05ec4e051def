/*
 * Defines a fixed sample of the broad poster block for previews, in the Narrow poster type with
 * the Grax variant and Paid status.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock

/**
 * Only title, extra and footer carry text; the aux caption, aux info and details flags are false,
 * and every optional or callback argument not listed keeps its default.
 */
internal val DsKitBroadPosterBlockPreview1 = @Composable  { ->
    DsKitBroadPosterBlock(
        typeIn = DsBroadPosterBlock.Type.Poster.Narrow,
        variantIn = DsBroadPosterBlock.Variant.Grax,
        statusIn = DsBroadPosterBlock.Status.Paid,
        title = "Test title",
        hasExtra = true,
        extra = "Test extra",
        hasAuxCaption = false,
        auxCaption = "",
        hasAuxInfo = false,
        auxInfo = "",
        hasDetails = false,
        details = "",
        footer = "Покупка",
        imageUrl = "",
        ageRating = null,
        textBadge = null,
        textBadgeStyle = null,
        isUpcoming = false,
        isLocked = false,
        testTag = "",
        modifier = Modifier
    )
}
