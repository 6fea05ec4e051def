/*
 * Checks six color attributes of a UiKitPlank style: readStyled calls TypedArray.getColor on each
 * index in its own try block and reports any exception through Assert.fail, naming that attribute.
 * The class declares no fields, so nothing read here outlives the call.
 */
package ru.valvonex.uikit.generated.stylereaders.plank

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPlankSidenoteStyleStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlank) {

    override fun readCommon(context: Context, resources: Resources) {
    }

    // Values are read only to validate the style; they are not stored
    override fun readStyled(array: TypedArray) {
        try {
            // getColor returns the default 0 when the attribute is absent, so only a value that
            // can't be converted to a color throws here.
            array.getColor(43, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraSelectedDefaultTextColor:sidenoteExtraSelectedDefaultTextColor", e)
        }
        try {
            array.getColor(44, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraSelectedFocusedTextColor:sidenoteExtraSelectedFocusedTextColor", e)
        }
        try {
            array.getColor(45, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraSelectedPressedTextColor:sidenoteExtraSelectedPressedTextColor", e)
        }
        try {
            // The index jumps from 45 to 47; each literal is a fixed TypedArray position, so it
            // must track the attribute order the array was built from.
            array.getColor(47, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraUnselectedDefaultTextColor:sidenoteExtraUnselectedDefaultTextColor", e)
        }
        try {
            array.getColor(48, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraUnselectedFocusedTextColor:sidenoteExtraUnselectedFocusedTextColor", e)
        }
        try {
            array.getColor(49, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraUnselectedPressedTextColor:sidenoteExtraUnselectedPressedTextColor", e)
        }
    }

}
