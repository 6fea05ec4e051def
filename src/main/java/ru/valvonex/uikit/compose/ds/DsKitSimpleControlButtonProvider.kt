/*
 * Supplies sample data for Compose previews of the simple control button: a fixed sequence of
 * groups, each pairing a caption with an immutable array of button configurations. Each
 * configuration fixes one size and one style from DsSimpleControlButton, and optionally text, a
 * left icon, a right icon, and the subscription or locked flags. Preview tooling that takes this
 * provider as a parameter source gets one preview per group, so a preview function receives a
 * single container at a time and is responsible for laying out all of that container's items.
 * Nothing here is shared or mutable after construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Being internal, the provider can only be referenced from this module. It yields eight
 * containers: four use style Mox with sizes Acor, Quill, Pyro and Chasm, and four use size Shrub
 * with styles Zilna, Antag, Flir and Gex. Each caption is built from the JVM simple names of the
 * size and style classes, so it reads like "Size: Acor, Style: Mox", and renaming those classes
 * changes the caption. Nothing ties a caption to its items. When a size or style is edited inside
 * a group, the interpolated groupName must be changed to match by hand, or the preview label will
 * describe the wrong variant.
 */
internal class DsKitSimpleControlButtonProvider :
    PreviewParameterProvider<SimpleControlButtonPreviewContainer> {
    /**
     * The sequence is built eagerly when the provider is constructed, since sequenceOf receives
     * already-created containers, so every SoleaItem below exists before any preview reads it. The
     * Acor/Mox group covers the most cases: icon with text, icon alone with text left at its
     * default, an explicit null text, and a download icon tinted with SoleaColors.bypass next to
     * the same icon with no colour argument. The Shrub groups pair a 20-sized left icon with a
     * coloured 12-sized right icon, and the last Flir item sets only isLocked, leaving both icons
     * and text at their defaults.
     */
    override val values: Sequence<SimpleControlButtonPreviewContainer> = sequenceOf(
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Acor::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Mox::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Acor,
                    style = DsSimpleControlButton.Style.Mox,
                    text = "К фильму",
                    leftIcon = SoleaItem(SoleaTypedItem.arrowLeft_8x20)
                ),
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Acor,
                    style = DsSimpleControlButton.Style.Mox,
                    leftIcon = SoleaItem(SoleaTypedItem.arrowLeft_8x20),
                ),
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Acor,
                    style = DsSimpleControlButton.Style.Mox,
                    text = "Загрузить",
                    leftIcon = SoleaItem(SoleaTypedItem.download_20),
                ),
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Acor,
                    style = DsSimpleControlButton.Style.Mox,
                    text = null,
                    leftIcon = SoleaItem(
                        SoleaTypedItem.download_20,
                        SoleaColors.bypass
                    ),
                ),
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Acor,
                    style = DsSimpleControlButton.Style.Mox,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.close_20),
                ),
            ),
        ),
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Quill::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Mox::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Quill,
                    style = DsSimpleControlButton.Style.Mox,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.close_20),
                ),
            ),
        ),
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Pyro::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Mox::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Pyro,
                    style = DsSimpleControlButton.Style.Mox,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.download_20),
                ),
            ),
        ),
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Chasm::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Mox::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Chasm,
                    style = DsSimpleControlButton.Style.Mox,
                    text = "Поделиться",
                    leftIcon = SoleaItem(SoleaTypedItem.share_20),
                ),
            ),
        ),
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Shrub::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Zilna::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Shrub,
                    style = DsSimpleControlButton.Style.Zilna,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.download_20),
                    rightIcon = SoleaItem(SoleaTypedItem.error_12, SoleaColors.white)
                ),
            ),
        ),
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Shrub::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Antag::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Shrub,
                    style = DsSimpleControlButton.Style.Antag,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.download_20),
                    rightIcon = SoleaItem(SoleaTypedItem.warning_12, SoleaColors.hanoi),
                ),
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Shrub,
                    style = DsSimpleControlButton.Style.Antag,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.warning_20),
                ),
            ),
        ),
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Shrub::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Flir::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Shrub,
                    style = DsSimpleControlButton.Style.Flir,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.download_20),
                    rightIcon = SoleaItem(SoleaTypedItem.successFill_12, SoleaColors.green),
                ),
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Shrub,
                    style = DsSimpleControlButton.Style.Flir,
                    text = null,
                    isSubscription = true,
                    leftIcon = SoleaItem(SoleaTypedItem.download_20),
                ),
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Shrub,
                    style = DsSimpleControlButton.Style.Flir,
                    isLocked = true,
                ),
            ),
        ),
        SimpleControlButtonPreviewContainer(
            groupName = "Size: ${DsSimpleControlButton.Size.Shrub::class.java.simpleName}, Style: ${DsSimpleControlButton.Style.Gex::class.java.simpleName}",
            items = ImmutableArray(
                SimpleControlButtonPreviewItem(
                    size = DsSimpleControlButton.Size.Shrub,
                    style = DsSimpleControlButton.Style.Gex,
                    text = null,
                    leftIcon = SoleaItem(SoleaTypedItem.closeCircle_20),
                ),
            ),
        ),
    )
}
