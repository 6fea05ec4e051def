/*
 * Records one parameter's validation state and message, with the checked value wrapped in a
 * Parameter.
 */
package ru.valvonex.appcore.params.validation

internal class ValidationInfo<out TValue>(

	paramDescription: ParamDescription<out Any>,
    parameterValue: Any?, 
	
	val message: String, // О результате валидации параметра.
    val validationResult: Int
) {
    /**
     * The cast to TValue is unchecked under type erasure, so it never fails here, even for null.
     */
    val parameter: Parameter<TValue> = Parameter<TValue>(
        paramDescription = paramDescription,
        value = parameterValue as TValue
    )
}
