/*
 * A StyleReader over R.styleable.UiKitPlank with empty readCommon and readStyled; it reads no
 * attributes itself and exposes no fields to its callers.
 */
package ru.valvonex.uikit.generated.stylereaders.plank

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader

class UiKitPlankHasSidenoteStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlank) {

    override fun readCommon(context: Context, resources: Resources) {
    }

    override fun readStyled(array: TypedArray) {
    }

}
