/*
 * Collects the color badge's look. Height, rounding and width come from shared dimension
 * resources, while the fill color comes from the styled attributes passed to readStyled.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert

class UiKitColorBadgeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitColorBadge) {
    @JvmField var fillColor: Int = 0
    @JvmField var height: Int = 0
    @JvmField var rounding: Int = 0
    @JvmField var width: Int = 0

    override fun readCommon(context: Context, resources: Resources) {
        // Pixel sizes round to the nearest whole pixel and keep any non-zero value at least 1 px.
        // For example, 3.4 px gives 3 and 0.3 px gives 1.
        try {
            height = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.colorBadgeHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: height:colorBadgeHeight", e)
        }
        try {
            rounding = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.colorBadgeRounding)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:colorBadgeRounding", e)
        }
        try {
            width = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.colorBadgeWidth)
        } catch (e: Exception) {
            Assert.fail("Can't read field: width:colorBadgeWidth", e)
        }
    }

    override fun readStyled(array: TypedArray) {
        try {
            // An unset fillColor attribute yields the default 0, a fully transparent color.
            fillColor = array.getColor(R.styleable.UiKitColorBadge_fillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: fillColor:fillColor", e)
        }
    }
}
