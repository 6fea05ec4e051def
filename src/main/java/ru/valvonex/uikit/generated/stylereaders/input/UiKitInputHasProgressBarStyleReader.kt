package ru.valvonex.uikit.generated.stylereaders.input

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader

/**
 * AUTO GENERATED. DO NOT EDIT.
 */
class UiKitInputHasProgressBarStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitInput) {

    override fun readStyled(array: TypedArray) {
        // no-op
    }

    override fun readCommon(context: Context, res: Resources) {
        // no-op
    }

}
