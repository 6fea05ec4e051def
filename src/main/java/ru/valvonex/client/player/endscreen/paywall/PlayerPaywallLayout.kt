/*
 * Builds a rounded, fixed-height paywall card and places its parts in a ConstraintLayout.
 * Alignment, insets and height are chosen from the tablet, orientation and screen-width inputs.
 * The card shows either a fetched background image or a radial gradient, a close button at the top
 * end, and an info block pinned to the bottom. The card's measured size is kept in state and
 * passed to the info block.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

@Composable
fun PlayerPaywall(
    hasTitleImage: MutableState<Boolean?>,
    onClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    titleName: String,
    description: String,
    background: PaywallBackground? = null,
    isTablet: Boolean = ru.valvonex.uikit.compose.isTablet(),
    screenWidthDp: Dp = ru.valvonex.uikit.compose.screenWidthDp(),
    isLandscape: Boolean = ru.valvonex.uikit.compose.isLandscape(),
) {
    // Content is centred only on a portrait tablet. Phones, and any screen in landscape, align to
    // the start.
    val alignment = if (isLandscape || !isTablet) Alignment.Start else Alignment.CenterHorizontally
    // Only a portrait screen narrower than 320dp gets 28dp. For example, 300dp gives 28dp and
    // 360dp gives 16dp.
    val horizontalPadding = if (isLandscape || screenWidthDp >= 320.dp) 16.dp else 28.dp
    // Tablets always get 481dp. A portrait phone under 600dp gets 283dp. Anything else gets 360dp.
    val subscriptionButtonHorizontalPadding =
        when {
            isTablet -> 481.dp
            !isLandscape && screenWidthDp < 600.dp -> 283.dp
            else -> 360.dp
        }

    val subscriptionButtonBottomPadding = 24.dp
    // Landscape uses the background image and portrait uses the poster. A null background gives
    // null, which selects the gradient.
    val imgUrl = if (isLandscape) background?.backgroundImage else background?.posterImage
    // Starts at IntSize.Zero, so the info block first receives a zero size. Once onSizeChanged
    // writes the measured size, the info block recomposes.
    var insideElementsSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // Width thresholds are checked before the tablet flag, so a 360dp tablet still gets 556dp.
    // Above 512dp, a phone gets 456dp and a tablet gets 596dp.
    val height = when {
        screenWidthDp <= 320.dp -> 456.dp
        screenWidthDp <= 392.dp -> 556.dp
        screenWidthDp <= 512.dp -> 689.dp
        !isTablet -> 456.dp
        else -> 596.dp
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(16.dp))
            // Without a background image a radial gradient is drawn instead
            .conditional(imgUrl == null, {
                drawBehind {
                    // The gradient is centred at the top middle with a radius of 1.2 times the
                    // width. For example, 1000px wide gives a 1200px radius.
                    val width = size.width
                    drawRect(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                DsColor.googleplus.color.copy(alpha = 0.72f),
                                DsColor.pattani.color.copy(alpha = 0.8f),
                                DsColor.pattani.color.copy(alpha = 0.32f),
                                DsColor.pattani.color.copy(alpha = 0.12f),
                                DsColor.metz.color.copy(alpha = 1.0f),
                            ),
                            center = Offset(width / 2, 0f),
                            radius = width * 1.2f,
                        ),
                        size = size,
                    )
                }
            }, null)
            .onSizeChanged { sz ->
                insideElementsSize = sz
            },
    ) {
        // The image and the info block share the bottom constraints. The info block is composed
        // later, so it is drawn over the image.
        val (backgroundRef, closeRef, infoRef) = createRefs()
        if (imgUrl != null) {
            val image = rememberImageFetcherPainter(imageUrl = imgUrl)
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(backgroundRef, PlayerPaywallBottomConstraints()),
            )
        }

        val closePainter = rememberImageFetcherPainter(imageUrl = "/unsigned/fill/100/100/sm/1/aHR0cHM6Ly9jZG5pbWFnZS5pdmkucnUvX19zdGF0aWMvc2NyZWVucy9kc19wYXlfd2FsbF9jbG9zZXxzdg.webp")
        PlayerPaywallCloseButton(
            painter = closePainter,
            onClose = onClose,
            closeRef = closeRef,
        )

        // Keyed on onClick, the wrapper stays the same instance across recompositions until a new
        // callback arrives.
        PlayerPaywallInfo(
            modifier = Modifier.constrainAs(infoRef, PlayerPaywallBottomConstraints()),
            onClick = remember(onClick) { PlayerPaywallClickAction(onClick) },
            description = description,
            title = titleName,
            isLandscape = isLandscape,
            hasTitleImage = hasTitleImage,
            insideElementsSize = insideElementsSize,
            horizontalAlignment = alignment,
            horizontalPadding = horizontalPadding,
            subscriptionButtonHorizontalPadding = subscriptionButtonHorizontalPadding,
            subscriptionButtonBottomPadding = subscriptionButtonBottomPadding,
        )
    }
}
