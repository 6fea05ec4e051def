/*
 * Checks that index 0 of the UiKitPlainControlButton styleable, named choiceLeftArrowOpacity,
 * reads as a float. readCommon does nothing, and a failed read is handed to Assert.fail with that
 * name.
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
class UiKitPlainControlButtonChoicePrevModeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlainControlButton) {

    override fun readCommon(context: Context, res: Resources) {}

    override fun readStyled(value: TypedArray) {
        try {
            // Index 0 sits just before the index 1 read by the choice-next reader; getFloat gives
            // 0f when the attribute is unset and throws only on unconvertible data.
            value.getFloat(0, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: choiceLeftArrowOpacity:choiceLeftArrowOpacity", e)
        }
    }
}
