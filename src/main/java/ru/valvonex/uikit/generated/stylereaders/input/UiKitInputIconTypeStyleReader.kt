package ru.valvonex.uikit.generated.stylereaders.input

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * AUTO GENERATED. DO NOT EDIT.
 */
class UiKitInputIconTypeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitInput) {

    override fun readStyled(array: TypedArray) {
        try {
            this.buttonIconOffsetLeft = array.getDimensionPixelOffset(R.styleable.UiKitInput_uikit_input_buttonIconOffsetLeft, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: buttonIconOffsetLeft:buttonIconOffsetLeft", e)
        }

        try {
            this.buttonIconOffsetRight = array.getDimensionPixelOffset(R.styleable.UiKitInput_uikit_input_buttonIconOffsetRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: buttonIconOffsetRight:buttonIconOffsetRight", e)
        }

        try {
            this.buttonWidth = array.getDimensionPixelSize(R.styleable.UiKitInput_uikit_input_buttonWidth, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: buttonWidth:buttonWidth", e)
        }

        try {
            this.editboxPadLeft = array.getDimensionPixelSize(R.styleable.UiKitInput_uikit_input_editboxPadLeft, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: editboxPadLeft:editboxPadLeft", e)
        }

        try {
            this.editboxPadRight = array.getDimensionPixelSize(R.styleable.UiKitInput_uikit_input_editboxPadRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: editboxPadRight:editboxPadRight", e)
        }

        try {
            this.hasButton = array.getBoolean(R.styleable.UiKitInput_uikit_input_hasButton, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasButton:hasButton", e)
        }

        try {
            this.hasIcon = array.getBoolean(R.styleable.UiKitInput_uikit_input_hasIcon, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasIcon:hasIcon", e)
        }

        try {
            array.getBoolean(R.styleable.UiKitInput_uikit_input_hasReveal, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasReveal:hasReveal", e)
        }

        try {
            this.iconOffsetLeft = array.getDimensionPixelOffset(R.styleable.UiKitInput_uikit_input_iconOffsetLeft, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetLeft:iconOffsetLeft", e)
        }

        try {
            this.iconOffsetRight = array.getDimensionPixelOffset(R.styleable.UiKitInput_uikit_input_iconOffsetRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetRight:iconOffsetRight", e)
        }

        try {
            this.initialEditboxPadRight = array.getDimensionPixelSize(R.styleable.UiKitInput_uikit_input_initialEditboxPadRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: initialEditboxPadRight:initialEditboxPadRight", e)
        }

        try {
            this.placeholderOffsetLeft = array.getDimensionPixelOffset(R.styleable.UiKitInput_uikit_input_placeholderOffsetLeft, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: placeholderOffsetLeft:placeholderOffsetLeft", e)
        }

        try {
            this.placeholderOffsetRight = array.getDimensionPixelOffset(R.styleable.UiKitInput_uikit_input_placeholderOffsetRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: placeholderOffsetRight:placeholderOffsetRight", e)
        }

        try {
            this.rearrangedEditboxPadRight = array.getDimensionPixelSize(R.styleable.UiKitInput_uikit_input_rearrangedEditboxPadRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rearrangedEditboxPadRight:rearrangedEditboxPadRight", e)
        }
    }

    override fun readCommon(context: Context, res: Resources) {
        // no-op
    }

    @JvmField
    var buttonIconOffsetLeft: Int = 0
    @JvmField
    var buttonIconOffsetRight: Int = 0
    @JvmField
    var buttonWidth: Int = 0
    @JvmField
    var editboxPadLeft: Int = 0
    @JvmField
    var editboxPadRight: Int = 0
    @JvmField
    var hasButton: Boolean = false
    @JvmField
    var hasIcon: Boolean = false
    @JvmField
    var iconOffsetLeft: Int = 0
    @JvmField
    var iconOffsetRight: Int = 0
    @JvmField
    var initialEditboxPadRight: Int = 0
    @JvmField
    var placeholderOffsetLeft: Int = 0
    @JvmField
    var placeholderOffsetRight: Int = 0
    @JvmField
    var rearrangedEditboxPadRight: Int = 0
}
