/*
 * Reads the size-related attributes of a UiKitPlank style into eleven public int fields and one
 * boolean. readStyled walks the TypedArray by fixed index, turning each dimension into pixels,
 * each typography reference into a resource id and one flag into a boolean, each in its own try
 * block that reports failures through Assert.fail. A few dimensions are read only so that a read
 * error gets reported and are not kept. The fields hold 0 or false until readStyled assigns them.
 */
package ru.valvonex.uikit.generated.stylereaders.plank

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPlankSizeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlank) {
    @JvmField var asideHeight = 0
    @JvmField var asideOffsetLeft = 0
    @JvmField var asideTypo = 0
    @JvmField var hasSidenoteCaption = false
    @JvmField var height = 0
    @JvmField var padBottom = 0
    @JvmField var padTop = 0
    @JvmField var rounding = 0
    @JvmField var sidenoteCaptionTypo = 0
    @JvmField var sidenoteExtraTypo = 0
    @JvmField var sidenoteHeight = 0
    @JvmField var sidenoteOffsetLeft = 0

    override fun readCommon(context: Context, resources: Resources) {
    }


    override fun readStyled(array: TypedArray) {
        try {
            // getDimensionPixelSize rounds to whole pixels and never turns a nonzero size into 0:
            // 0.4px becomes 1, while 1.5px becomes 2.
            val value = array.getDimensionPixelSize(2, 0)
            asideHeight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: asideHeight:asideHeight", e)
        }
        try {
            // getDimensionPixelOffset truncates instead, so 0.4px gives 0 and 1.5px gives 1; an
            // offset read this way can be 0 even when the style sets a small nonzero value.
            val value = array.getDimensionPixelOffset(3, 0)
            asideOffsetLeft = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: asideOffsetLeft:asideOffsetLeft", e)
        }
        try {
            // getResourceId yields the referenced resource's id, or the default 0 when the
            // attribute is absent or not a reference, so asideTypo stays 0 without a reference.
            val value = array.getResourceId(5, 0)
            asideTypo = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: asideTypo:asideTypo", e)
        }
        try {
            // The three auxIcon reads keep nothing; they only let a malformed dimension be
            // reported through Assert.fail.
            array.getDimensionPixelSize(7, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxIconHeight:auxIconHeight", e)
        }
        try {
            array.getDimensionPixelOffset(8, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxIconOffsetLeft:auxIconOffsetLeft", e)
        }
        try {
            array.getDimensionPixelSize(9, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxIconWidth:auxIconWidth", e)
        }
        try {
            // getBoolean returns false when the attribute is missing, matching the field's initial
            // value.
            val value = array.getBoolean(18, false)
            hasSidenoteCaption = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasSidenoteCaption:hasSidenoteCaption", e)
        }
        try {
            val value = array.getDimensionPixelSize(19, 0)
            height = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: height:height", e)
        }
        try {
            val value = array.getDimensionPixelSize(21, 0)
            padBottom = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: padBottom:padBottom", e)
        }
        try {
            val value = array.getDimensionPixelSize(22, 0)
            padTop = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: padTop:padTop", e)
        }
        try {
            val value = array.getDimensionPixelSize(28, 0)
            rounding = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:rounding", e)
        }
        try {
            // sidenoteCaptionHeight and, below, sidenoteExtraHeight are read without storing;
            // neither has a matching field.
            array.getDimensionPixelSize(39, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteCaptionHeight:sidenoteCaptionHeight", e)
        }
        try {
            val value = array.getResourceId(40, 0)
            sidenoteCaptionTypo = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteCaptionTypo:sidenoteCaptionTypo", e)
        }
        try {
            array.getDimensionPixelSize(42, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraHeight:sidenoteExtraHeight", e)
        }
        try {
            val value = array.getResourceId(46, 0)
            sidenoteExtraTypo = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteExtraTypo:sidenoteExtraTypo", e)
        }
        try {
            val value = array.getDimensionPixelSize(50, 0)
            sidenoteHeight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteHeight:sidenoteHeight", e)
        }
        try {
            val value = array.getDimensionPixelOffset(51, 0)
            sidenoteOffsetLeft = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: sidenoteOffsetLeft:sidenoteOffsetLeft", e)
        }
    }

}
