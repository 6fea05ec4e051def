/*
 * Loads the action button's icon gravity on both axes, its icon size and its width from resources
 * in readCommon; readStyled reads nothing.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert

class UiKitActionButtonStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitActionButton) {
    @JvmField
    var iconGravityX: Int = 0
    @JvmField
    var iconGravityY: Int = 0
    @JvmField
    var iconSize: Int = 0
    @JvmField
    var width: Int = 0

    /**
     * Horizontal gravity goes through parseGravityX and vertical gravity through parseGravityY.
     * Both sizes use getDimensionPixelSize, so any non-zero size is at least one pixel. Each read
     * reports its own failure through Assert.fail.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            iconGravityX = DsGravity.parseGravityX(resources.getString(R.string.actionButtonIconGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityX:actionButtonIconGravityX", e)
        }
        try {
            iconGravityY = DsGravity.parseGravityY(resources.getString(R.string.actionButtonIconGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityY:actionButtonIconGravityY", e)
        }
        try {
            iconSize = resources.getDimensionPixelSize(R.dimen.actionButtonIconSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconSize:actionButtonIconSize", e)
        }
        try {
            width = resources.getDimensionPixelSize(R.dimen.actionButtonWidth)
        } catch (e: Exception) {
            Assert.fail("Can't read field: width:actionButtonWidth", e)
        }
    }

    override fun readStyled(array: TypedArray) {
    }
}
