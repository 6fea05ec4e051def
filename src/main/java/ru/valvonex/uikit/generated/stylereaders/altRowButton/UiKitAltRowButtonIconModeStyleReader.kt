/*
 * Reads the alt row button's icon-mode attributes from a TypedArray built for the
 * UiKitAltRowButton styleable, and exposes the icon's height and width as mutable properties that
 * start at 0. readCommon does nothing and readStyled does all the reading, with each attribute in
 * its own try block that passes exceptions to Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders.altRowButton

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitAltRowButtonIconModeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitAltRowButton) {
    /**
     * Holds 0 until readStyled assigns it, and keeps its previous value if its read throws.
     */
    var iconHeight = 0
    var iconWidth = 0
    override fun readCommon(context: Context, resources: Resources) {

    }

    override fun readStyled(array: TypedArray) {
        try {
            // Dimension reads fall back to 0 when the style does not set the attribute, and round
            // to whole pixels otherwise.
            val value = array.getDimensionPixelSize(R.styleable.UiKitAltRowButton_heightMax, 0)
            val heightMax = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: heightMax:heightMax", e)
        }
        try {
            val value = array.getDimensionPixelSize(R.styleable.UiKitAltRowButton_iconHeight, 0)
            iconHeight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconHeight:iconHeight", e)
        }
        try {
            val value = array.getDimensionPixelSize(R.styleable.UiKitAltRowButton_iconWidth, 0)
            iconWidth = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconWidth:iconWidth", e)
        }
        try {
            // When the attribute is absent, getDrawable returns null rather than throwing.
            val value = array.getDrawable(R.styleable.UiKitAltRowButton_selectedIconData)
            val selectedIconData = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedIconData:selectedIconData", e)
        }
        try {
            val value = array.getDrawable(R.styleable.UiKitAltRowButton_unselectedIconData)
            val unselectedIconData = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedIconData:unselectedIconData", e)
        }
    }
}
