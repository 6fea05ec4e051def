/*
 * Builds a fixed set of sample button configurations for Compose preview tooling, grouped into six
 * PreviewItemContainer values. Each sample constructs a PreviewItemConfig from two string keys and
 * copies that config's style, size and both keys into a PreviewItem. Some samples also set a
 * status icon, a loader mode or a background override. Status icons on the "zilna" and "antag"
 * samples take their color from config.style.idleIconColorKey, so it follows the chosen style,
 * while the "flir" samples use the fixed SoleaColors.red or green. Every container reads the same
 * backdrop color and spacing from the companion object, so changing those constants restyles all
 * previews together.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.PreviewItem
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.PreviewItemConfig
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.PreviewItemContainer

class DsKitSimpleControlButtonPreviewProvider : PreviewParameterProvider<PreviewItemContainer> {

    /**
     * Despite the Sequence type, nothing here is lazy: sequenceOf takes its elements as varargs,
     * so every PreviewItemConfig and PreviewItem is created when the provider is constructed, and
     * any exception from building one surfaces there rather than during iteration. Each .let block
     * ties one config to exactly one item, so style, size, sizeName and styleName always come from
     * the same config. The containers group samples by first key: five "acor", then one each of
     * "quill", "pyro" and "chasm", ten "shrub" covering status icons, Progress and Spinner loaders
     * (the Spinner one with a null iconName) and a background override, and two "floret".
     */
    override val values: Sequence<PreviewItemContainer> = sequenceOf(
        PreviewItemContainer(
            comment = "",
            backgroundColor = backgroundColor,
            items = sequenceOf(
                PreviewItemConfig("acor", "mox").let { config ->
                    PreviewItem(
                        captionText = "К фильму",
                        iconName = SoleaTypedItem.back_stb_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                },
                PreviewItemConfig("acor", "mox").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.back_stb_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                },
                PreviewItemConfig("acor", "mox").let { config ->
                    PreviewItem(
                        captionText = "Фильтры",
                        iconName = SoleaTypedItem.filter_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                },
                PreviewItemConfig("acor", "mox").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.filter_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                },
                PreviewItemConfig("acor", "mox").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.close_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                }
            ),
            spacing = spacing
        ),
        PreviewItemContainer(
            comment = "",
            backgroundColor = backgroundColor,
            items = sequenceOf(
                PreviewItemConfig("quill", "mox").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.close_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                }
            ),
            spacing = spacing
        ),
        PreviewItemContainer(
            comment = "",
            backgroundColor = backgroundColor,
            items = sequenceOf(
                PreviewItemConfig("pyro", "mox").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.download_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                }
            ),
            spacing = spacing
        ),
        PreviewItemContainer(
            comment = "",
            backgroundColor = backgroundColor,
            items = sequenceOf(
                PreviewItemConfig("chasm", "mox").let { config ->
                    PreviewItem(
                        captionText = "Поделиться",
                        iconName = SoleaTypedItem.share_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                }
            ),
            spacing = spacing
        ),
        PreviewItemContainer(
            comment = "",
            backgroundColor = backgroundColor,
            items = sequenceOf(
                PreviewItemConfig("shrub", "zilna").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.download_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        statusIconName = SoleaTypedItem.error_12,
                        statusIconColorKey = config.style.idleIconColorKey
                    )
                },
                PreviewItemConfig("shrub", "antag").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.download_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        statusIconName = SoleaTypedItem.error_12,
                        statusIconColorKey = config.style.idleIconColorKey
                    )
                },
                PreviewItemConfig("shrub", "antag").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.warningBlank_12,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        loaderMode = DsLoader.Mode.Progress
                    )
                },
                PreviewItemConfig("shrub", "flir").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.download_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        statusIconName = SoleaTypedItem.paywall_12,
                        statusIconColorKey = SoleaColors.red
                    )
                },
                PreviewItemConfig("shrub", "flir").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.download_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        statusIconName = SoleaTypedItem.successFill_12,
                        statusIconColorKey = SoleaColors.green
                    )
                },
                PreviewItemConfig("shrub", "flir").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.download_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        loaderMode = DsLoader.Mode.Progress
                    )
                },
                PreviewItemConfig("shrub", "flir").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = null,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        loaderMode = DsLoader.Mode.Spinner
                    )
                },
                PreviewItemConfig("shrub", "flir").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.stopLoading_12,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        loaderMode = DsLoader.Mode.Progress
                    )
                },
                PreviewItemConfig("shrub", "flir").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.closeCircle_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        overridenBackgroundColor = overridenBackgroundColor
                    )
                },
                PreviewItemConfig("shrub", "gex").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.closeCircle_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                }
            ),
            spacing = spacing
        ),
        PreviewItemContainer(
            comment = "",
            backgroundColor = backgroundColor,
            items = sequenceOf(
                PreviewItemConfig("floret", "flir").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.closeCircle_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey,
                        overridenBackgroundColor = overridenBackgroundColor
                    )
                },
                PreviewItemConfig("floret", "gex").let { config ->
                    PreviewItem(
                        captionText = "",
                        iconName = SoleaTypedItem.closeCircle_20,
                        style = config.style,
                        size = config.size,
                        sizeName = config.sizeKey,
                        styleName = config.styleKey
                    )
                }
            ),
            spacing = spacing
        ),
    )

    /**
     * Holds values read by all six containers. The companion is initialized with the class, so
     * these are already set when the instance initializer builds values.
     */
    companion object {
        // Passed as spacing to every container. Because the unit is dp, it converts to 4 × density
        // pixels, for example 8 px at density 2.0, rather than a fixed pixel count.
        val spacing = 4.dp
        // Backdrop color passed to every container. Color(Long) reads the literal as ARGB, so the
        // leading FF byte makes it fully opaque.
        val backgroundColor = Color(0xFF0D0225)
        // Given only to the two closeCircle_20 samples keyed "flir", one in the "shrub" container
        // and one in the "floret" container, as overridenBackgroundColor. Each is followed by a
        // "gex" closeCircle_20 sample that omits the override. Like backgroundColor, it is an ARGB
        // literal with an FF alpha byte, so it is fully opaque.
        val overridenBackgroundColor = Color(0xFF312B45)
    }
}
