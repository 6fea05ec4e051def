/*
 * Runs three text-variation attributes of a UiKitPlank style through checks: two strings go to
 * DsGravity.parseGravityY and one flag is read with getBoolean, each in a try whose catch reports
 * the attribute name via Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders.plank

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPlankTextVariationStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlank) {

    override fun readCommon(context: Context, resources: Resources) {
    }

    // Values are read only to validate the style; they are not stored
    override fun readStyled(array: TypedArray) {
        try {
            val value = array.getString(13)
            // The parse result is dropped, so only an exception from getString or parseGravityY
            // reaches the catch; a null from an absent attribute is passed on to the parser.
            DsGravity.parseGravityY(value)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraGravityY:extraGravityY", e)
        }
        try {
            array.getBoolean(16, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasExtra:hasExtra", e)
        }
        try {
            val value = array.getString(56)

            DsGravity.parseGravityY(value)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleGravityY:titleGravityY", e)
        }
    }

}
