/*
 * Groups a button's title with its design-system size and style into one value.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Stable
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * All properties are read-only, matching the stability promise made to Compose.
 */
@Stable
class ButtonData(
    val title: String,
    val size: DsButton.Size.BaseSize,
    val style: DsButton.Style.BaseStyle,
)
