/*
 * Applies each given ParamSetter in the order passed, then always sets the language last.
 */
package ru.valvonex.mapi.retrofit.params

import androidx.annotation.Keep

@Keep
class CustomParams(
    vararg paramSetters: ParamSetter
) : RetrofitParams() {

    init {
        paramSetters.forEach {
            it.applyParam(this)
        }

        setLanguage()
    }
}
