/*
 * Feeds Compose preview tooling a fixed catalogue of DsButton variants, one preview entry per
 * button style. The data is nested in three levels. A NamedStyle pairs a style with a background
 * colour and a list of NamedSize entries. Each NamedSize pairs a size with a list of SizeArgs.
 * Each SizeArgs holds the per-button options. Nothing here renders or checks the combinations: a
 * preview composable that takes this provider receives one NamedStyle at a time and has to walk
 * its sizes and each size's subset itself to draw the buttons. All of the data is built when the
 * provider is created and is never changed afterwards.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * The type argument is NamedStyle, not a single button, so the preview tooling makes one preview
 * per style, and every size and variant of that style must fit inside that one preview. Because
 * values is a sequence of 19 NamedStyle entries, the preview count comes out as 19. The order of
 * those entries is the order the tooling indexes them in. To cover a new style, append a
 * NamedStyle to values. To cover another look of an existing style, add a SizeArgs to the matching
 * subset; the preview count stays the same.
 */
class DsKitButtonPreviewProvider : PreviewParameterProvider<DsKitButtonPreviewProvider.NamedStyle> {

    /**
     * Groups everything shown for one DsButton style. The sizes list keeps declaration order, and
     * each entry lists the sizes tried with that style, so a size missing here is simply not
     * previewed for this style. The background defaults to black, and Eri is the only entry in
     * values that overrides it, with white. Every NamedStyle in values has at least one size, and
     * every size has at least one SizeArgs, so a consumer that draws a header per style or per
     * size never gets an empty group from this data.
     */
    data class NamedStyle(
        val style: DsButton.Style.BaseStyle,
        val sizes: List<NamedSize>,
        val background: Color = Color.Black,
    )

    /**
     * Ties one DsButton size to the variants drawn at that size within the enclosing style. The
     * same size object appears under several styles with different subsets. For example, Motaro
     * has six SizeArgs under Kioshi and also six under Ran, but the lists differ: Ran adds bulb
     * variants and drops the centred-text-only and centred-badge cases. So the subset describes a
     * style-and-size pair, not the size alone. Ran and Eri carry identical size lists and subsets;
     * only the background differs.
     */
    data class NamedSize(
        val size: DsButton.Size.BaseSize,
        val subset: List<SizeArgs>,
    )

    /**
     * Holds the per-button switches. With no arguments it is the plainest button: no bulb, NoIcon,
     * no badge, left-aligned text, and null width and primaryText. This is why every entry marked
     * NoIcon below is just SizeArgs(). Entries only name the fields they change, so each one reads
     * as a difference from that baseline. A width is set only in a few cases. 100.dp pairs with
     * OnlyLoader, under Kioshi and Makoto Sybre, Etose Sindel and Tefumi Sheeva. 200.dp pairs with
     * a primaryText, in the Kioshi and Makoto Cyrax entries. Everywhere else the width stays null.
     * badgeText is always the same short string wherever it is set. As a data class, two SizeArgs
     * with the same fields compare equal.
     */
    data class SizeArgs(
        val hasBulb: Boolean = false,
        val iconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon,
        val badgeText: String? = null,
        val textAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Left,
        val width: Dp? = null,
        val primaryText: AnnotatedString? = null,
    )

    /**
     * The arguments to sequenceOf are evaluated immediately, so all NamedStyle, NamedSize and
     * SizeArgs objects exist as soon as the provider is constructed; iterating the sequence builds
     * nothing further. For a sense of size, Kioshi alone lists nine sizes with 6, 4, 2, 3, 3, 1,
     * 2, 1 and 3 variants, which is 25 buttons in its single preview. The last few styles have one
     * to three small subsets each. The final Toshi entry has no section header comment. It repeats
     * one primaryText across six sizes with every other option left at its default, so only the
     * size varies. The Messenger, Telegram and Viber entries each use their own style name as the
     * primaryText.
     */
    override val values = sequenceOf(
        // ---- Тема Kioshi
        NamedStyle(
            style = DsButton.Style.Kioshi,
            sizes = listOf(

                /// Motaro subset
                NamedSize(
                    size = DsButton.Size.Motaro,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        // TextAlign Center
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, textAlign = DsButton.TextAlign.Center),
                        SizeArgs(textAlign = DsButton.TextAlign.Center),
                        SizeArgs(badgeText = "14", textAlign = DsButton.TextAlign.Center),
                    )
                ),

                /// Shinnok subset
                NamedSize(
                    size = DsButton.Size.Shinnok,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        // TextAlign Center
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, textAlign = DsButton.TextAlign.Center),
                    )
                ),

                /// Sindel subset
                NamedSize(
                    size = DsButton.Size.Sindel,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                    )
                ),

                /// Cyrax subset
                NamedSize(
                    size = DsButton.Size.Cyrax,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        // TextAlign Center + PrimaryText
                        SizeArgs(
                            iconMode = DsButton.IconMode.WithIcon,
                            textAlign = DsButton.TextAlign.Center,
                            width = 200.dp,
                            primaryText = AnnotatedString("Button text"),
                        ),
                    )
                ),

                /// Sybre subset
                NamedSize(
                    size = DsButton.Size.Sybre,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(),
                        // With Width (100)
                        SizeArgs(iconMode = DsButton.IconMode.OnlyLoader, width = 100.dp),
                    )
                ),

                /// Merce subset
                NamedSize(
                    size = DsButton.Size.Merce,
                    subset = listOf(
                        SizeArgs(textAlign = DsButton.TextAlign.Center),
                    )
                ),

                /// Pest subset
                NamedSize(
                    size = DsButton.Size.Pest,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(),
                    )
                ),

                /// Sheeva subset
                NamedSize(
                    size = DsButton.Size.Sheeva,
                    subset = listOf(
                        SizeArgs(),
                    )
                ),

                /// Kabal subset
                NamedSize(
                    size = DsButton.Size.Kabal,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                    )
                ),
            )
        ),

        // ---- Тема Ran
        NamedStyle(
            style = DsButton.Style.Ran,
            sizes = listOf(

                /// Motaro subset
                NamedSize(
                    size = DsButton.Size.Motaro,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                        // TextAlign Center
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true, textAlign = DsButton.TextAlign.Center),
                    )
                ),

                /// Shinnok subset
                NamedSize(
                    size = DsButton.Size.Shinnok,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Sindel subset
                NamedSize(
                    size = DsButton.Size.Sindel,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Cyrax subset
                NamedSize(
                    size = DsButton.Size.Cyrax,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Kabal subset
                NamedSize(
                    size = DsButton.Size.Kabal,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),
            )
        ),

        // ---- Тема Makoto
        NamedStyle(
            style = DsButton.Style.Makoto,
            sizes = listOf(

                /// Motaro subset
                NamedSize(
                    size = DsButton.Size.Motaro,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                        // TextAlign Center
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true, textAlign = DsButton.TextAlign.Center),
                    )
                ),

                /// Shinnok subset
                NamedSize(
                    size = DsButton.Size.Shinnok,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Sindel subset
                NamedSize(
                    size = DsButton.Size.Sindel,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Cyrax subset
                NamedSize(
                    size = DsButton.Size.Cyrax,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                        // TextAlign Start + PrimaryText
                        SizeArgs(
                            iconMode = DsButton.IconMode.WithIcon,
                            textAlign = DsButton.TextAlign.Left,
                            width = 200.dp,
                            primaryText = AnnotatedString("Button text"),
                        ),
                    )
                ),

                /// Sybre subset
                NamedSize(
                    size = DsButton.Size.Sybre,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(hasBulb = true),
                        SizeArgs(iconMode = DsButton.IconMode.WithLoader),
                        // With Width (100)
                        SizeArgs(iconMode = DsButton.IconMode.OnlyLoader, width = 100.dp),
                    )
                ),

                /// Merce subset
                NamedSize(
                    size = DsButton.Size.Merce,
                    subset = listOf(
                        SizeArgs(textAlign = DsButton.TextAlign.Center),
                        SizeArgs(hasBulb = true, textAlign = DsButton.TextAlign.Center),
                    )
                ),

                /// Pest subset
                NamedSize(
                    size = DsButton.Size.Pest,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(hasBulb = true),
                        // OnlyIcon
                        SizeArgs(iconMode = DsButton.IconMode.OnlyIcon),
                    )
                ),

                /// Taven subset
                NamedSize(
                    size = DsButton.Size.Taven,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                    )
                ),

                /// Reiko subset
                NamedSize(
                    size = DsButton.Size.Reiko,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.OnlyIcon),
                    )
                ),

                /// Kabal subset
                NamedSize(
                    size = DsButton.Size.Kabal,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),
            )
        ),

        // ---- Тема Eri
        NamedStyle(
            style = DsButton.Style.Eri,
            background = Color.White,
            sizes = listOf(

                /// Motaro subset
                NamedSize(
                    size = DsButton.Size.Motaro,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                        // TextAlign Center
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true, textAlign = DsButton.TextAlign.Center),
                    )
                ),

                /// Shinnok subset
                NamedSize(
                    size = DsButton.Size.Shinnok,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Sindel subset
                NamedSize(
                    size = DsButton.Size.Sindel,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Cyrax subset
                NamedSize(
                    size = DsButton.Size.Cyrax,
                    subset = listOf(
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Kabal subset
                NamedSize(
                    size = DsButton.Size.Kabal,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        SizeArgs(badgeText = "14"),
                        SizeArgs(hasBulb = true),
                    )
                ),
            )
        ),

        // ---- Тема Setada
        NamedStyle(
            style = DsButton.Style.Setada,
            sizes = listOf(

                /// Ermac
                NamedSize(
                    size = DsButton.Size.Ermac,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        // With Bulb (without Icon)
                        SizeArgs(hasBulb = true),
                    )
                ),

                /// Goro
                NamedSize(
                    size = DsButton.Size.Goro,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                    )
                ),

            )
        ),

        // ---- Тема Esano
        NamedStyle(
            style = DsButton.Style.Esano,
            sizes = listOf(

                /// Ermac
                NamedSize(
                    size = DsButton.Size.Ermac,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(),
                        // With Bulb (without Icon)
                        SizeArgs(hasBulb = true),

                        // TextAlign Center
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, textAlign = DsButton.TextAlign.Center),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true, textAlign = DsButton.TextAlign.Center),
                        SizeArgs(textAlign = DsButton.TextAlign.Center),
                        SizeArgs(textAlign = DsButton.TextAlign.Center, hasBulb = true),
                    )
                ),

                /// Goro
                NamedSize(
                    size = DsButton.Size.Goro,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                        SizeArgs(
                            iconMode = DsButton.IconMode.WithGraph,
                            primaryText = AnnotatedString("8.1"),
                        ),
                    )
                ),

            )
        ),

        // ---- Тема Dairo
        NamedStyle(
            style = DsButton.Style.Dairo,
            sizes = listOf(

                /// Goro
                NamedSize(
                    size = DsButton.Size.Goro,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

            )
        ),

        // ---- Тема Gedoka
        NamedStyle(
            style = DsButton.Style.Gedoka,
            sizes = listOf(

                /// Goro
                NamedSize(
                    size = DsButton.Size.Goro,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

            )
        ),

        // ---- Тема Iekichi
        NamedStyle(
            style = DsButton.Style.Iekichi,
            sizes = listOf(

                NamedSize(
                    size = DsButton.Size.Cyrax,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Sybre,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Pest,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                    )
                ),

            )
        ),

        // ---- Тема Messenger
        NamedStyle(
            style = DsButton.Style.Messenger,
            sizes = listOf(

                /// Baraka
                NamedSize(
                    size = DsButton.Size.Baraka,
                    subset = listOf(
                        SizeArgs(
                            iconMode = DsButton.IconMode.WithIcon,
                            primaryText = AnnotatedString("Messenger"),
                        ),
                    )
                ),

            )
        ),

        // ---- Тема Telegram
        NamedStyle(
            style = DsButton.Style.Telegram,
            sizes = listOf(

                /// Baraka
                NamedSize(
                    size = DsButton.Size.Baraka,
                    subset = listOf(
                        SizeArgs(
                            iconMode = DsButton.IconMode.WithIcon,
                            primaryText = AnnotatedString("Telegram"),
                        ),
                    )
                ),

            )
        ),

        // ---- Тема Viber
        NamedStyle(
            style = DsButton.Style.Viber,
            sizes = listOf(

                /// Baraka
                NamedSize(
                    size = DsButton.Size.Baraka,
                    subset = listOf(
                        SizeArgs(
                            iconMode = DsButton.IconMode.WithIcon,
                            primaryText = AnnotatedString("Viber"),
                        ),
                    )
                ),

            )
        ),

        // ---- Тема Keburu
        NamedStyle(
            style = DsButton.Style.Keburu,
            sizes = listOf(

                /// Goro
                NamedSize(
                    size = DsButton.Size.Goro,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                    )
                ),

                /// Smoke
                NamedSize(
                    size = DsButton.Size.Smoke,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon, hasBulb = true),
                    )
                ),

            )
        ),

        // ---- Тема Etose
        NamedStyle(
            style = DsButton.Style.Etose,
            sizes = listOf(

                /// Sindel
                NamedSize(
                    size = DsButton.Size.Sindel,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                        SizeArgs(iconMode = DsButton.IconMode.OnlyLoader, width = 100.dp),
                    )
                ),

                /// Cyrax
                NamedSize(
                    size = DsButton.Size.Cyrax,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

            )
        ),

        // ---- Тема Tefumi
        NamedStyle(
            style = DsButton.Style.Tefumi,
            sizes = listOf(

                /// Shinnok
                NamedSize(
                    size = DsButton.Size.Shinnok,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

                /// Sindel
                NamedSize(
                    size = DsButton.Size.Sindel,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

                /// Sybre
                NamedSize(
                    size = DsButton.Size.Sybre,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

                /// Pest
                NamedSize(
                    size = DsButton.Size.Pest,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

                /// Sheeva
                NamedSize(
                    size = DsButton.Size.Sheeva,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                        SizeArgs(iconMode = DsButton.IconMode.OnlyLoader, width = 100.dp),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Brant,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Razor,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                    )
                ),

                /// Kabal subset
                NamedSize(
                    size = DsButton.Size.Kabal,
                    subset = listOf(
                        SizeArgs(),
                    )
                ),
            )
        ),

        // ---- Тема Genji
        NamedStyle(
            style = DsButton.Style.Genji,
            sizes = listOf(

                /// Stark
                NamedSize(
                    size = DsButton.Size.Stark,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

            )
        ),

        // ---- Тема Dafu
        NamedStyle(
            style = DsButton.Style.Dafu,
            sizes = listOf(


                /// Kabal
                NamedSize(
                    size = DsButton.Size.Kabal,
                    subset = listOf(
                        // NoIcon
                        SizeArgs(),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Pest,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.OnlyIcon),
                    )
                ),

                )
        ),

        // ---- Тема Konae
        NamedStyle(
            style = DsButton.Style.Konae,
            sizes = listOf(

                /// Skarlet
                NamedSize(
                    size = DsButton.Size.Skarlet,
                    subset = listOf(
                        SizeArgs(iconMode = DsButton.IconMode.WithIcon),
                    )
                ),
            )
        ),
        NamedStyle(
            style = DsButton.Style.Toshi,
            sizes = listOf(

                NamedSize(
                    size = DsButton.Size.Sheeva,
                    subset = listOf(
                        SizeArgs(primaryText = AnnotatedString("Подключить подписку")),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Pest,
                    subset = listOf(
                        SizeArgs(primaryText = AnnotatedString("Подключить подписку")),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Sybre,
                    subset = listOf(
                        SizeArgs(primaryText = AnnotatedString("Подключить подписку")),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Shinnok,
                    subset = listOf(
                        SizeArgs(primaryText = AnnotatedString("Подключить подписку")),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Cyrax,
                    subset = listOf(
                        SizeArgs(primaryText = AnnotatedString("Подключить подписку")),
                    )
                ),

                NamedSize(
                    size = DsButton.Size.Sindel,
                    subset = listOf(
                        SizeArgs(primaryText = AnnotatedString("Подключить подписку")),
                    )
                )
            )
        )

    )

}
