/*
 * Draws a promo block in Jetpack Compose: a full-width background image fades into a solid colour
 * toward its bottom, and a column of title, shields and subtitle sits over its lower part.
 * PagesModernPromoItem builds the frame and calls PagesModernPromoLogo and
 * PagesModernPromoShieldRow, and the shield row calls PagesModernPromoShield up to three times.
 * All of them read layout metrics from LocalGrid and test-tag formats from LocalScreen, and take
 * their data from ModernPromoItemState. The logo path scales the title image into a fixed
 * container before it asks the image fetcher for it.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.round
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.withAlpha
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.uikit.compose.ImmutableState
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.compose.integerResourceAsFloat

@Composable
fun PagesModernPromoItem(
    state: ModernPromoItemState,
    modifier: Modifier = Modifier,
) {
    val screen = LocalScreen.current
    val grid = LocalGrid.current
    // The image URL depends on orientation, so a rotation recomposes this block with the other
    // URL.
    val imageUrl = if (isLandscape()) state.landImageUrl else state.imageUrl
    // The ratio passed to aspectRatio is the reciprocal of the resource value. It sizes the image
    // and is also the placeholder ratio, so the space stays the same before and after loading.
    val aspect = 1f / integerResourceAsFloat(2131427860)
    val backgroundPainter = rememberImageFetcherPainter(
        holderOrUrl = imageUrl ?: "",
        placeholderRatio = aspect,
    )
    // The brush is remembered without keys, so it is built once for this composition and the
    // colour read at that time is kept.
    val gradientBackgroundBrush = remember {
        Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                DsColor.metz.withAlpha(.6f),
                DsColor.metz.color
            )
        )
    }

    // Both children are aligned inside one Box, so the bottom-aligned Column overlaps the lower
    // part of the top-aligned image instead of following it.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier.recomposeTrafficLight()
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .aspectRatio(aspect)
                .drawWithContent {
                    // The content is drawn first so that SrcAtop has image pixels to blend onto.
                    // The gradient then shows only where the image is opaque, going from clear at
                    // the top to solid metz at the bottom.
                    drawContent()
                    drawRect(brush = gradientBackgroundBrush, blendMode = BlendMode.SrcAtop)
                },
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.recomposeTrafficLight()
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PagesModernPromoLogo(state)
            PagesModernPromoShieldRow(state)

            Box(
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth().height(92.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The modifier order matters: the outer horizontal padding insets the tinted
                // rounded background from the screen edges, and the 16dp padding applied after the
                // background insets the text within it.
                Box(
                    modifier = Modifier.recomposeTrafficLight().fillMaxHeight().fillMaxWidth()
                        .padding(horizontal = grid.offset)
                        .background(
                            color = DsColor.sofiaDere.withAlpha(.08f),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    DsKitTextView(
                        typoToken = DsTypo.kleodora,
                        color = DsColor.sofia.withAlpha(.72f),
                        format = screen.format("desc_text"),
                        modifier = Modifier.recomposeTrafficLight().align(Alignment.Center),
                        multiline = true,
                        text = state.subtitle,
                    )
                }
            }
        }
    }
}

/**
 * This value is not used as a height cap. It is multiplied by the screen width to give the largest
 * area a logo may cover.
 */
private val MODERN_PROMO_IMAGE_MAX_HEIGHT = 32.dp

@Composable
fun PagesModernPromoLogo(
    state: ModernPromoItemState,
) {
    val grid = LocalGrid.current
    val screen = LocalScreen.current
    val logoContainerHeight = 88.dp
    // The container is two grid columns wide and 88dp high, and the scaling below keeps the logo
    // inside it.
    val logoContainerWidth = grid.widthFor(columns = 2)
    val logoImageInfo = state.simpleTitleImageUrl

    Box(
        modifier = Modifier.recomposeTrafficLight()
            .width(logoContainerWidth)
            .height(logoContainerHeight)
            .padding(grid.offset),
        contentAlignment = Alignment.TopStart
    ) {
        // When the state has no title image, the text title is shown instead, anchored
        // bottom-start and cut at three lines.
        if (logoImageInfo == null) {
            DsKitTextView(
                typoToken = DsTypo.crephusa,
                color = DsColor.sofia.color,
                format = screen.format("title"),
                modifier = Modifier.recomposeTrafficLight().align(Alignment.BottomStart),
                multiline = true,
                text = state.title,
                maxLines = 3,
            )
        } else {
            val screenWidth = screenWidthDp()
            val density = LocalDensity.current
            // Fits the logo into the container and limits its area relative to the screen width
            val (aspect, size) = remember(
                logoImageInfo.width,
                logoImageInfo.height,
                screenWidth
            ) {
                // The image's pixel size is turned into dp values so it can be compared with the
                // dp-based container bounds.
                var width = with(density) { logoImageInfo.width.toDp() }.value
                var height = with(density) { logoImageInfo.height.toDp() }.value
                val aspect = width / height
                val maxArea = screenWidth.value * (MODERN_PROMO_IMAGE_MAX_HEIGHT.value)

                // The steps run in order and each keeps the aspect ratio. Example with a 150dp
                // container width and a 360dp screen (maxArea 11520): a 300x60 logo passes the
                // height check, then is cut to 150x30 by width, and 4500 stays under the area
                // limit.
                if (height > logoContainerHeight.value) {
                    height = logoContainerHeight.value
                    width = height * aspect
                }
                if (width > logoContainerWidth.value) {
                    width = logoContainerWidth.value
                    height = width / aspect
                }
                // The width is divided by the ratio of area to maxArea and the height follows from
                // the aspect. For example, 100x80 (area 8000) with maxArea 4000 gives a ratio of
                // 2, so the result is 50x40.
                if (width * height > maxArea) {
                    width = width / (height * width / maxArea)
                    height = width / aspect
                }

                // The final dp size goes back to pixels, rounded to the nearest integer, and
                // becomes the size requested from the image fetcher.
                val imageWidth = round(with(density) { width.dp.toPx() }).toInt()
                val imageHeight = round(with(density) { height.dp.toPx() }).toInt()

                aspect to IntSize(imageWidth, imageHeight)
            }

            Image(
                painter = rememberImageFetcherPainter(
                    holderOrUrl = logoImageInfo.url,
                    placeholderRatio = aspect,
                    size = ImmutableState(size),
                ),
                contentDescription = null,
                modifier = Modifier.recomposeTrafficLight().testTag(screen.format("title_image")),
            )
        }
    }
}

@Composable
fun PagesModernPromoShieldRow(
    state: ModernPromoItemState,
) {
    val grid = LocalGrid.current
    val screen = LocalScreen.current
    Row(
        modifier = Modifier.recomposeTrafficLight()
            .fillMaxWidth()
            .height(16.dp)
            .padding(horizontal = grid.offset)
            .testTag(screen.format("shields_container")),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon descriptor is remembered so it is not rebuilt on each recomposition of the row.
        val dateIcon = remember {
            SoleaItem(SoleaTypedItem.date_16, SoleaColors.green)
        }
        PagesModernPromoShield(
            text = state.dateShieldText,
            icon = dateIcon,
            seedKey = "date_shield_text"
        )
        val textShieldIcon = remember {
            SoleaItem(SoleaTypedItem.lightning_16, SoleaColors.red)
        }
        PagesModernPromoShield(
            text = state.shieldText,
            icon = textShieldIcon,
            seedKey = "shield_text"
        )
        PagesModernPromoShield(
            text = state.secondShieldText,
            icon = null,
            seedKey = "second_shield_text"
        )
    }
}

@Composable
fun PagesModernPromoShield(
    text: String?,
    icon: SoleaItem?,
    seedKey: String
) {
    // Nothing is emitted for null text, so a missing shield takes no space and adds no spacing.
    if (text == null) return
    val screen = LocalScreen.current
    // The icon, spacer and text are emitted straight into the caller's Row, so the Row's 8dp
    // spacedBy gap also falls on each side of the 4dp spacer.
    if (icon != null) {
        Icon(
            painter = rememberSoleaPainter(icon, 1f),
            contentDescription = null,
            modifier = Modifier.recomposeTrafficLight().size(12.dp),
        )
        Spacer(modifier = Modifier.recomposeTrafficLight().width(4.dp))
    }
    // seedKey picks the test tag format, so each shield gets a distinct tag even when two of them
    // have the same text.
    DsKitTextView(
        typoToken = DsTypo.marynae,
        color = DsColor.sofia.color,
        format = screen.format(seedKey),
        singleLine = true,
        text = text,
    )
}
