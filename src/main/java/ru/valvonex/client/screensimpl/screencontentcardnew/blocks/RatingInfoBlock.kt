/*
 * Renders a content card's rating section with Compose. RatingInfoBlock waits until the state is
 * no longer loading, then stacks RatingBlock above TechShieldsBlock, 32 dp apart. RatingBlock
 * chooses the DsKitRatingBlock type from screen width and the style from the accent flag. Its two
 * buttons send RatingBlockClickEvent through the screen locals: true from the text-block button,
 * false from the rating button. TechShieldsBlock keeps its own visibility in a remembered flag
 * that feeds SubscribeToVisibleSingleItem, which can send DescriptionVisibleEvent, and draws the
 * visible attribute rows. Both event senders need LocalScreen to hold a ScreenLocals, because they
 * cast it.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.contentcard.event.click.RatingBlockClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.DescriptionVisibleEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsRatingBlock
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.NewRatingInfoBlockState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.isNullOrEmpty
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitRatingChartItem
import ru.valvonex.uikit.compose.ds.ratingblock.DsKitRatingBlock
import ru.valvonex.uikit.compose.ds.ratingblock.RatingBlockButtonSettings
import ru.valvonex.uikit.compose.ds.ratingblock.RatingBlockTextBlockSetting

/**
 * Draws one attribute row. The title sits at the start with 24 dp end padding, SpaceBetween pushes
 * the content to the far end, and Top alignment keeps a multi-line side from re-centering the
 * other side. alphaLevel is passed on as the content's tipGuideOffsetY.
 */
@Composable
fun AttributeItem(
    attributeItemState: AttributeItemState,
    alphaLevel: Dp,
    isNotFirst: Boolean,
) {
    // Read once so the title and the content use the same typography.
    val metioche = DsTypo.metioche

    // A divider is drawn above every row except the first, so n visible rows get n-1 dividers;
    // three rows give two. Its color is sofia at 12% alpha.
    if (isNotFirst) {
        HorizontalDivider(
            color = DsColor.sofia.color.alpha(0.12f),
        )
    }

    Row(
        modifier = Modifier.recomposeTrafficLight()
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        TitleTextValue(
            text = attributeItemState.title,
            typo = metioche,
            modifier = Modifier.recomposeTrafficLight()
                .padding(end = 24.dp)
        )
        AttributeContent(
            state = attributeItemState,
            settings = AttributeSettings(
                typo = metioche,
                color = DsColor.sofia.color
            ),
            tipGuideOffsetY = alphaLevel,
        )
    }
}

@Composable
fun RatingBlock(
    ratingInfoBlockState: NewRatingInfoBlockState,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The cast throws ClassCastException if the provided screen is not a ScreenLocals.
    val locals = LocalScreen.current as ScreenLocals
    // For example, a 900 dp screen gets the Merneus type and the mapped chart items. A 600 dp
    // screen gets Samotis and a null array, so only the rating button is visible.
    val isWideScreen = screenWidthDp() >= 880.dp
    // The rating chart is only shown on wide screens
    val ratingChartItems = ratingInfoBlockState.ratingChartItems.takeIf { isWideScreen }
        ?.map { DsKitRatingChartItem(it.title, it.score) }
        ?.toTypedArray()?.let { ImmutableArray(it) }

    // The text block's button and the rating button are exact opposites: the first shows only when
    // a non-empty chart is shown, the second in every other case.
    DsKitRatingBlock(
        modifier = modifier,
        type = if (isWideScreen) {
            DsRatingBlock.Type.Merneus
        } else {
            DsRatingBlock.Type.Samotis
        },
        style = if (ratingInfoBlockState.ratingIsAccent) {
            DsRatingBlock.Style.Marlin
        } else {
            DsRatingBlock.Style.Adrian
        },
        setting = RatingBlockTextBlockSetting(
            title = ratingInfoBlockState.ratingTextBlockTitle,
            subtitle = ratingInfoBlockState.ratingExtra,
            buttonText = ratingInfoBlockState.ratingButtonTitle,
            isButtonVisible = isWideScreen && !ratingChartItems.isNullOrEmpty(),
            buttonOnClick = remember(locals) { { locals.event(RatingBlockClickEvent(true)) } },
        ),
        rating = ratingInfoBlockState.ratingValue,
        settings = RatingBlockButtonSettings(
            buttonText = ratingInfoBlockState.ratingButtonTitle,
            isButtonVisible = !isWideScreen || ratingChartItems.isNullOrEmpty(),
            buttonOnClick = remember(locals) { { locals.event(RatingBlockClickEvent(false)) } },
        ),
        array = ratingChartItems,
    )
}

@Composable
fun RatingInfoBlock(
    ratingInfoBlockState: NewRatingInfoBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier,
) {
    // While loading, nothing is emitted at all: no placeholder and no spacing.
    if (!ratingInfoBlockState.isLoading) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            RatingBlock(
                ratingInfoBlockState = ratingInfoBlockState,
            )

            TechShieldsBlock(
                ratingInfoBlockState = ratingInfoBlockState,
                startState = startState,
            )
        }
    }
}

@Composable
fun TechShieldsBlock(
    ratingInfoBlockState: NewRatingInfoBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val locals = LocalScreen.current as ScreenLocals
    // The same value spaces the rows and is passed to each AttributeItem as alphaLevel.
    val itemAlphaLevel = 12.dp
    // Set by onVisibilityChanged below and read by SubscribeToVisibleSingleItem, which reports the
    // block's DescriptionVisibleEvent. Starts false, so nothing counts as visible before the first
    // visibility callback.
    val techBlockPrereq = remember { mutableStateOf(false) }

    // Index 0 identifies this block as the single tracked item. The callback ignores its Boolean
    // argument and sends DescriptionVisibleEvent each time it is invoked.
    SubscribeToVisibleSingleItem(
        techBlockPrereq.value,
        0,
        startState,
        remember(locals) { { _: Boolean -> locals.event(DescriptionVisibleEvent) } },
    )

    // The remember call has no keys, so one setter lambda lives for the life of this composable.
    // It writes into the flag that SubscribeToVisibleSingleItem reads above.
    val techBlockModifier = modifier
        .onVisibilityChanged(remember { { techBlockPrereq.value = it } })

    Column(
        modifier = techBlockModifier,
        verticalArrangement = Arrangement.spacedBy(itemAlphaLevel),
        horizontalAlignment = Alignment.Start,
    ) {
        // Filtering happens before indexing, so the first visible item skips the divider, not the
        // first item in the list. Hidden items leave no gap or divider.
        ratingInfoBlockState.attributeItems
            .filter { it.isVisible }
            .forEachIndexed { index, attributeItem ->
                AttributeItem(
                    attributeItemState = attributeItem,
                    alphaLevel = itemAlphaLevel,
                    isNotFirst = index != 0
                )
            }
    }
}
