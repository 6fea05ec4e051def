/*
 * Renders the text half of a content card's main block, either as a skeleton of stubs while
 * loading or as title, meta row, tags and description once loaded. TextInfoBlock derives the block
 * width, title height, title aspect ratio and tag count from screen width and tablet mode, then
 * crossfades on mainContent.isLoading between LoadingTextInfoBlock and VisibleTextInfoBlock.
 * VisibleTextInfoBlock pulls fields out of NewMainBlockState and hands them to Title, Meta, Tags
 * and Description. Title and Description each keep a remembered flag that only
 * threshold-visibility callbacks set, and pass it with startState to SubscribeToVisibleSingleItem
 * along with a lambda that sends a screen event. A screen width of 880 dp decides throughout
 * between a start-aligned fixed column and a centered full-grid layout.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.client.screensimpl.screencontentcardnew.STUBS_ANIMATION_EASING
import ru.valvonex.client.screensimpl.screencontentcardnew.event.InfoboxVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TitleVisibleEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.newcontentcard.main.NewMainBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported

/**
 * Shows up to three ellipsized lines of description text, centered below 880 dp of screen width,
 * and reports InfoboxVisibleEvent through the screen component.
 */
@Composable
internal fun Description(
    text: String?,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier
) {
    val screenUiComponent = LocalScreen.current
    // Remembered so it survives recomposition; the code here only ever sets it to true, from the
    // visibility callback further down.
    val isContentVisible = remember { mutableStateOf(false) }
    // Subscribed before the blank check, so it is composed even when no text is shown; in that
    // case nothing reports visibility and the flag stays false.
    SubscribeToVisibleSingleItem(isContentVisible.value, 0, startState) {
        screenUiComponent.event(InfoboxVisibleEvent)
    }
    // Null, empty or whitespace-only text renders nothing at all, not even the modifier's padding
    // or test tag.
    if (!text.isNullOrBlank()) {
        DsKitTextView(
            typo = DsTypo.metioche,
            testTag = screenUiComponent.format("Description"),
            textColor = DsColor.sofia.color,
            text = text,
            textMaxLines = 3,
            modifier = modifier.fillMaxWidth().onVisibilityChangedByThreshold { fullyVisible ->
                    // The threshold callback reports true once the whole block is on screen.
                    if (fullyVisible) isContentVisible.value = true
            },
            alignment = TextAlign.Center.takeIf { screenWidthDp() < 880.dp } ?: TextAlign.Start,
            ellipsize = true
        )
    }
}

/**
 * Skeleton shown while loading, laid out in the same order and with the same bottom paddings as
 * the loaded block so the crossfade does not jump: title stub at the title's aspect ratio, a 280
 * by 20 dp meta stub, a row of tag stubs and a description stub. Every stub is non-animated.
 */
@Composable
internal fun LoadingTextInfoBlock(
    titleAspectRatio: Float,
    tagsCount: Int
) {
    val screenUiComponent = LocalScreen.current
    DsKitStub(
        contentDescription = screenUiComponent.format("LoadingTitle"),
        modifier = Modifier.recomposeTrafficLight().fillMaxWidth().padding(bottom = 16.dp),
        aspectRatio = titleAspectRatio,
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Iros,
        isAnimated = false
    )

    DsKitStub(
        contentDescription = screenUiComponent.format("LoadingMeta"),
        modifier = Modifier.recomposeTrafficLight().padding(bottom = 8.dp).size(
            width = 280.dp,
            height = 20.dp
        ),
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Ardal,
        isAnimated = false
    )

    Row(
        modifier = Modifier.recomposeTrafficLight(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Draws exactly tagsCount stubs, 4 on tablets and 3 otherwise, regardless of how many tags
        // the loaded content will have.
        repeat(tagsCount) { index ->
            DsKitStub(
                contentDescription = screenUiComponent.format("LoadingTag_$index"),
                modifier = Modifier.recomposeTrafficLight().padding(bottom = 16.dp)
                    .size(width = 72.dp, height = 20.dp),
                style = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Ardal,
                isAnimated = false
            )
        }
    }

    // 40 dp tall on tablets and 60 dp otherwise.
    DsKitStub(
        contentDescription = screenUiComponent.format("LoadingDescription"),
        modifier = Modifier.recomposeTrafficLight().fillMaxWidth().height(
            if (isTabletMode()) 40.dp else 60.dp
        ),
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Iros,
        isAnimated = false
    )
}

/**
 * One 20 dp row, 8 dp apart, of rating, years, duration and restriction; each appears only when
 * non-blank, so with all four blank the row is empty but still 20 dp tall.
 */
@Composable
internal fun Meta(
    rating: String?,
    highlightRating: Boolean,
    years: String?,
    duration: String?,
    restriction: String?,
    modifier: Modifier
) {
    val screenUiComponent = LocalScreen.current
    Row(
        modifier = modifier.height(20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!rating.isNullOrBlank()) {
            // Rating uses its own typography and switches to the beirut color when highlightRating
            // is set; the other three share sofia at 72 percent alpha.
            DsKitTextView(
                typo = DsTypo.clymenti,
                testTag = screenUiComponent.format("RatingText"),
                textColor = if (highlightRating) DsColor.beirut.color else DsColor.sofiaZeton.color,
                text = rating
            )
        }
        if (!years.isNullOrBlank()) {
            DsKitTextView(
                typo = DsTypo.metioche,
                testTag = screenUiComponent.format("YearsText"),
                textColor = DsColor.sofia.withAlpha(0.72f),
                text = years
            )
        }
        if (!duration.isNullOrBlank()) {
            DsKitTextView(
                typo = DsTypo.metioche,
                testTag = screenUiComponent.format("DurationText"),
                textColor = DsColor.sofia.withAlpha(0.72f),
                text = duration
            )
        }
        if (!restriction.isNullOrBlank()) {
            DsKitTextView(
                typo = DsTypo.metioche,
                testTag = screenUiComponent.format("RestrictionText"),
                textColor = DsColor.sofia.withAlpha(0.72f),
                text = restriction
            )
        }
    }
}

@Composable
internal fun Tags(
    tags: Array<String>,
    tagsCount: Int,
    modifier: Modifier
) {
    // An empty array returns before composing anything, so the caller's padding and test tag are
    // dropped too.
    if (tags.isEmpty()) return
    val screenUiComponent = LocalScreen.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Caps the badges at tagsCount: with 6 tags and tagsCount 3 the first three are shown,
        // with 2 tags both are shown. The content description embeds the tag text, so duplicate
        // tags get identical descriptions.
        tags.take(tagsCount).forEach { tag ->
            DsKitTextBadge(
                text = tag,
                size = DsTextBadge.Size.Nokro,
                style = DsTextBadge.Style.Rolin,
                contentDescription = screenUiComponent.format("Tag-$tag")
            )
        }
    }
}

@Composable
internal fun TextInfoBlock(
    mainContent: NewMainBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier
) {
    // At 880 dp or wider the block is a fixed 496 dp column; narrower screens use the width of all
    // grid columns.
    val isInColumn = screenWidthDp() >= 880.dp
    val grid = LocalGrid.current
    val textBlockWidth = if (isInColumn) 496.dp else grid.widthFor(grid.columnCount)

    val isTabletMode = isTabletMode()
    val titleMaxHeight = if (isTabletMode) 96.dp else 80.dp
    // Dp divided by Dp yields a plain Float; for the 496 dp column this is 496 / 96 ≈ 5.17 on
    // tablets and 496 / 80 = 6.2 otherwise. The same ratio sizes the loading title stub and the
    // title placeholder.
    val titleAspectRatio = textBlockWidth / titleMaxHeight

    val tagsCount = if (isTabletMode) {
        4
    } else {
        3
    }

    // Keyed on isLoading with a 200 ms tween; both branches sit in the same Column of
    // textBlockWidth, so switching never changes the block's width or alignment.
    CrossfadeIfSupported(
        mainContent.isLoading,
        modifier,
        tweenIfSupported(200, easing = STUBS_ANIMATION_EASING)
    ) { isLoading ->
        Column(
            modifier = Modifier.recomposeTrafficLight().width(textBlockWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start.takeIf { isInColumn } ?: Alignment.CenterHorizontally
        ) {
            if (isLoading) {
                LoadingTextInfoBlock(titleAspectRatio, tagsCount)
            } else {
                VisibleTextInfoBlock(
                    mainContent = mainContent,
                    startState = startState,
                    textBlockWidth = textBlockWidth,
                    titleMaxHeight = titleMaxHeight,
                    titleAspectRatio = titleAspectRatio,
                    tagsCount = tagsCount
                )
            }
        }
    }
}

/**
 * Shows a title image when titleImageUrl is non-blank and styled text otherwise. The visibility
 * event carries whether an image URL was present, and a click sends TitleClickEvent with true for
 * the image branch and false for the text branch.
 */
@Composable
internal fun Title(
    width: Dp,
    titleMaxHeight: Dp,
    aspectRatio: Float,
    titleText: String,
    titleImageUrl: String,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier
) {
    val screenUiComponent = LocalScreen.current
    val isContentVisible = remember { mutableStateOf(false) }
    SubscribeToVisibleSingleItem(isContentVisible.value, 0, startState) {
        screenUiComponent.event(TitleVisibleEvent(titleImageUrl.isNotBlank()))
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank URL, including the empty string VisibleTextInfoBlock substitutes for null, takes
        // the text branch.
        if (titleImageUrl.isBlank()) {
            TitleText(
                titleText,
                modifier = Modifier.recomposeTrafficLight().align(
                    Alignment.CenterHorizontally.takeIf { screenWidthDp() < 880.dp }
                        ?: Alignment.Start
                ).onVisibilityChangedByThreshold { libVisibility ->
                        if (libVisibility) isContentVisible.value = true
                }.combinedClickable(
                    handler = describedInteractionHandler(null, null) {
                        screenUiComponent.event(TitleClickEvent(false))
                    }
                )
            )
        } else {
            // Image box is width by titleMaxHeight; the image keeps that ratio, fits inside, and
            // sits start-aligned at 880 dp or wider, centered otherwise. While loading it shows
            // TitleImageStub, and on failure plain TitleText.
            LoadableImage(
                modifier = Modifier.recomposeTrafficLight().size(width, titleMaxHeight).onVisibilityChangedByThreshold { libVisibility ->
                        if (libVisibility) isContentVisible.value = true
                }.combinedClickable(
                    handler = describedInteractionHandler(null, null) {
                        screenUiComponent.event(TitleClickEvent(true))
                    }
                ),
                imageModifier = Modifier.recomposeTrafficLight()
                    .aspectRatio(width / titleMaxHeight, matchHeightConstraintsFirst = true)
                    .testTag(screenUiComponent.format("TitleImage")),
                imageAlignment = Alignment.CenterStart.takeIf {
                    screenWidthDp() >= 880.dp
                } ?: Alignment.Center,
                contentScale = ContentScale.Fit,
                placeHolder = { TitleImageStub(aspectRatio) },
                onFailed = { TitleText(titleText) },
                url = titleImageUrl,
                ratio = aspectRatio,
                contentDescription = titleText
            )
        }
    }
}

/**
 * Placeholder filling the available width at the given aspect ratio, matching the ratio passed to
 * LoadableImage.
 */
@Composable
internal fun TitleImageStub(
    aspectRatio: Float,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    val screenUiComponent = LocalScreen.current
    DsKitStub(
        modifier = modifier.fillMaxWidth(),
        contentDescription = screenUiComponent.format("TitleStub"),
        aspectRatio = aspectRatio,
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Ardal
    )
}

/**
 * Title as up to three ellipsized lines, with the larger tablet typography when isTabletMode is
 * true and centered below 880 dp of screen width.
 */
@Composable
internal fun TitleText(
    titleText: String,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    DsKitTextView(
        typo = if (isTabletMode()) DsTypo.nomira else DsTypo.crephusa,
        color = DsColor.sofia.color,
        testTag = LocalScreen.current.format("TitleText"),
        textMaxLines = 3,
        modifier = modifier,
        alignment = TextAlign.Center.takeIf { screenWidthDp() < 880.dp } ?: TextAlign.Start,
        ellipsize = true,
        text = titleText
    )
}

/**
 * Lays out the loaded title, meta, tags and description in order, each with its own test tag and
 * bottom padding that mirror the loading skeleton.
 */
@Composable
internal fun VisibleTextInfoBlock(
    mainContent: NewMainBlockState,
    startState: State<OnStartStopScreenState>,
    textBlockWidth: Dp,
    titleMaxHeight: Dp,
    titleAspectRatio: Float,
    tagsCount: Int
) {
    val screenUiComponent = LocalScreen.current
    // A null titleImageUrl becomes the empty string here, so Title falls back to its text branch.
    Title(
        width = textBlockWidth,
        titleMaxHeight = titleMaxHeight,
        aspectRatio = titleAspectRatio,
        titleText = mainContent.title,
        titleImageUrl = mainContent.titleImageUrl ?: "",
        startState = startState,
        modifier = Modifier.recomposeTrafficLight().padding(bottom = 16.dp).testTag(
            screenUiComponent.format("LoadedTitle")
        )
    )

    Meta(
        modifier = Modifier.recomposeTrafficLight().padding(bottom = 8.dp).testTag(
            screenUiComponent.format("LoadedMeta")
        ),
        rating = mainContent.rating,
        highlightRating = mainContent.highlightRating,
        years = mainContent.years,
        duration = mainContent.duration,
        restriction = mainContent.restriction
    )

    // Only the first tagsCount tags are shown, the same count of stubs drawn while loading.
    Tags(
        modifier = Modifier.recomposeTrafficLight().padding(bottom = 16.dp).testTag(
            screenUiComponent.format("LoadedTags")
        ),
        tags = mainContent.tags,
        tagsCount = tagsCount
    )

    // Falls back to the synopsis when there is no description
    Description(
        modifier = Modifier.recomposeTrafficLight().testTag(screenUiComponent.format("LoadedDescription")),
        text = mainContent.description.takeIf { !it.isNullOrBlank() } ?: mainContent.synopsis,
        startState = startState
    )
}
