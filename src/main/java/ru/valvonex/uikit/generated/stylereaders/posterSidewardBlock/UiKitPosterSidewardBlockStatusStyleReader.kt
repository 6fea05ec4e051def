/*
 * Reads the details text color of the poster sideward block from the styled
 * UiKitPosterSidewardBlock attributes in readStyled; readCommon is empty. If the attribute is
 * absent, getColor returns the default 0, a fully transparent color. A failure to resolve it goes
 * to Assert.fail with the field name.
 */
package ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPosterSidewardBlockStatusStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPosterSidewardBlock) {
    public var detailsTextColor: Int = 0

    public override fun readCommon(context: Context, res: Resources) {
    }

    public override fun readStyled(ta: TypedArray) {
        try {
            detailsTextColor = ta.getColor(R.styleable.UiKitPosterSidewardBlock_detailsTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: detailsTextColor:detailsTextColor", throwable)
        }
    }
}
