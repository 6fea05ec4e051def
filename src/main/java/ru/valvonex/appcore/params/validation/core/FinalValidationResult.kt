package ru.valvonex.appcore.params.validation.core

/**
 * Valid parameters are keyed by group, then by name, and LinkedHashMap keeps insertion order.
 */
class FinalValidationResult(
    val mValidParameters: Map<ItHasGroupKey, LinkedHashMap<String, Parameter<*>>>,
    val mErrors: Map<ItHasGroupKey, List<ValidationResult.AsError>>
)
