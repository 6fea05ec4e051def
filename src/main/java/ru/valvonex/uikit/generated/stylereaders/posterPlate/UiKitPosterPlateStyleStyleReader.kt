/*
 * Reads the poster plate's fill color from the styled UiKitPosterPlate attributes; readCommon is
 * empty. An absent color yields the default 0, which as an ARGB int is fully transparent.
 */
package ru.valvonex.uikit.generated.stylereaders.posterPlate

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPosterPlateStyleStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPosterPlate) {
    public var fillColor: Int = 0

    public override fun readCommon(context: Context, res: Resources) {
    }

    public override fun readStyled(ta: TypedArray) {
        try {
            fillColor = ta.getColor(R.styleable.UiKitPosterPlate_fillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: fillColor:fillColor", throwable)
        }
    }
}
