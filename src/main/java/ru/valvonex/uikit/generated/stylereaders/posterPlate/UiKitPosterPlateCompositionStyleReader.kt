/*
 * Reads the poster plate's content flags and icon drawable from the styled UiKitPosterPlate
 * attributes in readStyled; readCommon has nothing to load. Each attribute is read in its own try
 * block, and failures go to Assert.fail with the field name. An absent flag falls back to false.
 */
package ru.valvonex.uikit.generated.stylereaders.posterPlate

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPosterPlateCompositionStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPosterPlate) {
    public var hasIcon: Boolean = false
    public var hasImage: Boolean = false
    public var iconData: Drawable? = null

    public override fun readCommon(context: Context, res: Resources) {
    }

    public override fun readStyled(ta: TypedArray) {
        try {
            hasIcon = ta.getBoolean(R.styleable.UiKitPosterPlate_hasIcon, false)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: hasIcon:hasIcon", throwable)
        }
        try {
            hasImage = ta.getBoolean(R.styleable.UiKitPosterPlate_hasImage, false)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: hasImage:hasImage", throwable)
        }
        try {
            // getDrawable returns null when the attribute is not set, so iconData can be null
            // whatever hasIcon holds.
            iconData = ta.getDrawable(R.styleable.UiKitPosterPlate_iconData)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: iconData:iconData", throwable)
        }
    }
}
