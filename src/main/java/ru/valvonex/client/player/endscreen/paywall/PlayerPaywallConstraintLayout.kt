/*
 * Draws the player's paywall end screen inside a ConstraintLayout scope that the caller supplies.
 * An optional background image is pinned to the top. A close icon can sit in the top-end corner. A
 * text column is chained above a subscribe button that is pinned to the bottom. The caller owns
 * the two MutableState values: this code reads them during composition, so a change to the layout
 * size or to close-button visibility recomposes it. Orientation decides the gradient, the text
 * width and where the button sits.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.client.compose.ImageFetcherPainter
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun ConstraintLayoutScope.PlayerPaywallConstraintLayout(
    bgUrl: String?,
    isCloseButtonVisible: MutableState<Boolean>,
    isLandscape: Boolean,
    maxTextWidth: Dp,
    alignment: Alignment.Horizontal,
    buttonPadding: Dp,
    buttonPaddingTop: Dp,
    onClick: () -> Unit,
    size: MutableState<IntSize>,
    onClose: () -> Unit,
    subscriptionName: String?,
    buttonText: String
) {
    // Four refs are created on every pass. paywallPage is constrained only when there is a
    // background, and the title and button do not depend on it.
    val (paywallPage, titleRef, buttonRef, closeButtonRef) = createRefs()
    if (bgUrl != null) {
        // Whatever size the layout holds, zero included, goes straight into the request, e.g.
        // 1080x600 with compression c turns "…/bg" into "…/bg/1080x600/c".
        val width: Int = size.value.width
        val height: Int = size.value.height

        val compressionLevel: String = PosterUtils.getImageCompressionLevel(true)
        // Background url is requested in the size of the layout: <url>/<width>x<height>/<compression>
        val image: ImageFetcherPainter = rememberImageFetcherPainter(
            "$bgUrl/${width}x$height/$compressionLevel",
            1f
        )
        // The image is full width with its height following from FillWidth, and it is clipped to
        // 16dp rounded corners.
        Image(
            image,
            null,
            Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .constrainAs(paywallPage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .drawWithContent {
                    drawContent()
                    // The gradient is drawn after the image so it covers it. In portrait it fades
                    // from transparent at the top to black at the bottom, and in landscape the
                    // image is left as is.
                    if (!isLandscape) {
                        drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                    }
                },
            contentScale = ContentScale.FillWidth
        )
    }
    // The close icon is shown only while this state is true, and tapping it calls onClose.
    if (isCloseButtonVisible.value) {
        UseDsIconPainterAndComposeOnSuccess(
            SoleaItem(SoleaTypedItem.closeCircle_20, SoleaColors.whiteBana)
        ) { painter ->
            Image(
                painter,
                null,
                Modifier
                    .constrainAs(closeButtonRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .clickable(onClick = onClose)
            )
        }
    }
    // Linking the column's bottom to the button's top keeps the texts stacked directly above the
    // button, whatever the button's height.
    Column(
        modifier = Modifier
            .recomposeTrafficLight()
            .constrainAs(titleRef) {
                bottom.linkTo(buttonRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .conditional(
                isLandscape,
                { widthIn(max = maxTextWidth) },
                { fillMaxWidth() }
            )
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = alignment
    ) {
        // The badge appears only for a non-null name, so an empty string still shows an empty
        // badge.
        if (subscriptionName != null) {
            DsKitTextBadge(
                subscriptionName,
                DsTextBadge.Size.Nuboo,
                DsTextBadge.Style.Non,
                "",
                icon = SoleaItem(SoleaTypedItem.lightning_12, SoleaColors.mailruGold)
            )
        }
        // Text is centred only when alignment is CenterHorizontally. Start, End or any other
        // alignment gives TextAlign.Start.
        DsKitTextView(
            DsTypo.crephusa,
            DsColor.sofia.color,
            "",
            Modifier.recomposeTrafficLight(),
            text = stringResource(2131953394),
            textAlign = if (alignment == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start
        )
        // The second text is cut off after two lines.
        DsKitTextView(
            DsTypo.metioche,
            DsColor.sofia.color,
            "",
            Modifier.recomposeTrafficLight(),
            text = stringResource(2131953393),
            maxLines = 2,
            textAlign = if (alignment == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start
        )
    }
    val kioshi: DsButton.Style.BaseStyle = DsButton.Style.Kioshi
    val pest: DsButton.Size.BaseSize = DsButton.Size.Pest
    // The caption is wrapped into an AnnotatedString with no styling added.
    val annotatedString: AnnotatedString = AnnotatedString.Builder().run {
        append(buttonText)
        toAnnotatedString()
    }
    val center: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center
    // onClick is called with no arguments each time the button is pressed.
    DsKitButton(
        { onClick() },
        "WatchWithSubscriptionButton",
        Modifier
            .recomposeTrafficLight()
            .constrainAs(buttonRef) {
                bottom.linkTo(parent.bottom)
                // In landscape the button hugs the start edge at its own width. In portrait it is
                // centred and stretched to full width.
                if (isLandscape) {
                    start.linkTo(parent.start)
                } else {
                    centerHorizontallyTo(parent)
                }
            }
            .conditional(
                !isLandscape,
                { fillMaxWidth() },
                { this }
            )
            .padding(buttonPadding, buttonPaddingTop, buttonPadding, buttonPadding),
        annotatedString,
        size = pest,
        style = kioshi,
        align = center
    )
}
