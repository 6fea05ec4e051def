@file:JvmName("UiKitUtilsKt")

package ru.valvonex.uikit

import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.px
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.ViewUtils

/**
 * A shape painted with a design-system gradient (its points are fractions of the bounds), with
 * [cornerRadius] on every corner.
 */
fun createGradient(gradient: DsGradient, cornerRadius: Dp): ShapeDrawable =
    UiKitGradientDrawable2(
        UiKitGradientDrawable2.GradientParams(
            PointF(gradient.startPoint[0], gradient.startPoint[1]),
            PointF(gradient.endPoint[0], gradient.endPoint[1]),
            gradient.startColor.toArgb(),
            gradient.endColor.toArgb(),
        ),
        cornerRadius.px.toFloat(),
    )

/**
 * A circle (an oval filling the bounds) painted with a design-system gradient, whose points are
 * fractions of the bounds as in [createGradient].
 */
fun createRoundGradient(gradient: DsGradient): ShapeDrawable =
    UiKitGradientDrawable2(
        UiKitGradientDrawable2.GradientParams(
            PointF(gradient.startPoint[0], gradient.startPoint[1]),
            PointF(gradient.endPoint[0], gradient.endPoint[1]),
            gradient.startColor.toArgb(),
            gradient.endColor.toArgb(),
        ),
    ).apply { shape = android.graphics.drawable.shapes.OvalShape() }

/**
 * NO_SHADOW returns this same instance unwrapped. Any other shadow wraps it, with blur and offsets
 * converted to pixels.
 */
fun ShapeDrawable.addShadow(shadow: DsShadow): Drawable {
    var drawableAfterShadow: Drawable = this
    if (shadow != DsShadow.NO_SHADOW) {
        val wrapper = ShadowDrawableWrapper(this)
        wrapper.setShadow(ShadowDrawableWrapper.Parameters(
            shadow.color.toArgb(),
            shadow.blurRadius.px,
            shadow.offsetX.px,
            shadow.offsetY.px))
        drawableAfterShadow = wrapper
    }

    return drawableAfterShadow
}

/**
 * Обработка фона компонента типа Image.  Нужно дополнительно учитывать радиус скругления и тени.
 * -Если и то, и другое -> нужно завернуть цвет в уголки и в тень . Внутрь!
 * -Если только скругление -> завернуть цвет в уголки;
 * -Если только тень -> завернуть цвет в тень.
 */
internal fun getDrawable(context: Context, @ColorInt color: Int, cornerRadius: Int?, shadowRadius: Int?): Drawable {
    var drawableAfterBackground: Drawable = ColorDrawable(color)
    var roundedWrapperForShadow: LayerDrawable? = null
    val shadowWrapper: ShadowDrawableWrapper?
    if (cornerRadius != null && cornerRadius != 0) {
        val rounded: RoundedDrawableWrapper = RoundedDrawableWrapper(drawableAfterBackground)
        rounded.mRoundedRectangleDrawer.setRadius(cornerRadius)
        // The rounded fill sits on top of a transparent ShapeDrawable layer. The LayerDrawable,
        // not the wrapper itself, is what the shadow step below receives.
        roundedWrapperForShadow = LayerDrawable(
            arrayOf(ShapeDrawable().apply { paint.color = ContextCompat.getColor(context, android.R.color.transparent) },
            rounded
        ))
        drawableAfterBackground = roundedWrapperForShadow
    }
    // Rounding must run before this step so the shadow wraps the rounded shape. Reversing the two
    // would round the shadow instead. Null or 0 means no shadow.
    if (shadowRadius != null && shadowRadius != 0) {
        shadowWrapper = ShadowDrawableWrapper(drawableAfterBackground)
        val shadowParams: ShadowDrawableWrapper.Parameters =
            ShadowDrawableWrapper.createShadowParams(shadowRadius, context)
        shadowWrapper.setShadow(shadowParams)
        drawableAfterBackground = shadowWrapper
    }
    return drawableAfterBackground
}

/**
 * When createGradientParams returns null, the caller still gets a ShapeDrawable, filled with
 * transparent.
 */
fun getGradientOrTransparentDrawable(context: Context, gradientColor: Int, cornerRadius: Int): ShapeDrawable {
    var result: ShapeDrawable? =
        UiKitGradientDrawable2.createGradientParams(gradientColor, context)?.let { params ->
            UiKitGradientDrawable2(params, cornerRadius.toFloat())
        }

    if (result == null) {
        result = ShapeDrawable()
        result.apply {paint.color = ContextCompat.getColor(context, android.R.color.transparent)}
    }
    return result
}

/** The screen width in dp, as [getScreenWidth] gives it; the views pick narrow or wide tokens by it. */
@get:JvmName("screenWidthOf")
val Resources.screenWidth: Dp
    get() = getScreenWidth(this)

fun getScreenWidth(resources: Resources): Dp {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    // Pixels over density gives dp. For example, 1080 px at density 2.625 is about 411.4 dp.
    return (displayMetrics.widthPixels / displayMetrics.density).dp
}

fun isTouchUi(context: Context) = context.resources.getBoolean(R.bool.is_touch_ui)

fun setTextMaxLines(textView: TextView, maxLines: Int) {
    // isSingleLine is set first because toggling it also changes the line limit. The maxLines set
    // after it is the value that remains.
    textView.isSingleLine = maxLines == 1
    textView.maxLines = maxLines
}

/**
 * For a null item or NOTHING, the view is hidden only when treatmentNullAsGone is true. Otherwise
 * its current image is left in place.
 */
fun applySoleaItem(imageView: ImageView, item: SoleaItem?, treatmentNullAsGone: Boolean) {
    if (item != null && item.item != SoleaTypedItem.NOTHING) {
        SoleaLoader.loadAndBindToView(
            imageView,
            item,
            true,
            UiKitUtilsCallback(imageView, treatmentNullAsGone, 0))
    } else if (treatmentNullAsGone) {
        ViewUtils.setViewVisible(imageView, false)
    }
}

/** The receiver form of applySoleaItem(imageView, item, treatmentNullAsGone), as the views call it. */
@JvmName("applySoleaItemTo")
fun ImageView.applySoleaItem(item: SoleaItem?, treatmentNullAsGone: Boolean) {
    applySoleaItem(this, item, treatmentNullAsGone)
}
