/*
 * Supplies preview data for the rating block component: one preview container for each of the six
 * DsRatingBlock.Type values, built in a fixed order. Each container pairs a caption string with an
 * ImmutableArray of RatingBlockPreviewItem entries. Each entry combines a style, label texts from
 * RatingBlockTextBlockSetting, a primary rating string, chart rows and an optional button. Compose
 * preview tooling pulls the containers from the provider's values sequence and renders one preview
 * per container, so the order of the yield calls below sets the order of the previews.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsRatingBlock
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.ratingblock.RatingBlockButtonSettings
import ru.valvonex.uikit.compose.ds.ratingblock.RatingBlockPreviewContainer
import ru.valvonex.uikit.compose.ds.ratingblock.RatingBlockPreviewItem
import ru.valvonex.uikit.compose.ds.ratingblock.RatingBlockTextBlockSetting

/**
 * Declares the provider as internal, so only this module can use it for previews. It has no
 * constructor arguments and holds no state apart from the values sequence, so nothing needs to be
 * set up before the tooling reads it.
 */
@StabilityInferred(parameters = 0)
internal class DsKitRatingBlockPreviewProvider: PreviewParameterProvider<RatingBlockPreviewContainer> {
    /**
     * Built with the sequence builder, so the block runs lazily and runs again from the start on
     * each iteration, creating new container objects every time. The default count from
     * PreviewParameterProvider iterates this sequence and yields six here, one per yield call
     * below. A new yield adds a preview, and removing one drops that type from the previews.
     */
    override val values: Sequence<RatingBlockPreviewContainer> = sequence {

        // Samotis case with two items that share every label, chart and button setting and differ
        // only in style (Marlin then Adrian) and rating ("7,0" then "6,9"). Any difference between
        // the two renders therefore comes from the style. Charts are empty and a button is set, as
        // in every case except Merneus.
        yield(
            RatingBlockPreviewContainer(
                typeText = "Type: ${DsRatingBlock.Type.Samotis}",
                items = ImmutableArray(
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Samotis,
                        style = DsRatingBlock.Style.Marlin,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Актеры 9,8",
                        ),
                        primaryRating = "7,0",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    ),

                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Samotis,
                        style = DsRatingBlock.Style.Adrian,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Актеры 9,8",
                        ),
                        primaryRating = "6,9",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    )
                )
            )
        )

        // Pirpuis case with a single Marlin item. It passes an empty primaryRating, which the
        // Capezis and Drossyis cases also do, so this preview shows the type without a rating
        // value. Labels and button text match the first Samotis item.
        yield(
            RatingBlockPreviewContainer(
                typeText = "Type: ${DsRatingBlock.Type.Pirpuis}",
                items = ImmutableArray(
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Pirpuis,
                        style = DsRatingBlock.Style.Marlin,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Актеры 9,8",
                        ),
                        primaryRating = "",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    )
                )
            )
        )

        // Capezis case built exactly like the Pirpuis one: same Marlin style, same labels, empty
        // primaryRating, no charts and a button. Only the type differs, so comparing these two
        // previews isolates what the type changes.
        yield(
            RatingBlockPreviewContainer(
                typeText = "Type: ${DsRatingBlock.Type.Capezis}",
                items = ImmutableArray(
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Capezis,
                        style = DsRatingBlock.Style.Marlin,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Актеры 9,8",
                        ),
                        primaryRating = "",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    )
                )
            )
        )

        // Merneus is the only case with chart rows and the only case whose button is null. It is
        // also the only case that sets labelQuaternaryText, whose text matches the button text
        // used elsewhere. Both items carry the same four DsKitRatingChartItem rows in the same
        // order, with values 60, 80, 55 and 70. They differ only in style (Marlin, Adrian) and
        // rating ("7,0", "6,9"), which mirrors the Samotis pairing.
        yield(
            RatingBlockPreviewContainer(
                typeText = "Type: ${DsRatingBlock.Type.Merneus}",
                items = ImmutableArray(
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Merneus,
                        style = DsRatingBlock.Style.Marlin,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Актеры 9,8",
                            labelQuaternaryText = "Оценить",
                        ),
                        primaryRating = "7,0",
                        charts = ImmutableArray(
                            DsKitRatingChartItem(
                                title = "Режиссура",
                                value = 60,
                            ),
                            DsKitRatingChartItem(
                                title = "Сюжет",
                                value = 80,
                            ),
                            DsKitRatingChartItem(
                                title = "Зрелищность",
                                value = 55,
                            ),
                            DsKitRatingChartItem(
                                title = "Актеры",
                                value = 70,
                            ),
                        ),
                        button = null,
                    ),
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Merneus,
                        style = DsRatingBlock.Style.Adrian,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Актеры 9,8",
                            labelQuaternaryText = "Оценить",
                        ),
                        primaryRating = "6,9",
                        charts = ImmutableArray(
                            DsKitRatingChartItem(
                                title = "Режиссура",
                                value = 60,
                            ),
                            DsKitRatingChartItem(
                                title = "Сюжет",
                                value = 80,
                            ),
                            DsKitRatingChartItem(
                                title = "Зрелищность",
                                value = 55,
                            ),
                            DsKitRatingChartItem(
                                title = "Актеры",
                                value = 70,
                            ),
                        ),
                        button = null,
                    )
                )
            )
        )

        // Torraum case with four items that vary which label slots are filled. The first item uses
        // the Tad style with secondary and tertiary labels. The next three use Kai: the first has
        // only the secondary label, the second has only the tertiary label with the same count
        // text as the Tad item, and the third has only the tertiary label with a different prompt
        // text. With style held fixed across the three Kai items, those previews show how the
        // block lays out each label combination.
        yield(
            RatingBlockPreviewContainer(
                typeText = "Type: ${DsRatingBlock.Type.Torraum}",
                items = ImmutableArray(
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Torraum,
                        style = DsRatingBlock.Style.Tad,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelSecondaryText = "Зрелищность 9.8",
                            labelTertiaryText = "252 558 оценок",
                        ),
                        primaryRating = "8,4",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    ),
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Torraum,
                        style = DsRatingBlock.Style.Kai,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelSecondaryText = "Зрелищность 9.8",
                        ),
                        primaryRating = "6,9",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    ),

                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Torraum,
                        style = DsRatingBlock.Style.Kai,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "252 558 оценок",
                        ),
                        primaryRating = "8,4",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    ),
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Torraum,
                        style = DsRatingBlock.Style.Kai,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Поставьте свою оценку",
                        ),
                        primaryRating = "8,4",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    ),
                )
            )
        )

        // Drossyis case with a single Tad item that pairs an empty primaryRating with the
        // prompt-style tertiary label and a button. It is the last yield, so it renders as the
        // final preview.
        yield(
            RatingBlockPreviewContainer(
                typeText = "Type: ${DsRatingBlock.Type.Drossyis}",
                items = ImmutableArray(
                    RatingBlockPreviewItem(
                        type = DsRatingBlock.Type.Drossyis,
                        style = DsRatingBlock.Style.Tad,
                        textBlockLabel = RatingBlockTextBlockSetting(
                            labelPrimaryText = "Рейтинг Иви",
                            labelTertiaryText = "Поставьте свою оценку",
                        ),
                        primaryRating = "",
                        charts = ImmutableArray(),
                        button = RatingBlockButtonSettings(
                            text = "Оценить",
                        ),
                    ),
                )
            )
        )
    }
}
