/*
 * A stateless transform that appends fillMaxWidth to whatever modifier chain it receives.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

private object FillMaxWidthModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
