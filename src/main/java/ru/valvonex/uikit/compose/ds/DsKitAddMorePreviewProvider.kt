package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsAddMore
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.addmore.PreviewItem
import ru.valvonex.uikit.compose.ds.addmore.PreviewItemContainer
import java.util.Locale

internal class DsKitAddMorePreviewProvider(val displayText: Boolean = true) : PreviewParameterProvider<PreviewItemContainer> {

    /**
     * One container per variation, each holding one item per style, so the preview is a grid of
     * variations by styles; 2 variations and 3 styles give 2 containers of 3 items each. Labels are
     * the token objects' names; the first letter of each is title-cased with Locale.ROOT so labels
     * do not change with the device locale.
     */
    override val values: Sequence<PreviewItemContainer> = sequence {
        yieldAll(
            DsAddMore.Variation.all
                .map { variation ->
                    PreviewItemContainer(
                        ImmutableArray(
                            DsAddMore.Style.all
                                .map { style ->
                                    PreviewItem(
                                        variation,
                                        style,
                                        variation::class.simpleName.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                                        style::class.simpleName.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                                        "",
                                        true,
                                        false
                                    )
                                }.toTypedArray()
                        )
                    )
                }
        )
    }

    val backgroundColor = Color(0xFF0D0225)
}
