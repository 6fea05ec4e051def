/*
 * Draws either a widget's picture or its white-tinted icon through a remembered painter chosen by
 * the widget type, and emits nothing for any other type.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.landing.IconWidgetType
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun IconWidgetImage(
    widget: IconWidget,
    description: String?,
    modifier: Modifier = Modifier,
) {
    val painter =
        when (widget.type) {
            // A missing name falls back to SoleaItem.NOTHING, so a painter is still created.
            IconWidgetType.PICTURE -> rememberSoleaPainter(widget.picture_name?.let {
                SoleaItem.pictureOf(it)
            } ?: SoleaItem.NOTHING, 1f)
            IconWidgetType.ICON -> rememberSoleaPainter(
                widget.icon_name?.let { SoleaItem.iconOf(it, SoleaColors.white) }
                    ?: SoleaItem.NOTHING,
                1f
            )

            else -> null
        }

    painter?.let {
        // The Image is emitted only once the painter reports it has loaded, so nothing is placed
        // in the layout while loading.
        if (it.loadState.isLoaded) {
            Image(
                painter = it,
                contentDescription = description,
                modifier = modifier,
            )
        }
    }
}
