/*
 * Two error kinds: parameter absent from the config, or present but invalid.
 */
package ru.valvonex.appcore.params.validation.core

enum class ParamValidationError {
    PARAMETER_NOT_FOUND_IN_CONFIG,
    PARAMETER_IS_NOT_VALID
}
