/*
 * Each checked parameter ends up as either a typed result for String, Int or Boolean or an error
 * with a message and a code, and ParamValidator.validateGroup sorts these by subclass.
 */
package ru.valvonex.appcore.params.validation.core

/**
 * validator must wrap parameter into this class
 *
 * @param TValue has to be one of scalar (primitive) types:
 *
 * Boolean
 * Int
 * String
 */
sealed class ValidationResult<TValue>(parameterDescription: ParamDescription) : BaseValidationResult(parameterDescription) {

    class AsString(parameterDescription: ParamDescription, value: String) :
        ValidationResult<String>(parameterDescription) {

        /**
         * The typed parameter is built when the result is created, so the value is wrapped at
         * validation time.
         */
        val parameter: StringParameter = StringParameter(parameterDescription, value)
    }

    class AsInt(parameterDescription: ParamDescription, value: Int) :
        ValidationResult<Int>(parameterDescription) {
        val parameter: IntParameter = IntParameter(parameterDescription, value)
    }

    class AsBoolean(parameterDescription: ParamDescription, value: Boolean) :
        ValidationResult<Boolean>(parameterDescription) {
        val parameter: BooleanParameter = BooleanParameter(parameterDescription, value)
    }

    /**
     * Extends BaseValidationResult directly rather than ValidationResult, so it has no value type
     * and no parameter.
     */
    class AsError(
        parameterDescription: ParamDescription,
        val message: String,
        val validationError: ParamValidationError) :
        BaseValidationResult(parameterDescription)
}
