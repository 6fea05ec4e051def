/*
 * Reads three feature-layout attributes from the UiKitTeaserBubble styled array: a gap dimension
 * and two boolean flow flags. readCommon is empty, and none of the values read here is kept in a
 * field.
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
class UiKitTeaserBubbleFeatureDirectionModeStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitTeaserBubble) {

    /**
     * Attributes missing from the typed array fall back to the defaults passed here: 0 pixels for
     * the gap and false for both flags. Only a value that is present but cannot be converted
     * raises an exception and reaches Assert.fail.
     */
    override fun readStyled(typedArray: TypedArray) {
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureGapAlong
            typedArray.getDimensionPixelSize(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureGapAlong:featureGapAlong", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureListFlowIsVertical
            typedArray.getBoolean(
                styleIndex,
                false // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureListFlowIsVertical:featureListFlowIsVertical", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureListFlowReverse
            typedArray.getBoolean(
                styleIndex,
                false // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureListFlowReverse:featureListFlowReverse", e)
        }
    }

    /**
     * Empty: this reader looks up no plain resources.
     */
    override fun readCommon(context: Context, resources: Resources) {
    }
}
