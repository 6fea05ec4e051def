/*
 * Carries an optional Bundle plus two flags for opening the player. The flags are mutable
 * properties marked @Value, and init copies them from the matching constructor arguments.
 */
package ru.valvonex.models.screen

import android.os.Bundle

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class OpenPlayerParams(
    val bundle: Bundle? = null,
    needToInitData: Boolean = false,
    isAdultContent: Boolean = false,
) : BaseValue() {
    @Value
    var needToInitData: Boolean = false

    @Value
    var isAdultContent: Boolean = false

    init {
        this.needToInitData = needToInitData
        this.isAdultContent = isAdultContent
    }
}
