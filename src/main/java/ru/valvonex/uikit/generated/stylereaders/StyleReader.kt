/*
 * Base for readers that copy style values into their own fields: initialize always runs
 * readCommon, and only when an AttributeSet or a default style is given does it also build a
 * TypedArray over styleId and hand it to readStyled.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet

import ru.valvonex.utils.Assert

abstract class StyleReader(val context: Context, val styleId: IntArray) {

    fun initialize(set: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val context = context
        readCommon(context, context.resources)

        // With a null set and both defaults 0, no array is obtained and readStyled never runs.
        if (set != null || defStyleAttr != 0 || defStyleRes != 0) {
            val array = context.obtainStyledAttributes(set, styleId, defStyleAttr, defStyleRes)
            readCommon(context, context.resources)
            try {
                readStyled(array)
            } catch (e: Exception) {
                Assert.fail(e)
            } finally {
                array.recycle()
            }
        }
    }

    abstract fun readCommon(context: Context, resources: Resources)

    abstract fun readStyled(array: TypedArray)
}
