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
}
