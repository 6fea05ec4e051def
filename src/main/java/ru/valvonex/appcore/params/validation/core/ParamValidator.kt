package ru.valvonex.appcore.params.validation.core

import java.util.ArrayList
import java.util.LinkedHashMap

class ParamValidator {
    /**
     * Each group validation produces exactly one of these outcomes.
     */
    enum class ParamGroupValidationResult {
        ALL_PARAMETERS_NOT_FOUND, // must be returned if none of the parameters are found in query
        CONTAINS_ERRORS, // must be provided if any of parameters fail validation
        PARAMETERS_ARE_VALID // must be returned if all parameters are found and valid
    }

    /**
     * Checks every parameter the group describes against the config: a missing name or a value
     * of another type than the description's becomes an [ValidationResult.AsError], the others
     * become typed parameters. Config entries that no description names are ignored.
     */
    fun validateGroup(
        paramDescriptionGroupBLL: ParamDescriptionGroup,
        paramsFromConfig: LinkedHashMap<String, Any?>
    ): Result<FinalValidationResult> = runCatching {
        val validationResults = ArrayList<BaseValidationResult>(paramDescriptionGroupBLL.mParamDescriptions.size)
        for ((paramName, paramDescription) in paramDescriptionGroupBLL.mParamDescriptions) {
            validationResults.add(validateParam(paramName, paramDescription, paramsFromConfig))
        }
        val validParams = LinkedHashMap<String, Parameter<*>>()
        val errors = ArrayList<ValidationResult.AsError>()
        for (result in validationResults) {
            when (result) {
                is ValidationResult.AsString -> validParams[result.parameterDescription.parameterName] = result.parameter
                is ValidationResult.AsInt -> validParams[result.parameterDescription.parameterName] = result.parameter
                is ValidationResult.AsBoolean -> validParams[result.parameterDescription.parameterName] = result.parameter
                is ValidationResult.AsError -> errors.add(result)
            }
        }
        val groupKey = paramDescriptionGroupBLL.groupKey
        FinalValidationResult(
            mValidParameters = mapOf(groupKey to validParams),
            mErrors = if (errors.isEmpty()) emptyMap() else mapOf(groupKey to errors)
        )
    }

    private fun validateParam(
        paramName: String,
        paramDescription: ParamDescription,
        paramsFromConfig: LinkedHashMap<String, Any?>
    ): BaseValidationResult {
        if (!paramsFromConfig.containsKey(paramName)) {
            return ValidationResult.AsError(
                paramDescription,
                "The parameter named \"$paramName\" is not specified in the configuration.",
                ParamValidationError.PARAMETER_NOT_FOUND_IN_CONFIG
            )
        }
        val value = paramsFromConfig[paramName]
        return when {
            paramDescription.parameterType == String::class && value is String ->
                ValidationResult.AsString(paramDescription, value)
            paramDescription.parameterType == Int::class && value is Int ->
                ValidationResult.AsInt(paramDescription, value)
            paramDescription.parameterType == Boolean::class && value is Boolean ->
                ValidationResult.AsBoolean(paramDescription, value)
            else -> ValidationResult.AsError(
                paramDescription,
                "The parameter named \"$paramName\" has the value \"$value\", which is not of the expected type " +
                        "\"${TypeUtil.getTypeName(paramDescription.parameterType)}\" (expected one of ${TypeUtil.getExpectedTypeNames()}).",
                ParamValidationError.PARAMETER_IS_NOT_VALID
            )
        }
    }
}
