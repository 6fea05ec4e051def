/*
 * Renders one promo card from the first item of an infinity block, using a landscape layout on
 * wide screens and a tall portrait layout otherwise. The card reports its visibility through
 * onVisibilityChanged into a remembered flag. SubscribeToVisibleSingleItem watches that flag
 * together with startState, and its callback sends two row-level events. When there is no promo
 * item, a non-animated stub of matching height is shown while the block is loading, and an empty
 * spacer is shown otherwise. Both card variants share the background, click handler, badge and
 * text-colour fallbacks, but they differ in image source, aspect ratio, alignment and title
 * typography.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * The caller's modifier is applied only to the card Box, never to the outer Box or the stub.
 * spacingStartEnd is used as horizontal padding only in the narrow card and the stub. rowPos is
 * passed through unchanged into both visibility events.
 */
@Composable
fun PromoCollection(
    state: InfinityBlockState,
    spacingStartEnd: Dp,
    infinityWidth: Dp,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer box fills the width and aligns content top-centre, so a card narrower than the
    // screen sits centred.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter

    ) {
        // This captured value feeds the event payload and the stub height; the card branch below
        // calls isWideScreen() again on its own.
        val isWideScreen = isWideScreen()
        // Only at or above 920dp does the loading stub get an explicit width of infinityWidth;
        // below that, this code sets no width on it.
        val isWidescreenWithUsabWidth = screenWidthDp() >= 920.dp //wideWidth
        // takeIf stops get(0) from running on an empty list, so null and empty items both give a
        // null item.
        val item = state.items
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)
        // A first item of any other type falls through to the stub or spacer branch, the same as a
        // missing item.
        val itemPromo = item as? ModernPromoItemState
        if (itemPromo != null) {
            val locals = LocalScreen.current
            // The flag is remembered across recompositions and stays false until the card's
            // onVisibilityChanged reports otherwise.
            val isVisible = remember { mutableStateOf(false) }
            // The callback sends InstantHydraVisibleSingleEvent first, then
            // VisibleSingleItemEvent, which carries the whole block state and the widescreen flag
            // captured above.
            InfinityRocketHelper().SubscribeToVisibleSingleItem(
                isVisible = isVisible.value,
                rowPos = rowPos,
                startState = startState,
                onVisibilityChanged = {
                    locals.event(InstantHydraVisibleSingleEvent(rowPos))
                    locals.event(
                        VisibleSingleItemEvent(
                            rowPos = rowPos,
                            rowState = state,
                            widescreen = isWideScreen
                        )
                    )
                }
            )
            // The wide card's height is its width divided by 2.3; for example, a width of 920dp
            // gives a height of 400dp.
            if (isWideScreen()) {
                val shape = RoundedCornerShape(20.dp)
                Box(
                    modifier = modifier
                        .width(infinityWidth)
                        .height(infinityWidth / 2.3f)
                        .background(
                            color = DsColor.varna.color,
                            shape = shape
                        )
                        .combinedClickable(onClick = onClick)
                        .onVisibilityChanged { isVisible.value = it },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The wide variant loads landImageUrl, whereas the narrow one loads imageUrl.
                    val painter = rememberImageFetcherPainter(
                        path = itemPromo.landImageUrl,
                        1f
                    )
                    // The image is drawn only once the painter is loaded, so the varna background
                    // shows until then. The image clips itself to the same 20dp radius because the
                    // background shape does not clip children.
                    if (painter.isLoaded) {
                        Image(
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(20.dp)),
                            painter = painter,
                            contentDescription = "", // todo content desc
                            contentScale = ContentScale.Crop
                        )
                    }

                    // Locale.ROOT keeps the uppercased badge text independent of the device
                    // locale. The badge is pinned top-start with a 20dp inset.
                    DsKitTextBadge(
                        text = stringResource(R.string.s_subscription_gold_badge).uppercase(Locale.ROOT),
                        size = DsTextBadge.Size.Dobra,
                        style = DsTextBadge.Style.Alli,
                        "",
                        modifier = Modifier
                            .padding(
                                start = 20.dp
                            )
                            .align(Alignment.TopStart)
                    )

                    // The text column is capped at 40% of the card width, keeping it on the left
                    // side of the image; for example, a 400dp card gives a 160dp column.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .width(infinityWidth * 0.4f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Title and subtitle share textColor when it is present and parses, but
                        // fall back to different colours: sofia for the title and tbilisi for the
                        // subtitle. A null title becomes empty text.
                        DsKitTextView(
                            typo = DsTypo.echo,
                            color = itemPromo.textColor?.parse()?.value ?: DsColor.sofia.color,
                            id = "",
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = itemPromo.title.orEmpty(),
                            textAlign = TextAlign.Start,
                            margins = true
                        )

                        DsKitTextView(
                            typo = DsTypo.metioche,
                            color = itemPromo.textColor?.parse()?.value ?: DsColor.tbilisi.color,
                            id = "",
                            text = itemPromo.subtitle.orEmpty(),
                            textAlign = TextAlign.Start,
                            margins = true
                        )
                    }
                }

            } else {
                // The narrow card's height is its width divided by 0.88, which makes it taller
                // than it is wide; for example, 328dp gives about 372.7dp.
                val shape = RoundedCornerShape(20.dp)
                // Because padding comes before width, the card occupies infinityWidth plus twice
                // spacingStartEnd in total, and the background covers only the inner
                // infinityWidth.
                Box(
                    modifier = modifier
                        .padding(horizontal = spacingStartEnd)
                        .width(infinityWidth)
                        .height(infinityWidth / 0.88f)
                        .background(
                            color = DsColor.varna.color,
                            shape = shape
                        )
                        .combinedClickable(onClick = onClick)
                        .onVisibilityChanged { isVisible.value = it },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    val painter = rememberImageFetcherPainter(
                        path = itemPromo.imageUrl,
                        1f
                    )
                    if (painter.isLoaded) {
                        Image(
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(20.dp)),
                            painter = painter,
                            contentDescription = "", // todo content desc
                            contentScale = ContentScale.Crop
                        )
                    }

                    // In this variant the badge is centred at the top with no inset.
                    DsKitTextBadge(
                        text = stringResource(R.string.s_subscription_gold_badge).uppercase(Locale.ROOT),
                        size = DsTextBadge.Size.Dobra,
                        style = DsTextBadge.Style.Alli,
                        "",
                        modifier = Modifier.align(Alignment.TopCenter)
                    )

                    // The Box's BottomCenter alignment places this column at the bottom of the
                    // card, and the column centres its text horizontally.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The narrow title uses crephusa typography and centred text, in place of
                        // the wide variant's echo and start alignment.
                        DsKitTextView(
                            typo = DsTypo.crephusa,
                            color = itemPromo.textColor?.parse()?.value ?: DsColor.sofia.color,
                            id = "",
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = itemPromo.title.orEmpty(),
                            textAlign = TextAlign.Center,
                            margins = true
                        )

                        DsKitTextView(
                            typo = DsTypo.metioche,
                            color = itemPromo.textColor?.parse()?.value ?: DsColor.tbilisi.color,
                            id = "",
                            text = itemPromo.subtitle.orEmpty(),
                            textAlign = TextAlign.Center,
                            margins = true
                        )
                    }
                }
            }
        } else {
            if (state.isLoading) {
                // The stub uses the same height ratios as the cards, so the block's height matches
                // the card that replaces it. Because width comes before padding here,
                // spacingStartEnd insets the stub inside infinityWidth instead of adding to it.
                DsKitStub(
                    "",
                    modifier = Modifier
                        .height(infinityWidth / if (isWideScreen) 2.3f else 0.88f)
                        .conditional(isWidescreenWithUsabWidth) { width(infinityWidth) }
                        .padding(horizontal = spacingStartEnd)
                        .clip(RoundedCornerShape(20.dp)),
                    animated = false
                )
            } else {
                // A modifier with no size gives this spacer no size of its own, so a non-loading
                // block without a promo item shows no content.
                Spacer(modifier = Modifier)
            }
        }
    }
}
