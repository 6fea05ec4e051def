/*
 * Looks up each plain teaser-bubble resource (dimensions, integers, colors and gravity strings)
 * through the given context and resources, without using the styled attribute array. readStyled
 * does nothing, so all the work happens in readCommon. No lookup result is stored; the only
 * visible effect of each lookup is that a failure reaches Assert.fail. Each lookup has its own
 * try/catch, so if Assert.fail returns, the remaining lookups still run in order.
 */
package ru.valvonex.uikit.generated.stylereaders.teaserBubble

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Автоматически сгенерированный ридер для компонента UiKitTeaserBubble.
 */
class UiKitTeaserBubbleCommonFieldsStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitTeaserBubble) {

    /**
     * Does nothing: no value in this reader comes from the UiKitTeaserBubble typed array.
     */
    override fun readStyled(typedArray: TypedArray) {
    }

    /**
     * Runs about two dozen independent lookups in a fixed order. Each failure passes a message of
     * the form "field:resourceName" and the caught exception to Assert.fail. For example, a
     * missing teaserBubblePadY dimension would report "padY:teaserBubblePadY". Lookups that come
     * before a failing one have already run, and the ones after it are only skipped if Assert.fail
     * throws.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // getDimensionPixelSize rounds the converted value to the nearest whole pixel and
            // makes any nonzero size at least 1 pixel. For example, 2.6px becomes 3 and 0.3px
            // becomes 1.
            resources.getDimensionPixelSize(R.dimen.teaserBubbleCtaCaptionHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: ctaCaptionHeight:teaserBubbleCtaCaptionHeight", e)
        }
        try {
            // Resources.getInteger throws a NotFoundException when the id does not resolve to an
            // integer resource, and the catch below handles that case.
            resources.getInteger(R.integer.teaserBubbleCtaCaptionLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: ctaCaptionLineCount:teaserBubbleCtaCaptionLineCount", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.teaserBubbleCtaExtraHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: ctaExtraHeight:teaserBubbleCtaExtraHeight", e)
        }
        try {
            resources.getInteger(R.integer.teaserBubbleCtaExtraLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: ctaExtraLineCount:teaserBubbleCtaExtraLineCount", e)
        }
        try {
            // getDimensionPixelOffset truncates instead of rounding and has no 1-pixel minimum.
            // For example, 2.6px becomes 2 and 0.3px becomes 0, which is why offsets are read with
            // this call rather than getDimensionPixelSize.
            resources.getDimensionPixelOffset(R.dimen.teaserBubbleCtaExtraOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: ctaExtraOffsetTop:teaserBubbleCtaExtraOffsetTop", e)
        }
        try {
            // ContextCompat.getColor resolves the color through the passed context, so
            // theme-dependent colors follow that context's theme.
            ContextCompat.getColor(context, R.color.teaserBubbleDefaultCtaCaptionColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultCtaCaptionColor:teaserBubbleDefaultCtaCaptionColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubbleDefaultFeatureSidenoteColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultFeatureSidenoteColor:teaserBubbleDefaultFeatureSidenoteColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubbleDefaultTitleColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultTitleColor:teaserBubbleDefaultTitleColor", e)
        }
        try {
            // Two steps share one catch: the string lookup and its parsing by
            // DsGravity.parseGravityY. A missing string and text the parser rejects are both
            // reported under the same field name.
            DsGravity.parseGravityY(resources.getString(R.string.teaserBubbleFeatureCaptionGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureCaptionGravityY:teaserBubbleFeatureCaptionGravityY", e)
        }
        try {
            DsGravity.parseGravityY(resources.getString(R.string.teaserBubbleFeatureSidenoteGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureSidenoteGravityY:teaserBubbleFeatureSidenoteGravityY", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.teaserBubbleFeatureSidenoteHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureSidenoteHeight:teaserBubbleFeatureSidenoteHeight", e)
        }
        try {
            resources.getInteger(R.integer.teaserBubbleFeatureSidenoteLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureSidenoteLineCount:teaserBubbleFeatureSidenoteLineCount", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.teaserBubbleFeatureSidenoteOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureSidenoteOffsetLeft:teaserBubbleFeatureSidenoteOffsetLeft", e)
        }
        try {
            DsGravity.parseGravityY(resources.getString(R.string.teaserBubbleFeatureSuperscriptGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureSuperscriptGravityY:teaserBubbleFeatureSuperscriptGravityY", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.teaserBubbleFeatureSuperscriptHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureSuperscriptHeight:teaserBubbleFeatureSuperscriptHeight", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.teaserBubbleFeatureSuperscriptOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureSuperscriptOffsetLeft:teaserBubbleFeatureSuperscriptOffsetLeft", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubbleFocusedCtaCaptionColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedCtaCaptionColor:teaserBubbleFocusedCtaCaptionColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubbleFocusedFeatureSidenoteColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedFeatureSidenoteColor:teaserBubbleFocusedFeatureSidenoteColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubbleFocusedTitleColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTitleColor:teaserBubbleFocusedTitleColor", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.teaserBubblePadX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padX:teaserBubblePadX", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.teaserBubblePadY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padY:teaserBubblePadY", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubblePressedCtaCaptionColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedCtaCaptionColor:teaserBubblePressedCtaCaptionColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubblePressedFeatureSidenoteColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedFeatureSidenoteColor:teaserBubblePressedFeatureSidenoteColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.teaserBubblePressedTitleColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTitleColor:teaserBubblePressedTitleColor", e)
        }
        try {
            // The in and out transition durations are read as plain integer resources, with no
            // unit conversion applied.
            resources.getInteger(R.integer.teaserBubbleTransitionDurationIn)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationIn:teaserBubbleTransitionDurationIn", e)
        }
        try {
            resources.getInteger(R.integer.teaserBubbleTransitionDurationOut)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationOut:teaserBubbleTransitionDurationOut", e)
        }
    }
}
