/*
 * Reads the broad poster block's layout attributes from a TypedArray of the UiKitBroadPosterBlock
 * styleable: button heights, poster size and type, text section and details offsets, footer
 * placement and the title line limit. Eight of these values are kept in public Int properties that
 * start at 0. readCommon is empty, and each attribute is read in its own try block, with any
 * exception handed to Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders.broadPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitBroadPosterBlockTypeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitBroadPosterBlock) {
    /**
     * Each property stays 0 until readStyled succeeds for it, and 0 is also what the array yields
     * when the attribute is missing.
     */
    var actionButtonHeight = 0
    var contextButtonHeight = 0
    var detailsOffsetTop = 0
    var posterHeight = 0
    var posterType = 0
    var posterWidth = 0
    var textSectionOffsetLeft = 0
    var titleLineCountMax = 0
    override fun readCommon(context: Context, resources: Resources) {

    }

    override fun readStyled(array: TypedArray) {
        try {
            // Heights and widths use getDimensionPixelSize, which rounds, while offsets use
            // getDimensionPixelOffset, which truncates, so 7.5px becomes 8 as a size and 7 as an
            // offset.
            val value = array.getDimensionPixelSize(R.styleable.UiKitBroadPosterBlock_actionButtonHeight, 0)
            actionButtonHeight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: actionButtonHeight:actionButtonHeight", e)
        }
        try {
            val value = array.getDimensionPixelSize(R.styleable.UiKitBroadPosterBlock_contextButtonHeight, 0)
            contextButtonHeight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: contextButtonHeight:contextButtonHeight", e)
        }
        try {
            val value = array.getDimensionPixelOffset(R.styleable.UiKitBroadPosterBlock_detailsOffsetTop, 0)
            detailsOffsetTop = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: detailsOffsetTop:detailsOffsetTop", e)
        }
        try {
            // getString yields null when the attribute is unset, and that null is passed straight
            // to DsGravity.parseGravityY.
            val value = array.getString(R.styleable.UiKitBroadPosterBlock_footerGravityY)
            val footerGravityY = DsGravity.parseGravityY(value)
        } catch (e: Exception) {
            Assert.fail("Can't read field: footerGravityY:footerGravityY", e)
        }
        try {
            val value = array.getDimensionPixelOffset(R.styleable.UiKitBroadPosterBlock_footerOffsetY, 0)
            val footerOffsetY = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: footerOffsetY:footerOffsetY", e)
        }
        try {
            val value = array.getDimensionPixelSize(R.styleable.UiKitBroadPosterBlock_posterHeight, 0)
            posterHeight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: posterHeight:posterHeight", e)
        }
        try {
            // posterType holds a resource id, not a value. A result of 0 means the style gives no
            // reference, since 0 is never a valid resource id.
            val value = array.getResourceId(R.styleable.UiKitBroadPosterBlock_posterType, 0)
            posterType = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: posterType:posterType", e)
        }
        try {
            // The key is kept as the raw string, or null when the attribute is unset.
            val value = array.getString(R.styleable.UiKitBroadPosterBlock_posterTypeKey)
            val posterTypeKey = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: posterTypeKey:posterTypeKey", e)
        }
        try {
            val value = array.getDimensionPixelSize(R.styleable.UiKitBroadPosterBlock_posterWidth, 0)
            posterWidth = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: posterWidth:posterWidth", e)
        }
        try {
            val value = array.getDimensionPixelSize(R.styleable.UiKitBroadPosterBlock_textSectionHeight, 0)
            val textSectionHeight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: textSectionHeight:textSectionHeight", e)
        }
        try {
            val value = array.getDimensionPixelOffset(R.styleable.UiKitBroadPosterBlock_textSectionOffsetLeft, 0)
            textSectionOffsetLeft = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: textSectionOffsetLeft:textSectionOffsetLeft", e)
        }
        try {
            // The line limit defaults to 0 when unset, and no clamping happens here.
            val value = array.getInteger(R.styleable.UiKitBroadPosterBlock_titleLineCountMax, 0)
            titleLineCountMax = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleLineCountMax:titleLineCountMax", e)
        }
    }
}
