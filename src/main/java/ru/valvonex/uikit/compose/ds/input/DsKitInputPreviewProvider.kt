/*
 * Supplies preview data for the input component as a fixed list of three preview containers. Each
 * container pairs one DsInput style with one type and holds items that vary the icon type, focus,
 * caption visibility and progress bar. The provider builds every container when it is constructed
 * and exposes them as a sequence in list order, and the preview tooling takes one container per
 * value. Each item sets the look through DsKitInputParams and the content through
 * DsKitInputSettings. Settings that are not passed keep their defaults.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.dskt.generated.organism.DsInput.IconType
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Declared internal, so only this module can name it as a parameter provider. Each yielded
 * DsKitInputPreviewContainer carries a title and an ImmutableArray of items built here. Nothing in
 * this class changes those items after construction. Every item in all three groups sets both icon
 * and buttonIcon, whatever its iconType is. Every item also shares the same caption text, so the
 * groups differ only in style, type, iconType, the flags and placeholder length.
 */
internal class DsKitInputPreviewProvider : PreviewParameterProvider<DsKitInputPreviewContainer> {
    /**
     * Built once, when the provider is created. listOf evaluates all three run blocks eagerly, and
     * asSequence only wraps the finished list. Iterating the sequence more than once therefore
     * yields the same container objects in the same order. To add a preview, add another run block
     * to this list; its position in the list is its position among the yielded values.
     */
    override val values: Sequence<DsKitInputPreviewContainer> =
        listOf(
            run {
                // The first group pairs Style.Xenon with Type.Pascal and covers the four icon
                // types without a Large suffix: None, Icon, Button and Reveal. With two items per
                // icon type, that gives 4 × 2 = 8 items.
                val style = DsInput.Style.Xenon
                val type = DsInput.Type.Pascal

                // The title reads the simple name of the runtime class of each value, not a
                // property of it. Its text therefore depends on how DsInput declares these values,
                // and renaming those classes changes the container title. The same expression
                // repeats in all three groups.
                val title = "Style: ${style::class.java.simpleName}, Type: ${type::class.java.simpleName}"

                // Items come in pairs per icon type, in the order given. The first item of a pair
                // has hasCaption, hasProgressBar and isFocused all false; the second has all three
                // true. Placeholder, caption text and both icons are the same in all eight items,
                // so items differ only in iconType and these three flags. Settings that are not
                // passed, such as isEnabled, isRevealEnabled, withPhoneMask, onButtonClick and
                // wordsMatrixSettings, keep the defaults declared in DsKitInputSettings.
                DsKitInputPreviewContainer(
                    title = title,
                    items = ImmutableArray(arrayOf(
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.None,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.None,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.Icon,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.Icon,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.Button,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.Button,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.Reveal,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.Reveal,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                    ))
                )
            },
            run {
                // The second group pairs Style.Argon with Type.David. It keeps None and uses
                // IconLarge, ButtonLarge and RevealLarge in place of the first group's Icon,
                // Button and Reveal. It again has eight items in off/on pairs.
                val style = DsInput.Style.Argon
                val type = DsInput.Type.David

                val title = "Style: ${style::class.java.simpleName}, Type: ${type::class.java.simpleName}"

                // Apart from iconType, the settings and focus flags here repeat the first group
                // item for item. Any difference between the two groups' previews therefore comes
                // from style, type or the Large icon variants. A change to the shared placeholder
                // or caption must be made in every item of both groups to keep them aligned.
                DsKitInputPreviewContainer(
                    title = title,
                    items = ImmutableArray(arrayOf(
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.None,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.None,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.IconLarge,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.IconLarge,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.ButtonLarge,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.ButtonLarge,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.RevealLarge,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.RevealLarge,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                    ))
                )
            },
            run {
                // The third group pairs Style.Neon with Type.Leblanc and covers only
                // IconWithButton. It has two items in the same off/on pattern: the first unfocused
                // with no caption and no progress bar, the second focused with both.
                val style = DsInput.Style.Neon
                val type = DsInput.Type.Leblanc

                val title = "Style: ${style::class.java.simpleName}, Type: ${type::class.java.simpleName}"

                // Only this group uses the longer placeholder text. It pairs that text with
                // IconWithButton, the one icon type in this file whose name includes both an icon
                // and a button. Caption and icons stay the same as in the other groups.
                DsKitInputPreviewContainer(
                    title = title,
                    items = ImmutableArray(arrayOf(
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.IconWithButton,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba text which is very long",
                                caption = "Минимум 6 символов",
                                hasCaption = false,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = false,
                            ),
                            isFocused = false,
                        ),
                        DsKitInputPreviewItem(
                            params = DsKitInputParams(
                                style = style,
                                type = type,
                                iconType = IconType.IconWithButton,
                            ),
                            settings = DsKitInputSettings(
                                placeholder = "Aboba text which is very long",
                                caption = "Минимум 6 символов",
                                hasCaption = true,
                                icon = SoleaItem(SoleaTypedItem.person_16),
                                buttonIcon = SoleaItem(SoleaTypedItem.search_16),
                                hasProgressBar = true,
                            ),
                            isFocused = true,
                        ),
                    ))
                )
            }
        ).asSequence()
}
