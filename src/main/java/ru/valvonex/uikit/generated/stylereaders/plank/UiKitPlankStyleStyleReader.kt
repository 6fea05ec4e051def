/*
 * Reads the color attributes of a UiKitPlank style into twenty-one public int fields: eighteen
 * cover selected or unselected state, each in default, focused and pressed, for fill, title text
 * and aside text, and three hold the sidenote caption text color for default, focused and pressed.
 * readStyled walks the TypedArray in ascending index order, giving each attribute its own try
 * block whose catch names it to Assert.fail. Three color-key strings are fetched with getString
 * and dropped, so they are checked but not kept.
 */
package ru.valvonex.uikit.generated.stylereaders.plank

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPlankStyleStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlank) {
    /**
     * All fields start at 0 and are assigned only after a successful read, so an absent attribute
     * leaves 0 (the getColor default), which as an ARGB int is fully transparent.
     */
    @JvmField var defaultSidenoteCaptionTextColor = 0
    @JvmField var focusedSidenoteCaptionTextColor = 0
    @JvmField var pressedSidenoteCaptionTextColor = 0
    @JvmField var selectedDefaultAsideTextColor = 0
    @JvmField var selectedDefaultFillColor = 0
    @JvmField var selectedDefaultTitleTextColor = 0
    @JvmField var selectedFocusedAsideTextColor = 0
    @JvmField var selectedFocusedFillColor = 0
    @JvmField var selectedFocusedTitleTextColor = 0
    @JvmField var selectedPressedAsideTextColor = 0
    @JvmField var selectedPressedFillColor = 0
    @JvmField var selectedPressedTitleTextColor = 0
    @JvmField var unselectedDefaultAsideTextColor = 0
    @JvmField var unselectedDefaultFillColor = 0
    @JvmField var unselectedDefaultTitleTextColor = 0
    @JvmField var unselectedFocusedAsideTextColor = 0
    @JvmField var unselectedFocusedFillColor = 0
    @JvmField var unselectedFocusedTitleTextColor = 0
    @JvmField var unselectedPressedAsideTextColor = 0
    @JvmField var unselectedPressedFillColor = 0
    @JvmField var unselectedPressedTitleTextColor = 0

    /**
     * readCommon is empty; everything this reader keeps comes from the TypedArray handed to
     * readStyled.
     */
    override fun readCommon(context: Context, resources: Resources) {
    }


    override fun readStyled(array: TypedArray) {
        try {
            // getString returns null when the attribute is absent; the result is discarded, so
            // this block only catches an error raised while reading the value.
            array.getString(11)
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultAuxIconColorKey:defaultAuxIconColorKey", e)
        }
        try {
            // getColor accepts a plain color or a color resource; for a color state list it yields
            // that list's default color, and a value of any other type throws into the catch.
            val value = array.getColor(12, 0)
            defaultSidenoteCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultSidenoteCaptionTextColor:defaultSidenoteCaptionTextColor", e)
        }
        try {
            array.getString(14)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedAuxIconColorKey:focusedAuxIconColorKey", e)
        }
        try {
            val value = array.getColor(15, 0)
            focusedSidenoteCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedSidenoteCaptionTextColor:focusedSidenoteCaptionTextColor", e)
        }
        try {
            // pressedAuxIconColorKey, like the default and focused keys above, is read as a string
            // rather than a color and kept nowhere.
            array.getString(25)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedAuxIconColorKey:pressedAuxIconColorKey", e)
        }
        try {
            val value = array.getColor(26, 0)
            pressedSidenoteCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedSidenoteCaptionTextColor:pressedSidenoteCaptionTextColor", e)
        }
        try {
            // The selected block covers indices 29 to 37 in aside, fill, title order for default,
            // then focused, then pressed; the unselected block repeats that pattern at 57 to 65.
            val value = array.getColor(29, 0)
            selectedDefaultAsideTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultAsideTextColor:selectedDefaultAsideTextColor", e)
        }
        try {
            val value = array.getColor(30, 0)
            selectedDefaultFillColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultFillColor:selectedDefaultFillColor", e)
        }
        try {
            val value = array.getColor(31, 0)
            selectedDefaultTitleTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultTitleTextColor:selectedDefaultTitleTextColor", e)
        }
        try {
            // Focused variants follow the default ones; swapping two indices here would exchange
            // colors without any error, since every slot holds the same kind of value.
            val value = array.getColor(32, 0)
            selectedFocusedAsideTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedAsideTextColor:selectedFocusedAsideTextColor", e)
        }
        try {
            val value = array.getColor(33, 0)
            selectedFocusedFillColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedFillColor:selectedFocusedFillColor", e)
        }
        try {
            val value = array.getColor(34, 0)
            selectedFocusedTitleTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedTitleTextColor:selectedFocusedTitleTextColor", e)
        }
        try {
            val value = array.getColor(35, 0)
            selectedPressedAsideTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedAsideTextColor:selectedPressedAsideTextColor", e)
        }
        try {
            // Pressed colors close the selected block; a field whose attribute the style leaves
            // out gets 0 here rather than the default-state color.
            val value = array.getColor(36, 0)
            selectedPressedFillColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedFillColor:selectedPressedFillColor", e)
        }
        try {
            val value = array.getColor(37, 0)
            selectedPressedTitleTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedTitleTextColor:selectedPressedTitleTextColor", e)
        }
        try {
            // Unselected reads begin at 57; positions 38 to 56 are not read by this class.
            val value = array.getColor(57, 0)
            unselectedDefaultAsideTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultAsideTextColor:unselectedDefaultAsideTextColor", e)
        }
        try {
            val value = array.getColor(58, 0)
            unselectedDefaultFillColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultFillColor:unselectedDefaultFillColor", e)
        }
        try {
            val value = array.getColor(59, 0)
            unselectedDefaultTitleTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultTitleTextColor:unselectedDefaultTitleTextColor", e)
        }
        try {
            val value = array.getColor(60, 0)
            unselectedFocusedAsideTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedAsideTextColor:unselectedFocusedAsideTextColor", e)
        }
        try {
            // An exception from this getColor leaves unselectedFocusedFillColor at its previous
            // value; the field is assigned only when the call returns.
            val value = array.getColor(61, 0)
            unselectedFocusedFillColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedFillColor:unselectedFocusedFillColor", e)
        }
        try {
            val value = array.getColor(62, 0)
            unselectedFocusedTitleTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedTitleTextColor:unselectedFocusedTitleTextColor", e)
        }
        try {
            val value = array.getColor(63, 0)
            unselectedPressedAsideTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedAsideTextColor:unselectedPressedAsideTextColor", e)
        }
        try {
            val value = array.getColor(64, 0)
            unselectedPressedFillColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedFillColor:unselectedPressedFillColor", e)
        }
        try {
            // The last read; readStyled does no post-processing, so each field ends holding
            // exactly what its own getColor returned.
            val value = array.getColor(65, 0)
            unselectedPressedTitleTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedTitleTextColor:unselectedPressedTitleTextColor", e)
        }
    }

}
