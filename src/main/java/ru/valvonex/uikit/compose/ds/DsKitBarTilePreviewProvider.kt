/*
 * Supplies Compose preview tooling with nine labelled groups of bar tiles, each group pairing one
 * size key and one style key with three tiles in different states. The values array is built when
 * the provider is constructed. Each entry resolves its keys against the generated DsBarTile lookup
 * tables, falling back to the base size or style when a key is missing. It then wraps three
 * PreviewItem objects in a PreviewItemContainer with the shared vertical spacing. The tooling
 * iterates the resulting sequence and renders one preview per container, in array order; the icon
 * constants at the bottom of the file feed the icon-bearing variants.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBarTile
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTileParams
import ru.valvonex.uikit.compose.ds.bartile.PreviewItem
import ru.valvonex.uikit.compose.ds.bartile.PreviewItemContainer
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Takes displayText as a public constructor property that defaults to true. Adding, removing or
 * reordering preview groups is done only by editing the values array below, since the order of its
 * entries is the order in which the sequence yields them.
 */
class DsKitBarTilePreviewProvider(
    val displayText: Boolean = true,
) : PreviewParameterProvider<PreviewItemContainer> {

    /**
     * Public and identical for every instance; nothing in this class applies it, so it takes
     * effect only where other code reads it from the provider.
     */
    val backgroundColor = Color(0xFF0D0225)
    /**
     * Passed as the spacing of all nine containers, so changing it here changes the gap between
     * tiles in every group at once.
     */
    private val verticalPadding = 4.dp

    /**
     * Initialised eagerly with the instance: every container and item is created in the
     * constructor, and asSequence only wraps the finished array, so iterating does no further work
     * and yields the same objects each time. Each entry calls let on a Pair so the two keys can be
     * destructured once and reused for the lookups, the PreviewItem fields and the label.
     */
    override val values =
        arrayOf(
            Pair("ala", "default").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                // The lookup on the all table can return null for a key it does not hold, in which
                // case a fresh BaseStyle is used; the label below still prints the requested key,
                // so an unknown key renders the base look under that key's name.
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Every container holds three states in the same order: enabled and unselected,
                // enabled and selected, then disabled and unselected; no entry combines disabled
                // with selected. This first group has neither icon nor extra text, so extraText is
                // left empty.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = false, captionText = "Caption here", hasExtra = false, extraText = "")),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = false, captionText = "Caption here", hasExtra = false, extraText = "")),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = false, captionText = "Caption here", hasExtra = false, extraText = "")),
                        )
                    ),
                    spacing = verticalPadding
                )
            },

            Pair("ala", "default").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                // Same keys as the first group, so the two groups differ only in their tile
                // parameters.
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Turns hasExtra on while keeping the icon off, so against the first group it
                // isolates the effect of the extra line in each of the three states.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = false, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us")),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = false, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us")),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = false, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us")),
                        )
                    ),
                    spacing = verticalPadding
                )
            },
            Pair("ala", "default").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Turns the icon on and the extra off. iconName is passed only on entries where
                // hasIcon is true; entries without an icon leave it to the parameter's default.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = false, extraText = "", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = true, captionText = "Caption here", hasExtra = false, extraText = "", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = false, extraText = "", iconName = GIFT_ICON_NAME)),
                        )
                    ),
                    spacing = verticalPadding
                )
            },
            Pair("ala", "default").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Both icon and extra are on, which completes the four on/off combinations of
                // hasIcon and hasExtra for the default style key.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                        )
                    ),
                    spacing = verticalPadding
                )
            },
            Pair("ala", "samsung").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                // From here the style key changes while the size key stays ala, so the size lookup
                // is held constant and only the style lookup differs from the groups above.
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Starts the second style key with both icon and extra on, so its richest layout
                // is shown first.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                        )
                    ),
                    spacing = verticalPadding
                )
            },
            Pair("ala", "samsung").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Icon off and extra on, the same parameters as the second default-style group,
                // which allows a direct comparison of the two styles.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = false, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us")),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = false, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us")),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = false, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us")),
                        )
                    ),
                    spacing = verticalPadding
                )
            },
            Pair("ala", "samsung").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Icon on and extra off, the same parameters as the third default-style group.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = false, extraText = "", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = true, captionText = "Caption here", hasExtra = false, extraText = "", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = false, extraText = "", iconName = GIFT_ICON_NAME)),
                        )
                    ),
                    spacing = verticalPadding
                )
            },
            Pair("ala", "samsung").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // Uses the same parameters as the first group for this style key, with both icon
                // and extra on; this style key has no group with neither icon nor extra.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = true, captionText = "Caption here", hasExtra = true, extraText = "All your base are belong to us", iconName = GIFT_ICON_NAME)),
                        )
                    ),
                    spacing = verticalPadding
                )
            },

            Pair("ala", "mercy").let { (sizeKey, styleKey) ->
                val size = DsBarTile.Size.all[sizeKey] ?: DsBarTile.Size.BaseSize()
                // The mercy key is looked up the same way and falls back to BaseStyle if the table
                // lacks it, while the size key is still ala.
                val style = DsBarTile.Style.all[styleKey] ?: DsBarTile.Style.BaseStyle()
                // The only group with Cyrillic caption and extra text and the filter icon, and its
                // extra line is much longer than in the other groups. That exercises non-Latin
                // glyphs and longer content in all three states.
                PreviewItemContainer(
                    comment = "DsBarTile.Size key=$sizeKey, DsBarTile.Style key=$styleKey",
                    items = ImmutableArray(
                        arrayOf(
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = false, hasIcon = true, captionText = "Фильтры", hasExtra = true, extraText = "Жанры, годы, страны, рейтинг, качество", iconName = FILTER_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = true, isSelected = true, hasIcon = true, captionText = "Фильтры", hasExtra = true, extraText = "Жанры, годы, страны, рейтинг, качество", iconName = FILTER_ICON_NAME)),
                            PreviewItem(size, style, sizeKey, styleKey, DsKitBarTileParams(isEnabled = false, isSelected = false, hasIcon = true, captionText = "Фильтры", hasExtra = true, extraText = "Жанры, годы, страны, рейтинг, качество", iconName = FILTER_ICON_NAME)),
                        )
                    ),
                    spacing = verticalPadding
                )
            }
        ).asSequence()
}

/**
 * Top-level and private to this file, so the class can read it even though it is declared after
 * the class body. It wraps a generated SoleaTypedItem entry in SoleaItem once, and every
 * icon-bearing PreviewItem that names it receives that same instance.
 */
private val GIFT_ICON_NAME = SoleaItem(SoleaTypedItem.gift_16)
/**
 * Used only by the last group; the gift constant serves every other item that has an icon.
 */
private val FILTER_ICON_NAME = SoleaItem(SoleaTypedItem.filter_16)
