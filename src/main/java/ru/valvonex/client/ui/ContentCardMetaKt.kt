/*
 * Draws the metadata column of a content card in Compose: a title (image or text), a top row with
 * match, rating and length/genres, a synopsis, and a date shield, plus a blank skeleton of the
 * same column. Both the real and blank columns take their width from the even grid as three column
 * widths plus two gutters. ContentCardMeta reads MetaItemState and hands each field to one section
 * composable, turning a null title or synopsis into an empty string. The sections for optional
 * values (match, rating, length/genres, date shield) emit nothing when their text is null or
 * blank.
 */
package ru.valvonex.client.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Skeleton shown in place of ContentCardMeta; unlike it, no 24dp end padding is added, so the
 * outer footprint is 24dp narrower.
 */
@Composable
fun ContentCardBlankMeta(modifier: Modifier = Modifier) {
    val grid = GridConfig.LocalEven.current
    // For example, with 16dp gutters and 100dp columns this gives 2*16 + 3*100 = 332dp; the result
    // is a Dp because it is passed to width().
    val widthPx = grid.marginBetweenColumnsDp * 2 + grid.columnWidthDp * 3
    Column(
        modifier = modifier.width(widthPx),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first stub has the same 330x96dp size as TitleImagePlaceHolder, so the skeleton and
        // the loading title image occupy the same box.
        ContentCardMetaStub(modifier = Modifier.padding(bottom = 20.dp).size(width = 330.dp, height = 96.dp))
        ContentCardMetaStub(modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp).height(12.dp))
        ContentCardMetaStub(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).height(14.dp))
        ContentCardMetaStub(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).height(14.dp))
        ContentCardMetaStub(modifier = Modifier.size(width = 187.dp, height = 14.dp))
    }
}

@Composable
fun ContentCardMeta(
    state: MetaItemState,
    modifier: Modifier = Modifier,
    titleImagePainter: LoadableBmpPainter? = null
) {
    val grid = GridConfig.LocalEven.current
    val widthPx = grid.marginBetweenColumnsDp * 2 + grid.columnWidthDp * 3
    // Padding is applied before width, so the 24dp end gap lies outside widthPx and the content
    // itself keeps the full grid width.
    val modifierMeta = modifier
        .padding(end = 24.dp)
        .width(widthPx)
        .background(
            color = Color.Transparent,
            shape = RectangleShape
        )
    Column(
        modifier = modifierMeta,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // widthPx also caps the title width; a null title becomes "", which still reaches
        // TitleText or the image's content description.
        Title(
            maxTitleWidth = widthPx,
            title = state.title ?: "",
            titleImageUrl = state.titleImageUrl,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics(mergeDescendants = false) { testTag = "MetaTitle" },
            painter = titleImagePainter
        )

        TopMeta(
            state = state,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .semantics(mergeDescendants = false) { testTag = "MetaTop" }
        )

        // A null synopsis still composes Synopsis with empty text, so its 16dp bottom padding
        // remains in the layout.
        Synopsis(
            text = state.synopsis ?: "",
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics(mergeDescendants = false) { testTag = "MetaSynopsis" }
        )

        // Shields is always composed; when dateShield is blank its Row is empty but the 12dp
        // bottom padding still applies.
        Shields(
            dateShield = state.dateShield,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .semantics(mergeDescendants = false) { testTag = "MetaShields" }
        )
    }
}

@Composable
fun Title(
    maxTitleWidth: Dp,
    title: String,
    titleImageUrl: String?,
    modifier: Modifier = Modifier,
    painter: LoadableBmpPainter? = null
) {
    Box(
        modifier = modifier.requiredWidthIn(max = maxTitleWidth),
        contentAlignment = Alignment.TopStart
    ) {
        // The image path is taken only for a non-null, non-empty URL; null or "" falls straight to
        // the text title.
        if (titleImageUrl.isNullOrEmpty() == false) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                val mimImgHeight = ContentCardTitleConstants.MAX_TITLE_HEIGHT
                // Dividing Dp by Dp yields a plain Float; for example a 332dp width over a 96dp
                // height gives a ratio of about 3.46.
                val imgRatio = maxTitleWidth / mimImgHeight
                // The two branches differ only in whether painter is passed; without one,
                // LoadableImage's own default for that parameter applies.
                if (painter != null) {
                    // While loading, the stub placeholder is shown; on a failed load the title
                    // falls back to TitleText, and on success the image fades in over 1000ms while
                    // the stub fades out over 500ms.
                    LoadableImage(
                        url = titleImageUrl,
                        ratio = imgRatio,
                        contentDescription = title,
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            testTag = "MetaTitleImage"
                        },
                        imageModifier = Modifier.height(mimImgHeight),
                        contentScale = ContentScale.Fit,
                        placeHolder = { TitleImagePlaceHolder() },
                        onFailed = {
                            TitleText(title)
                        },
                        imageEnterTransition = fadeIn(animationSpec = tweenIfSupported(durationMillis = 1_000)),
                        stubExitTransition = fadeOut(animationSpec = tweenIfSupported(durationMillis = 500)),
                        painter = painter
                    )
                } else {
                    LoadableImage(
                        url = titleImageUrl,
                        ratio = imgRatio,
                        contentDescription = title,
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            testTag = "MetaTitleImage"
                        },
                        imageModifier = Modifier.height(mimImgHeight),
                        contentScale = ContentScale.Fit,
                        placeHolder = { TitleImagePlaceHolder() },
                        onFailed = {
                            TitleText(title)
                        },
                        imageEnterTransition = fadeIn(animationSpec = tweenIfSupported(durationMillis = 1_000)),
                        stubExitTransition = fadeOut(animationSpec = tweenIfSupported(durationMillis = 500)),
                    )
                }
            }
        } else {
            TitleText(title)
        }
    }
}

@Composable
internal fun TitleImagePlaceHolder() {
    // Same 330x96dp size as the first stub of ContentCardBlankMeta.
    ContentCardMetaStub(modifier = Modifier.size(width = 330.dp, height = 96.dp))
}

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Long titles are cut to three lines with an ellipsis.
    DsKitTextView(
        typo = DsTypo.thebe,
        color = DsColor.sofia.color,
        tag = "MetaTitleText",
        modifier = modifier,
        text =  text,
        maxLines = 3,
        ellipsize = true,
    )
}

@Composable
fun TopMeta(state: MetaItemState, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        val match = state.match
        val matchIcon = state.matchIcon
        // Match needs both the text and the icon; if either is null or empty it is skipped and
        // Rating starts the row.
        if (match.isNullOrEmpty() == false
            && matchIcon.isNullOrEmpty() == false) {
            Match(
                text = match,
                item = SoleaItem.pictureOf(matchIcon),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .semantics(mergeDescendants = false) { testTag = "Match" }
            )
        }
        Rating(
            modifier = Modifier
                .padding(end = 12.dp)
                .semantics(mergeDescendants = false) { testTag = "Rating" },
            text = state.rating,
            useBeirut = state.isRatingColorBeirut
        )
        // Passed no modifier, so it carries no test tag or padding of its own.
        LengthWithGenres(text = state.lengthWithGenres)
    }
}

@Composable
fun Match(
    text: String,
    item: SoleaItem,
    modifier: Modifier = Modifier
) {
    // The painter is remembered per item, so recomposition does not restart the icon load.
    val painter = rememberSoleaPainter(item = item, heightRatio = 1f)
    Box(
        modifier = modifier.width(52.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box is fixed at 52dp in both states, so Rating and LengthWithGenres do not shift
        // when the icon finishes loading; the Spacer only fills that slot until then.
        if (painter.loadState.isLoaded) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painter, contentDescription = "match",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .semantics(mergeDescendants = false) { testTag = "MatchImage" },
                )
                DsKitTextView(
                    typo = DsTypo.clymenti,
                    color = DsColor.sofia.color,
                    tag = "MatchText",
                    modifier = Modifier,
                    text = text
                )
            }
        } else {
            Spacer(Modifier.width(52.dp))
        }
    }
}

@Composable
fun Rating(
    text: String?,
    useBeirut: Boolean,
    modifier: Modifier = Modifier
) {
    // Returning early emits nothing, so the 12dp end padding passed in through modifier disappears
    // together with the text.
    if (text.isNullOrBlank()) return
    DsKitTextView(
        typo = DsTypo.clymenti,
        color = if (useBeirut) DsColor.beirut.color else DsColor.axum.color,
        tag = "RatingText",
        modifier = modifier,
        text = text
    )
}

@Composable
fun LengthWithGenres(
    text: String?,
    modifier: Modifier = Modifier
) {
    // Null is treated like blank text: both render nothing.
    val displayText = text ?: ""
    if (displayText.isNotBlank()) {
        DsKitTextView(
            typo = DsTypo.metioche,
            color = DsColor.sofia.color.alpha(alpha = 0.8f),
            tag = "LengthWithGenres",
            modifier = modifier,
            text = displayText,
        )
    }
}

@Composable
fun Synopsis(
    text: String,
    modifier: Modifier = Modifier
) {
    // Unlike Rating and LengthWithGenres, Synopsis renders even for empty text; it is limited to
    // three lines with an ellipsis.
    DsKitTextView(
        typo = DsTypo.heliria,
        color = DsColor.sofia.color,
        tag = "SynopsisText",
        modifier = modifier,
        text = text,
        maxLines = 3,
        ellipsize = true,
    )
}

@Composable
fun Shields(
    dateShield: String?,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The date shield text uses the beirut colour, the same one Rating uses when its flag is
        // set.
        if (dateShield.isNullOrBlank() == false) {
            DsKitTextView(
                typo = DsTypo.clymenti,
                color = DsColor.beirut.color,
                tag = "MetaShieldText",
                modifier = Modifier.padding(end = 12.dp),
                text = dateShield
            )
        }
    }
}
