package ru.valvonex.appcore.params.validation.core

/**
 * Valid parameters are keyed by group, then by name, and LinkedHashMap keeps insertion order.
 */
class FinalValidationResult(
    val mValidParameters: Map<ItHasGroupKey, LinkedHashMap<String, Parameter<*>>>,
    val mErrors: Map<ItHasGroupKey, List<ValidationResult.AsError>>
) {
    /**
     * Valid when the group has no errors; not found when every error of the group is a parameter
     * missing from the config; null for a group this result does not hold.
     */
    fun isAnyParamsFound(groupKey: ItHasGroupKey): ParamValidator.ParamGroupValidationResult? {
        val errors = mErrors[groupKey]
        return when {
            errors.isNullOrEmpty() ->
                if (mValidParameters.containsKey(groupKey)) ParamValidator.ParamGroupValidationResult.PARAMETERS_ARE_VALID else null
            errors.all { it.validationError == ParamValidationError.PARAMETER_NOT_FOUND_IN_CONFIG } &&
                    mValidParameters[groupKey].isNullOrEmpty() ->
                ParamValidator.ParamGroupValidationResult.ALL_PARAMETERS_NOT_FOUND
            else -> ParamValidator.ParamGroupValidationResult.CONTAINS_ERRORS
        }
    }

    fun getValidParams(groupKey: ItHasGroupKey): Result<LinkedHashMap<String, Parameter<*>>> {
        val params = mValidParameters[groupKey]
            ?: return Result.failure(NoSuchElementException("No valid parameters of the group \"$groupKey\"."))
        return Result.success(params)
    }

    fun getErrorsByGroupKey(groupKey: ItHasGroupKey): List<ValidationResult.AsError>? = mErrors[groupKey]
}
