/*
 * Loads back-button style values into public mutable fields in two passes. readCommon takes
 * colors, opacities, the icon drawable and the icon size from fixed app resources. readStyled
 * takes height, width and paddings from a TypedArray for the UiKitBackButton styleable given to
 * the base class. Each read has its own try block, so one failing resource is reported through
 * Assert.fail and does not skip the reads after it.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

@StabilityInferred(parameters = 0)
class UiKitBackButtonStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitBackButton) {

    // Color resources
    var defaultIconColor: Int = 0
    var focusedIconColor: Int = 0
    var pressedIconColor: Int = 0

    // Float resources
    var defaultIconOpacity: Float = 0f
    var focusedIconOpacity: Float = 0f
    var pressedIconOpacity: Float = 0f

    // Dimen resources
    var height: Int = 0
    var iconSize: Int = 0
    var padBottom: Int = 0
    var padLeft: Int = 0
    var padRight: Int = 0
    var padTop: Int = 0
    var width: Int = 0

    // Drawable resources
    var icon: Drawable? = null

    /**
     * Reads only from Context and Resources, never from attributes, and readStyled never writes
     * the fields set here, so their values depend only on app resources.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // If the lookup throws and Assert.fail returns, the field keeps its previous value,
            // which starts at 0.
            defaultIconColor = ContextCompat.getColor(context, R.color.backButtonDefaultIconColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "defaultIconColor:backButtonDefaultIconColor", e)
        }
        try {
            // Opacities are looked up by R.integer ids but stored as Float through
            // ResourceUtils.readFloatFromResource.
            defaultIconOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.backButtonDefaultIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "defaultIconOpacity:backButtonDefaultIconOpacity", e)
        }
        try {
            focusedIconColor = ContextCompat.getColor(context, R.color.backButtonFocusedIconColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "focusedIconColor:backButtonFocusedIconColor", e)
        }
        try {
            focusedIconOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.backButtonFocusedIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "focusedIconOpacity:backButtonFocusedIconOpacity", e)
        }
        try {
            // icon stays null if this lookup fails and Assert.fail returns, so users of the field
            // must handle a null drawable.
            icon = ResourceUtils.getDrawable(context, R.drawable.backButtonIcon)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "icon:backButtonIcon", e)
        }
        try {
            // iconSize comes from a fixed dimen, unlike height and width, which come from styled
            // attributes.
            iconSize = resources.getDimensionPixelSize(R.dimen.backButtonIconSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "iconSize:backButtonIconSize", e)
        }
        try {
            pressedIconColor = ContextCompat.getColor(context, R.color.backButtonPressedIconColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "pressedIconColor:backButtonPressedIconColor", e)
        }
        try {
            pressedIconOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.backButtonPressedIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "pressedIconOpacity:backButtonPressedIconOpacity", e)
        }
    }

    /**
     * Each attribute falls back to 0 when the style does not set it, so an unstyled button gets
     * zero height, width and padding.
     */
    override fun readStyled(typedArray: TypedArray) {
        try {
            // getDimensionPixelSize rounds to whole pixels and turns a nonzero size below one
            // pixel into 1; for example, 0.4px becomes 1.
            height = typedArray.getDimensionPixelSize(R.styleable.UiKitBackButton_height, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "height:height", e)
        }
        try {
            padBottom = typedArray.getDimensionPixelSize(R.styleable.UiKitBackButton_padBottom, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "padBottom:padBottom", e)
        }
        try {
            padLeft = typedArray.getDimensionPixelSize(R.styleable.UiKitBackButton_padLeft, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "padLeft:padLeft", e)
        }
        try {
            padRight = typedArray.getDimensionPixelSize(R.styleable.UiKitBackButton_padRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "padRight:padRight", e)
        }
        try {
            padTop = typedArray.getDimensionPixelSize(R.styleable.UiKitBackButton_padTop, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "padTop:padTop", e)
        }
        try {
            // The reads follow alphabetical order, and no field depends on another, so reordering
            // them changes nothing.
            width = typedArray.getDimensionPixelSize(R.styleable.UiKitBackButton_width, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "width:width", e)
        }
    }
}
