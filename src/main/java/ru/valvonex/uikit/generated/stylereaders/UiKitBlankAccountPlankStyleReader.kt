/*
 * Loads two fixed pixel dimensions for the blank account plank from app resources into public
 * fields. readStyled reads nothing, so styled attributes do not change either value.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert

class UiKitBlankAccountPlankStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitBlankAccountPlank) {
    @JvmField var bodyHeight: Int = 0
    @JvmField var height: Int = 0

    override fun readCommon(context: Context, resources: Resources) {
        // Each read sits in its own try, so a missing resource is reported through Assert.fail and
        // the next read still runs.
        try {
            bodyHeight = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.blankAccountPlankBodyHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: bodyHeight:blankAccountPlankBodyHeight", e)
        }
        try {
            height = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.blankAccountPlankHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: height:blankAccountPlankHeight", e)
        }
    }

    override fun readStyled(array: TypedArray) {
    }
}
