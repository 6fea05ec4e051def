/*
 * Checks that the choiceRightArrowOpacity attribute at index 1 of the UiKitPlainControlButton
 * styleable can be read as a float. It passes any exception to Assert.fail with that name.
 */
package ru.valvonex.uikit.generated.stylereaders.plainControlButton

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitPlainControlButtonChoiceNextModeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlainControlButton) {

    override fun readCommon(context: Context, res: Resources) {}

    override fun readStyled(value: TypedArray) {
        try {
            // An absent attribute returns the 0f default without throwing, so only a value that
            // cannot be converted to float, or an index outside the array, reaches the catch.
            value.getFloat(1, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: choiceRightArrowOpacity:choiceRightArrowOpacity", e)
        }
    }
}
