/*
 * Reads the poster type settings of a poster sideward block from the styled array. readStyled
 * stores the resource ID at index 56 in posterTypeData and also reads index 57, reporting any
 * failure through Assert.fail; readCommon reads nothing.
 */
package ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
public class UiKitPosterSidewardBlockTypeStyleReader(context: Context) :
    StyleReader(context, R.styleable.UiKitPosterSidewardBlock) {

    /**
     * Holds a resource ID, not resolved data. A value of 0 means the attribute was absent or was
     * not a reference.
     */
    public var posterTypeData: Int = 0

    override fun readCommon(context: Context, resources: Resources) {
    }

    override fun readStyled(array: TypedArray): Unit {
        try {
            posterTypeData =
                array.getResourceId(56,
                0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "posterTypeData:posterTypeData", e)
        }
        try {
            array.getString(57)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "posterTypeKey:posterTypeKey", e)
        }
    }
}
