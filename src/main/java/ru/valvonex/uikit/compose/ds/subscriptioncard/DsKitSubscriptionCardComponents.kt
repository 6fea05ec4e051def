/*
 * Builds the text column of a narrow subscription card from nested composables.
 * DsKitSubscriptionCardTextBlock stacks TextMain, an optional footnote and an optional button.
 * TextMain stacks a title row with subscription badges, then an optional status line, description
 * and badge flow. Spacing, typography and colours come from the DsSubscriptionCard.Narrow tokens
 * and from the size and availability variants, which are passed down unchanged. A single
 * MutableState<TouchState> goes to both the description and the button, so both follow the card's
 * press state, and every nullable input skips its whole section when null.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.foundation.layout.Arrangement
import ru.valvonex.uikit.compose.ds.TextBadgeData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitBulb
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitSubscriptionBadge
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun BadgeBlock(
    badges: ImmutableArray<TextBadgeData>,
    dsSubscriptionCard: DsSubscriptionCard.Narrow,
    sizeIn: DsSubscriptionCard.Size.BaseSize,
) {
    // The height cap adds badgeBlockOffsetTop because the top padding is applied after heightIn,
    // inside the capped box. The badges themselves therefore still get the full
    // badgeBlockHeightMax (max 40 plus offset 8 gives a 48 box with 40 for badges), and
    // clipToBounds hides any wrapped rows beyond that.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(dsSubscriptionCard.textBadgeGapX),
        verticalArrangement = Arrangement.spacedBy(dsSubscriptionCard.textBadgeGapY),
        modifier = Modifier
            .heightIn(max = dsSubscriptionCard.badgeBlockHeightMax + sizeIn.badgeBlockOffsetTop)
            .clipToBounds()
            .padding(top = sizeIn.badgeBlockOffsetTop),
    ) {
        for (textBadge in badges.array) {
            // A badge with null text is skipped entirely rather than drawn empty.
            val text = textBadge.text ?: continue
            // Null size or style falls back to the default token. The end padding adds to the
            // arrangement spacing, so neighbouring badges sit twice textBadgeGapX apart
            // horizontally.
            DsKitTextBadge(
                title = text,
                size = textBadge.size ?: DsTextBadge.Size.Nokro,
                style = textBadge.style ?: DsTextBadge.Style.Rolin,
                partition = "Badge",
                modifier = Modifier
                    .padding(end = dsSubscriptionCard.textBadgeGapX),
            )
        }
    }
}

@Composable
internal fun Description(
    text: String,
    touchState: MutableState<TouchState>,
    availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
    dsSubscriptionCard: DsSubscriptionCard.Narrow,
) {
    // The colour comes from a function of the touch state. Reading touchState.value during
    // composition makes the description recolour when the card's press state changes.
    val descriptionTextColor = availabilityIn.descriptionTextColorByState
    // Text longer than descriptionLineCountMax lines is cut at that count.
    DsKitTextView(
        s = text,
        typo = dsSubscriptionCard.descriptionTypo,
        color = descriptionTextColor(touchState.value),
        partition = "DescriptionText",
        modifier = Modifier
            .padding(top = dsSubscriptionCard.descriptionOffsetTop),
        maxLines = dsSubscriptionCard.descriptionLineCountMax,
    )
}

@Composable
internal fun DsKitSubscriptionCardTextBlock(
    title: String,
    subscriptionBadges: ImmutableArray<SubscriptionBadgeData>?,
    subscriptionStatus: SubscriptionStatus?,
    description: String?,
    badges: ImmutableArray<TextBadgeData>?,
    footnoteData: FootnoteData?,
    buttonData: ButtonData?,
    heightByPosters: Boolean,
    touchState: MutableState<TouchState>,
    onClick: (() -> Unit)?,
    dsSubscriptionCard: DsSubscriptionCard.Narrow,
    sizeIn: DsSubscriptionCard.Size.BaseSize,
    availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // With heightByPosters the column is fixed to posterBlockHeight so it matches the poster
    // block; otherwise it wraps its content. The test tag is applied after either branch.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = if (heightByPosters) {
            modifier.height(sizeIn.posterBlockHeight)
        } else {
            modifier.wrapContentHeight()
        }.testTag(testTag)
    ) {
        TextMain(
            title = title,
            subscriptionBadges = subscriptionBadges,
            subscriptionStatus = subscriptionStatus,
            description = description,
            badges = badges,
            touchState = touchState,
            sizeIn = sizeIn,
            availabilityIn = availabilityIn,
            dsSubscriptionCard = dsSubscriptionCard,
        )

        // The footnote sits directly under the main text, before any button.
        if (footnoteData != null) {
            Footnote(
                data = footnoteData,
            )
        }

        // The Box fills the space left in the column so the button can be aligned within it. A
        // fixed-height column pins the button to the bottom edge, and a wrapped column centres it.
        if (buttonData != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // A null onClick leaves the button tappable but doing nothing. Passing the card's
                // touch state as selected lets the button show the same pressed state as the card.
                DsKitButton(
                    onClick = { onClick?.invoke() },
                    modifier = Modifier
                        .align(
                            if (heightByPosters) {
                                Alignment.BottomCenter
                            } else {
                                Alignment.Center
                            }
                        )
                        .height(dsSubscriptionCard.buttonHeight)
                        .fillMaxWidth(),
                    text = buildAnnotatedString {
                        append(buttonData.title)
                    },
                    style = buttonData.style,
                    size = buttonData.size,
                    testTag = "DsKitSubscriptionCardTextBlock-Button",
                    // The button shares the card's touch state.
                    selected = touchState,
                )
            }
        }
    }
}

/**
 * Text, typography and colour all come straight from the footnote data, with no card tokens
 * applied.
 */
@Composable
internal fun Footnote(
    data: FootnoteData,
) {
    DsKitTextView(
        s = data.text,
        typo = data.typo,
        color = data.color,
        partition = "FootnoteText",
    )
}


@Composable
internal fun Status(
    subscriptionStatus: SubscriptionStatus,
    dsSubscriptionCard: DsSubscriptionCard.Narrow,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(bottom = dsSubscriptionCard.statusPadBottom)
    ) {
        // The bulb has an empty label and only signals status by colour. EXPIRED and EXPIRING
        // share the Dwafa style, and ACTIVE uses Naba. Because the when is used as a value, it
        // must cover every Status case.
        DsKitBulb(
            "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = dsSubscriptionCard.statusBulbOffsetRight),
            style = when (subscriptionStatus.status) {
                SubscriptionStatus.Status.EXPIRED -> DsBulb.Style.Dwafa
                SubscriptionStatus.Status.ACTIVE -> DsBulb.Style.Naba
                SubscriptionStatus.Status.EXPIRING -> DsBulb.Style.Dwafa
            },
            isShadowEnabled = dsSubscriptionCard.statusBulbIsShadowEnabled,
            size = dsSubscriptionCard.statusBulbSizeData,
        )

        DsKitTextView(
            color = dsSubscriptionCard.statusCaptionTextColor,
            typo = dsSubscriptionCard.statusCaptionTypo,
            s = subscriptionStatus.title,
            partition = "StatusText",
        )
    }
}

/**
 * Children are laid out top to bottom: title row, status, description, then badges, with
 * textMainPadBottom below the group.
 */
@Composable
internal fun TextMain(
    title: String,
    subscriptionBadges: ImmutableArray<SubscriptionBadgeData>?,
    subscriptionStatus: SubscriptionStatus?,
    description: String?,
    badges: ImmutableArray<TextBadgeData>?,
    touchState: MutableState<TouchState>,
    sizeIn: DsSubscriptionCard.Size.BaseSize,
    availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
    dsSubscriptionCard: DsSubscriptionCard.Narrow,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(bottom = sizeIn.textMainPadBottom)
    ) {
        // The title row has a fixed height, so the title and the subscription badges share one
        // line of titleRowHeight.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .height(sizeIn.titleRowHeight)
                .fillMaxWidth(),
        ) {
            DsKitTextView(
                text = buildAnnotatedString {
                    append(title)
                },
                typo = sizeIn.titleTypo ?: DsTypo.crephusa,
                color = availabilityIn.titleTextColor.copy(alpha = availabilityIn.titleRowOpacity),
                testTag = "TextMainText",
                modifier = Modifier
                    .semantics {
                        // The title is also exposed as the accessibility content description.
                        contentDescription = title
                    },
            )

            Spacer(Modifier.width(dsSubscriptionCard.titleSubsOffsetLeft))

            if (subscriptionBadges != null) {
                // This row is measured after the title and spacer, so fillMaxWidth takes the
                // remaining width. spacedBy with End alignment then pushes the badges to the right
                // edge.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        space = dsSubscriptionCard.subscriptionBadgeGapX,
                        alignment = Alignment.End,
                    ),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    for (sub in subscriptionBadges.array) {
                        // Every subscription badge gets the same size token, and its style and
                        // brand come from each entry.
                        DsKitSubscriptionBadge(
                            style = sub.style,
                            brand = sub.brand,
                            size = dsSubscriptionCard.subscriptionBadgeSizeData,
                            testTag = "",
                        )
                    }
                }
            }
        }

        if (subscriptionStatus != null) {
            Status(
                subscriptionStatus = subscriptionStatus,
                dsSubscriptionCard = dsSubscriptionCard,
            )
        }

        if (description != null) {
            Description(
                description,
                touchState,
                availabilityIn,
                dsSubscriptionCard
            )
        }

        // Only a null list skips the block. An empty array still builds the FlowRow and its top
        // padding, which adds badgeBlockOffsetTop of blank space.
        if (badges != null) {
            BadgeBlock(
                badges,
                dsSubscriptionCard,
                sizeIn
            )
        }
    }
}
