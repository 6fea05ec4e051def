package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class SvpkInputsValidationState(
    @Value
    var validatedInputs: List<Boolean> = emptyList(),
) : ScreenState() {
    /**
     * Valid only when every flag is true; an empty list counts as valid.
     */
    fun isValid(): Boolean = validatedInputs.isEmpty() || validatedInputs.all { it }

    /**
     * Index of the first input that failed validation; null while every input is valid.
     */
    val onErrorInputIndex: Int?
        get() = validatedInputs.indexOfFirst { !it }.takeIf { it >= 0 }
}
