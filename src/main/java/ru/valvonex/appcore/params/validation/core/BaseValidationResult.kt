/*
 * Sealed base for validation results, each carrying the checked parameter description.
 */
package ru.valvonex.appcore.params.validation.core

sealed class BaseValidationResult(val parameterDescription: ParamDescription) {}
