/*
 * Reads the size-related UiKitTeaserBubble attributes from the styled array in readStyled. Four of
 * them are stored in public fields: two top offsets, the corner rounding and the title
 * text-appearance resource id. The other five are read without being kept. readCommon is empty.
 * The fields hold 0 until readStyled assigns them.
 */
package ru.valvonex.uikit.generated.stylereaders.teaserBubble

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Автоматически сгенерированный ридер для компонента UiKitTeaserBubble.
 */
class UiKitTeaserBubbleSizeStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitTeaserBubble) {

    /**
     * Holds 0 until readStyled succeeds. If a later read of this attribute fails and Assert.fail
     * returns, the field keeps its previous value.
     */
    var ctaOffsetTop: Int = 0

    var featureListOffsetTop: Int = 0

    var rounding: Int = 0

    /**
     * A resource id rather than a pixel value. It stays 0 when the attribute is absent or is not a
     * resource reference.
     */
    var titleTypo: Int = 0

    /**
     * Each attribute is read in its own try/catch, so one bad value does not block the remaining
     * reads when Assert.fail returns. Absent attributes take the 0 default given in each call.
     */
    override fun readStyled(typedArray: TypedArray) {
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_ctaOffsetTop
            // Offsets use getDimensionPixelOffset, which truncates: 4.7px gives 4. Heights, gaps
            // and rounding use getDimensionPixelSize, which rounds: 4.7px gives 5.
            ctaOffsetTop = typedArray.getDimensionPixelOffset(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: ctaOffsetTop:ctaOffsetTop", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureCaptionHeight
            typedArray.getDimensionPixelSize(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureCaptionHeight:featureCaptionHeight", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureCaptionLineCount
            typedArray.getInteger(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureCaptionLineCount:featureCaptionLineCount", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureCaptionTypo
            // getResourceId gives 0 when the attribute is unset or holds no resource reference,
            // and no exception is raised in that case.
            typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureCaptionTypo:featureCaptionTypo", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureGapY
            typedArray.getDimensionPixelSize(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureGapY:featureGapY", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureHeight
            typedArray.getDimensionPixelSize(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureHeight:featureHeight", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureListOffsetTop
            featureListOffsetTop = typedArray.getDimensionPixelOffset(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureListOffsetTop:featureListOffsetTop", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_rounding
            rounding = typedArray.getDimensionPixelSize(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:rounding", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_titleTypo
            titleTypo = typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleTypo:titleTypo", e)
        }
    }

    override fun readCommon(context: Context, resources: Resources) {
    }
}
