/*
 * Draws a fixed-size avatar by picking one painter from the profile in priority order: remote
 * image URL, drawable resource, icon, and finally a flat fill color. It records whether that
 * source has loaded and cross-fades between the image and a stub placeholder. Settings decide the
 * clip shape, opacity and click handling, and which overlays (initial letter, select, focus, edit)
 * are stacked over the image inside one Box. The painter branch writes a remembered load state
 * that both visibility blocks read, so painter selection has to run before the Box content. A
 * preview wrapper calls the avatar with a fixed screen width and a focused touch state.
 */
package ru.valvonex.uikit.compose.ds

import android.graphics.Bitmap
import ru.valvonex.uikit.compose.screenWidthDp
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import java.util.Locale

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsFocusOverlay
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState

/**
 * Defaults are evaluated in parameter order: touchState is built from focusRequester, and the
 * default clickAnimation is built from touchState. Passing a custom touchState therefore also
 * drives the default scale animation.
 */
@Composable
fun DsKitAvatar(
    screenWidth: Dp = screenWidthDp(),
    parameters: DsKitAvatarParameters,
    testTag: String = "",
    modifier: Modifier = Modifier,
    avatarSize: DsAvatar.Size.BaseSize = DsAvatar.Size.Sheza,
    stubStyle: DsStub.Style.BaseStyle = DsStub.Style.Dadel,
    imageColorFilter: ColorFilter? = null,
    inStyle: DsAvatar.Narrow = DsAvatar.narrow,
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    focusRequester: DpadFocusRequester = rememberFocusRequester(),
    touchState: MutableState<TouchState> = rememberTouchAndFocusState { focusRequester },
    clickAnimation: ClickAnimation? = if (parameters.settings.useClickTransformer) ClickAnimation.scaleByTouchState(touchState = touchState) else null
) {
    val settings = parameters.settings
    // The test tag is written onto the focus requester on every recomposition.
    focusRequester.aTestTag = testTag
    val fillColor = inStyle.bodyFillColor
    val profile = parameters.profile
    // The state is remembered across recompositions but overwritten during each composition by
    // whichever painter branch runs. Initial and Failed hide the image and show the stub instead.
    val loadState = remember { mutableStateOf(LoadState.Initial) }
    val imageSrcId = profile.imageSrcId
    // Branch order sets the priority. A non-blank URL wins even when a resource id or icon is also
    // set, and a null or blank URL falls through to the next case.
    val painter = when {
        !profile.imageUrl.isNullOrBlank() -> {
            rememberImageFetcherPainter(profile.imageUrl, aspectRatio = avatarSize.aspectRatio)
                .also { loadState.value = it.loadState }
        }

        imageSrcId != null -> {
            // The foreground is unwrapped only when the adaptive-icon setting is on. Without it
            // the resource is painted as is.
            if (parameters.settings.isAdaptiveIcon) {
                val intrinsicDrawable =
                    ResourcesCompat.getDrawable(
                        LocalContext.current.resources,
                        imageSrcId,
                        LocalContext.current.theme
                    )
                // Drawables that are not adaptive icons still fall back to painterResource, even
                // with the setting on.
                if (intrinsicDrawable is AdaptiveIconDrawable) {
                    val forgroundDrawable = intrinsicDrawable.foreground
                    // With no size arguments, toBitmap renders the foreground at the drawable's
                    // intrinsic width and height.
                    val bitmap = forgroundDrawable.toBitmap()
                    // Обрезаем прозрачные поля вокруг изображения на переднем слое
                    val croppedBitmap = run {
                        // Bounds are found by scanning only the middle row and then the middle
                        // column. Opaque pixels elsewhere do not widen the crop, and any non-zero
                        // ARGB value counts as content, including partly transparent pixels. For
                        // example, if row 54 of a 108-pixel-wide bitmap has content at x 30
                        // through 77, then minX is 30 and maxX is 77.
                        var minX = bitmap.width
                        var maxX = -1
                        val centerY = bitmap.height / 2

                        for (x in 0 until bitmap.width) {
                            val pixel = bitmap.getPixel(x, centerY)
                            if (pixel != Color.TRANSPARENT) {
                                minX = minOf(minX, x)
                                maxX = maxOf(maxX, x)
                            }
                        }

                        var minY = bitmap.height
                        var maxY = -1
                        val centerX = bitmap.width / 2

                        for (y in 0 until bitmap.height) {
                            val pixel = bitmap.getPixel(centerX, y)
                            if (pixel != Color.TRANSPARENT) {
                                minY = minOf(minY, y)
                                maxY = maxOf(maxY, y)
                            }
                        }

                        // Cropping needs at least two content pixels on both scanned lines. A
                        // fully transparent middle row leaves minX at the width and maxX at -1, so
                        // the uncropped bitmap is kept. The inclusive span gives a width of 77 -
                        // 30 + 1 = 48 for the example above.
                        if (minX < maxX && minY < maxY) {
                            Bitmap.createBitmap(
                                bitmap,
                                minX,
                                minY,
                                maxX - minX + 1,
                                maxY - minY + 1
                            )
                        } else {
                            bitmap
                        }
                    }

                    // The scan and crop are not remembered, so they run again each time this
                    // branch recomposes.
                    BitmapPainter(croppedBitmap.asImageBitmap())
                } else {
                    painterResource(id = imageSrcId)
                }.also { loadState.value = LoadState.LoadedImage }
            } else {
                painterResource(id = imageSrcId)
                    .also { loadState.value = LoadState.LoadedImage }
            }
        }

        profile.icon != null -> {
            // The load state is copied from the painter, so the stub stays visible until the
            // painter reports a load.
            rememberSoleaPainter(profile.icon, 1f).also { loadState.value = it.loadState }
        }

        else -> {
            // With no image source, the style's body color is used as the image and is marked
            // loaded at once, so it appears without the stub.
            loadState.value = LoadState.LoadedImage
            ColorPainter(color = fillColor)
        }
    }
    // RoundedCornerShape scales down corner radii that exceed the shape's size, so the huge radius
    // yields a circle or a pill. Otherwise the size's own rounding applies.
    val clipShape = if (settings.isFullyRounded) {
        RoundedCornerShape(Int.MAX_VALUE.dp)
    } else {
        RoundedCornerShape(avatarSize.rounding)
    }
    val bodyAlpha = if (settings.isEnabled) {
        inStyle.availableBodyOpacity
    } else {
        inStyle.unavailableBodyOpacity
    }
    // Any state other than Initial or Failed, such as LoadedImage, counts as shown.
    val isShown = loadState.value != LoadState.Initial && loadState.value != LoadState.Failed
    // requiredSize forces the avatar's exact dimensions even when the parent's constraints are
    // tighter.
    Box(
        modifier = modifier
            .requiredSize(width = avatarSize.width, height = avatarSize.height)
            .layoutId("avatar")
            .then(
                if (settings.hasSelectOverlay.not() &&
                    settings.disableClickModifier.not()
                ) {
                    Modifier.combinedClickable(
                        onClick = onClick,
                        isClickable = settings.isClickable,
                        requester = focusRequester,
                        onLongClick = onLongClick,
                        touchState = touchState,
                        animation = clickAnimation,
                    )
                } else {
                    Modifier
                }
            )
            .clip(shape = clipShape),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibilityIfSupported(
            visible = isShown,
            enter = fadeIn()
        ) {
            // The layout is chosen by whether an icon is present, not by which painter won. A
            // profile with both a URL and an icon draws the URL image at icon size, centered on a
            // fill-colored square.
            if (parameters.profile.icon != null) {
                Box(Modifier.fillMaxSize().background(fillColor, RectangleShape), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(avatarSize.iconSize)
                            .align(Alignment.Center)
                            .then(
                                when (painter) {
                                    is LoadableBmpPainter -> Modifier
                                    is ColorPainter -> Modifier
                                        .clip(shape = clipShape)

                                    else -> Modifier.background(fillColor, clipShape)
                                }
                            )
                            .alpha(bodyAlpha),
                        contentScale = if (settings.fillAvatarWithImage) ContentScale.Crop else ContentScale.Inside,
                        colorFilter = imageColorFilter
                    )
                }

            } else {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .then(
                            when (painter) {
                                is LoadableBmpPainter -> Modifier
                                is ColorPainter -> Modifier.clip(shape = clipShape)
                                else -> Modifier.background(fillColor, clipShape)
                            }
                        )
                        .alpha(bodyAlpha),
                    contentScale = if (settings.fillAvatarWithImage) ContentScale.Crop else ContentScale.Inside,
                    colorFilter = imageColorFilter
                )
            }
        }
        // The stub is the inverse of the image, so exactly one of the two is targeted as visible
        // at a time.
        AnimatedVisibilityIfSupported(visible = !isShown, exit = fadeOut()) {
            DsKitStub(
                "",
                Modifier
                    .fillMaxSize(),
                1f,
                stubStyle
            )
        }

        // The initial letter is drawn only for solid profiles with non-blank text and no resource
        // id. It can overlap a URL or icon image. Its first character is uppercased with the
        // default locale, so "anna" shows "A".
        if (profile.isSolid && !profile.text.isNullOrBlank() && imageSrcId == null) {
            DsKitTextView(
                avatarSize.textTypo ?: DsTypo.marynae,
                inStyle.textColor,
                "",
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .alpha(bodyAlpha)
                    .align(gravityToAlignment(inStyle.textGravityX, inStyle.textGravityY)),
                text = profile.text.substring(0, 1).uppercase(Locale.getDefault()),
                lines = inStyle.textLineCount,
                textAlign = TextAlign.Center
            )
        }
        if (settings.hasSelectOverlay) {
            // The checked state is seeded from the setting only on first composition. Later
            // changes to isChecked in the parameters are not picked up.
            val isEditOverlayClicked = remember { mutableStateOf(settings.isChecked) }
            DsKitSelectOverlayLegacy(
                isClickedState = isEditOverlayClicked,
                testTag = "",
                modifier = Modifier
                    .fillMaxSize()
                    .focusable(false)
                    .then(
                        if (settings.hasSelectOverlay && settings.disableClickModifier.not()) {
                            // The overlay toggles its checked state before forwarding the click. A
                            // long click toggles it too, then passes the view properties to the
                            // caller's lambda.
                            Modifier.combinedClickable(
                                onClick = {
                                    isEditOverlayClicked.value = isEditOverlayClicked.value.not()
                                    onClick()
                                },
                                isClickable = settings.isClickable,
                                requester = focusRequester,
                                onLongClick = onLongClick?.let { lambda ->
                                    {
                                        isEditOverlayClicked.value = isEditOverlayClicked.value.not()
                                        lambda(it)
                                    }
                                },
                                touchState = touchState,
                                animation = clickAnimation
                            )
                        } else {
                            Modifier
                        }
                    ),
                styleRes = settings.selectOverlayStyleRes
            )

            // The focus overlay exists only inside the select-overlay block and needs both of its
            // own flags. A screen width of 600 dp or more picks the wide style.
            if (settings.hasFocusOverlay && settings.isFocusable) {
                val innerNarrow =
                    if (screenWidth >= 600.dp) DsFocusOverlay.wide else DsFocusOverlay.narrow
                DsKitFocusOverlay(
                    testTag = "",
                    modifier = Modifier
                        .focusable(true)
                        .fillMaxSize(),
                    isFocused = touchState.value == TouchState.Focused,
                    inStyle = innerNarrow
                )
            }
        }
        // The edit overlay does not depend on the select overlay. Being composed last, it draws
        // above everything else in the Box.
        if (settings.hasEditOverlay) {
            DsKitEditOverlayLegacy(
                testTag = "",
                modifier = Modifier
                    .fillMaxSize()
                    .focusable(false),
                styleRes = settings.editOverlayStyleRes
            )
        }

    }
}

@Composable
internal fun DsKitAvatarPreview(parameters: DsKitAvatarParameters) {
    // A 200 dp width selects the narrow focus-overlay style, and the Focused touch state shows
    // that overlay as focused whenever the settings enable it.
    val screenWidth = 200.dp
    val touchState = remember { mutableStateOf(TouchState.Focused) }
    DsKitAvatar(
        screenWidth = screenWidth,
        parameters = parameters,
        testTag = "",
        focusRequester = rememberFocusRequester(),
        touchState = touchState
    )
}
