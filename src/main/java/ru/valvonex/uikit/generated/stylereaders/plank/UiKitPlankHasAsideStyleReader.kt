package ru.valvonex.uikit.generated.stylereaders.plank

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader

/**
 * Class doesn't contain any fields
 * Parent class: [StyleReader]
 */

@StabilityInferred(parameters = 0)
class UiKitPlankHasAsideStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitPlank) {

    /**
     * Nothing to read here. This reader declares no fields, so both the styled array and the
     * common resources are left untouched.
     */
    override fun readStyled(array: TypedArray) {
        /**
         * Read data into fields from styled resources
         */
    }

    override fun readCommon(context: Context, resources: Resources) {
        /**
         * Read data into fields from common resources
         */
    }
}
