/*
 * Supplies sample data for Compose previews of the brick tile component: one PreviewItemContainer
 * holding a fixed background color and twelve PreviewItem configurations. The items form four
 * groups of three, one group per DsBrickTile.Size used here (Phine, Elnasa, Grysho, Zati). Within
 * each group the first two items are Available and the third is Unavailable. The first two groups
 * vary the caption between a plain note and a strikeout note. The last two groups drop the caption
 * and put a 32 by 32 dp icon on the shelf, some with a background image loaded by URL.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.bricktile.BackgroundImage
import ru.valvonex.uikit.compose.ds.bricktile.CaptionBlock
import ru.valvonex.uikit.compose.ds.bricktile.OptionalCaptionBlock
import ru.valvonex.uikit.compose.ds.bricktile.PreviewItem
import ru.valvonex.uikit.compose.ds.bricktile.PreviewItemContainer
import ru.valvonex.uikit.compose.ds.bricktile.ShelfElement
import ru.valvonex.uikit.utils.SoleaItem

class DsKitBrickTilePreviewProvider : PreviewParameterProvider<PreviewItemContainer> {
    /**
     * This val is initialized with sequenceOf, so it is created once per provider instance. It
     * holds exactly one PreviewItemContainer, so a preview that takes this parameter renders once,
     * with all twelve tiles passed together in items rather than as separate previews.
     */
    override val values: Sequence<PreviewItemContainer> = sequenceOf(
            PreviewItemContainer (
                backgroundColor = Color(0xFF0D0225),
                items = sequence {
                    // Items come out in the order of these yield calls. The sequence builder is
                    // lazy and runs this block again from the start on each iteration, so every
                    // pass builds new PreviewItem objects. This first Phine item is the Available
                    // baseline: a caption with a plain WithNote note, no shelf element and no
                    // background image.
                    yield(
                        PreviewItem (
                            title = "Полная подписка Лумо",
                            extra = "",
                            size = DsBrickTile.Size.Phine,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            captionBlock = CaptionBlock(
                                caption = "Caption text",
                                optionalCaptionBlock = OptionalCaptionBlock.WithNote (captionNote = "some note")
                            ),
                            shelfElement = ShelfElement.None,
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    // This is the same Phine tile with two changes: extra text is set, and the
                    // caption's optional part switches to WithStrikeoutNote. Holding everything
                    // else fixed isolates how the strikeout variant renders against the plain
                    // note.
                    yield(
                        PreviewItem (
                            title = "Полная подписка Лумо",
                            extra = "Extra text",
                            size = DsBrickTile.Size.Phine,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            captionBlock = CaptionBlock(
                                caption = "Caption text",
                                optionalCaptionBlock = OptionalCaptionBlock.WithStrikeoutNote (captionStrikeoutNote = "striked out note")
                            ),
                            shelfElement = ShelfElement.None,
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    // This matches the previous item except that availability is Unavailable, so
                    // the two show the unavailable state with every other field held constant.
                    // Each size group below ends with this same step from Available to
                    // Unavailable.
                    yield(
                        PreviewItem (
                            title = "Полная подписка Лумо",
                            extra = "Extra text",
                            size = DsBrickTile.Size.Phine,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Unavailable,
                            captionBlock = CaptionBlock(
                                caption = "Caption text",
                                optionalCaptionBlock = OptionalCaptionBlock.WithStrikeoutNote (captionStrikeoutNote = "striked out note")
                            ),
                            shelfElement = ShelfElement.None,
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    // The Elnasa group repeats the three Phine configurations field for field and
                    // changes only size. This lets the same caption and availability cases be
                    // compared across the two sizes.
                    yield(
                        PreviewItem (
                            title = "Полная подписка Лумо",
                            extra = "",
                            size = DsBrickTile.Size.Elnasa,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            captionBlock = CaptionBlock(
                                caption = "Caption text",
                                optionalCaptionBlock = OptionalCaptionBlock.WithNote (captionNote = "some note")
                            ),
                            shelfElement = ShelfElement.None,
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    // This second Elnasa case mirrors the second Phine item: extra text plus a
                    // strikeout caption note.
                    yield(
                        PreviewItem (
                            title = "Полная подписка Лумо",
                            extra = "Extra text",
                            size = DsBrickTile.Size.Elnasa,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            captionBlock = CaptionBlock(
                                caption = "Caption text",
                                optionalCaptionBlock = OptionalCaptionBlock.WithStrikeoutNote (captionStrikeoutNote = "striked out note")
                            ),
                            shelfElement = ShelfElement.None,
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    // This third Elnasa case mirrors the third Phine item: a strikeout caption
                    // with availability set to Unavailable.
                    yield(
                        PreviewItem (
                            title = "Полная подписка Лумо",
                            extra = "Extra text",
                            size = DsBrickTile.Size.Elnasa,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Unavailable,
                            captionBlock = CaptionBlock(
                                caption = "Caption text",
                                optionalCaptionBlock = OptionalCaptionBlock.WithStrikeoutNote (captionStrikeoutNote = "striked out note")
                            ),
                            shelfElement = ShelfElement.None,
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    // The Grysho group changes the content shape. CaptionBlock.empty replaces the
                    // caption, and the shelf holds an Image whose icon is a SoleaItem pairing a
                    // SoleaTypedItem with a SoleaColors tint. Width and height are given
                    // separately as 32.dp, matching the _32 suffix of the icon identifier. They
                    // are independent arguments, so they do not follow a change of icon on their
                    // own.
                    yield(
                        PreviewItem (
                            title = "Все подписки",
                            extra = "Выбрать",
                            size = DsBrickTile.Size.Grysho,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            captionBlock = CaptionBlock.empty,
                            shelfElement = ShelfElement.Image(
                                soleaItem = SoleaItem(
                                    item = SoleaTypedItem.emotion_like_32,
                                    mainColor = SoleaColors.sofiaKano
                                ),
                                width = 32.dp,
                                height = 32.dp
                            ),
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    yield(
                        PreviewItem (
                            title = "Подписка Лумо на\u00a030\u00a0дней\u00a0за\u00a01\u00a0₽",
                            extra = "",
                            size = DsBrickTile.Size.Grysho,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            captionBlock = CaptionBlock.empty,
                            shelfElement = ShelfElement.Image(
                                soleaItem = SoleaItem(
                                    item = SoleaTypedItem.emotion_like_32,
                                    mainColor = SoleaColors.sofiaKano
                                ),
                                width = 32.dp,
                                height = 32.dp
                            ),
                            backgroundImage = BackgroundImage.ByUrl ("https://media.example/pages/nebula/brickTile/thunder.png")
                        )
                    )

                    // This is the Unavailable variant of the background-image tile. It also swaps
                    // the icon to invoice_32 tinted SoleaColors.red and sets extra text, so it
                    // differs from the previous item in more than availability.
                    yield(
                        PreviewItem (
                            title = "Подписка Лумо на\u00a030\u00a0дней\u00a0за\u00a01\u00a0₽",
                            extra = "Получить скидку",
                            size = DsBrickTile.Size.Grysho,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Unavailable,
                            captionBlock = CaptionBlock.empty,
                            shelfElement = ShelfElement.Image(
                                soleaItem = SoleaItem(
                                    item = SoleaTypedItem.invoice_32,
                                    mainColor = SoleaColors.red
                                ),
                                width = 32.dp,
                                height = 32.dp
                            ),
                            backgroundImage = BackgroundImage.ByUrl ("https://media.example/pages/nebula/brickTile/thunder.png")
                        )
                    )

                    // The Zati group reuses the three Grysho configurations and changes only size.
                    // Here the named arguments list style and availability before size. Kotlin
                    // binds named arguments by name, so this order has no effect on the resulting
                    // PreviewItem.
                    yield(
                        PreviewItem (
                            title = "Все подписки",
                            extra = "Выбрать",
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            size = DsBrickTile.Size.Zati,
                            captionBlock = CaptionBlock.empty,
                            shelfElement = ShelfElement.Image(
                                soleaItem = SoleaItem(
                                    item = SoleaTypedItem.emotion_like_32,
                                    mainColor = SoleaColors.sofiaKano
                                ),
                                width = 32.dp,
                                height = 32.dp
                            ),
                            backgroundImage = BackgroundImage.None
                        )
                    )

                    // This Zati item mirrors the second Grysho item: a background image by URL,
                    // empty extra, and the title with non-breaking spaces.
                    yield(
                        PreviewItem (
                            title = "Подписка Лумо на\u00a030\u00a0дней\u00a0за\u00a01\u00a0₽",
                            extra = "",
                            size = DsBrickTile.Size.Zati,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Available,
                            captionBlock = CaptionBlock.empty,
                            shelfElement = ShelfElement.Image(
                                soleaItem = SoleaItem(
                                    item = SoleaTypedItem.emotion_like_32,
                                    mainColor = SoleaColors.sofiaKano
                                ),
                                width = 32.dp,
                                height = 32.dp
                            ),
                            backgroundImage = BackgroundImage.ByUrl ("https://media.example/pages/nebula/brickTile/thunder.png")
                        )
                    )

                    // This last item mirrors the third Grysho item in Zati size: Unavailable, with
                    // the red invoice icon and extra text. After this yield the builder block
                    // ends, so each iteration of the sequence produces twelve items in total.
                    yield(
                        PreviewItem (
                            title = "Подписка Лумо на\u00a030\u00a0дней\u00a0за\u00a01\u00a0₽",
                            extra = "Получить скидку",
                            size = DsBrickTile.Size.Zati,
                            style = DsBrickTile.Style.Burrow,
                            availability = DsBrickTile.Availability.Unavailable,
                            captionBlock = CaptionBlock.empty,
                            shelfElement = ShelfElement.Image(
                                soleaItem = SoleaItem(
                                    item = SoleaTypedItem.invoice_32,
                                    mainColor = SoleaColors.red
                                ),
                                width = 32.dp,
                                height = 32.dp
                            ),
                            backgroundImage = BackgroundImage.ByUrl ("https://media.example/pages/nebula/brickTile/thunder.png")
                        )
                    )
                }
            )
        )
}
