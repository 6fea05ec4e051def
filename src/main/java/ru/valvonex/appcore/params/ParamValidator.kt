/*
 * Checks a map of configuration values against one group of parameter descriptions and sorts the
 * outcome into accepted parameters or error reports. Each described name is classified as missing,
 * null, wrongly typed, an empty string or valid, and each classification becomes a ValidationInfo.
 * These per-parameter states are folded into one group state. That state decides whether the
 * group's values go into the result's parameters map, its errors map, or neither. Types are
 * compared through TypeUtil, so the primitive and boxed forms of one number type count as equal.
 */
package ru.valvonex.appcore.params

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import ru.valvonex.appcore.params.validation.ItHasGroupKey
import ru.valvonex.appcore.params.validation.ParamDescriptionGroup
import ru.valvonex.appcore.params.validation.Parameter
import ru.valvonex.appcore.params.validation.ValidationInfo
import ru.valvonex.appcore.params.validation.ValidationResult

// Validation states of a single parameter and of a whole group.
private const val VALIDATION_RESULT_NOT_FOUND = 1
private const val VALIDATION_RESULT_FAILED = 2
private const val VALIDATION_RESULT_FAIL_PARTIAL = 2
private const val VALIDATION_RESULT_OK = 3

internal class ParamValidator {
    fun validate(
        paramDescriptionGroups: ParamDescriptionGroup,
        parameters: LinkedHashMap<String, *>
    ): ValidationResult {
        
		// The single group is wrapped in a list, so the loop below runs exactly once and each
		// result map holds at most one entry.
		val validations =
            Collections.singletonList(paramDescriptionGroups)
        val validationGroups = HashMap<ItHasGroupKey, LinkedHashMap<String, Parameter<*>>>(
            validations.size
        )
		
        // LinkedHashMap keeps error groups in the order they were checked.
        val errors = LinkedHashMap<ItHasGroupKey, List<ValidationInfo<*>>>()
		
        for (group in validations) {
            // The descriptions live in a HashMap, so both the info list and the accepted-parameter
            // map follow hash order, not the order add was called.
            val all = 
			Collections.unmodifiableMap(group.mParamDescriptions)
            val validationInfos = ArrayList<ValidationInfo<*>>(all.size)

           
			// Only described names are visited, and extra keys in parameters are ignored.
			all.forEach { (fieldName, paramDescription) ->
                if (!parameters.containsKey(fieldName)) {
                    val message = "The parameter named \"" + fieldName +
                            "\" is not specified in the configuration."
                    
					validationInfos.add(
                        ValidationInfo<Any?>(
                            paramDescription = paramDescription,
                            parameterValue = null,
                            message = message,
                            validationResult = VALIDATION_RESULT_NOT_FOUND
                        )
                    )
                } 
				
				else if (parameters[fieldName] == null) {
                    // A key that is present with a null value is reported as FAILED rather than
                    // NOT_FOUND, so it counts against the group.
                    val message = "The value of the parameter named \"" +
                            fieldName + "\" is null."
                    
					validationInfos.add(
                        ValidationInfo<Any?>(
                            paramDescription = paramDescription,
                            parameterValue = null,
                            message = message,
                            validationResult = VALIDATION_RESULT_FAILED
                        )
                    )
                    
                }
				
				else if (TypeUtil.instance.getKotlinTypeName(parameters[fieldName]!!.javaClass) !=
                    TypeUtil.instance.getKotlinTypeName(paramDescription.parameterClass)
                ) {
                    // This branch is reached only when the TypeUtil names differ. A primitive int
                    // description and a boxed Integer value both give "int" and match. Any class
                    // TypeUtil does not list gives null on both sides, and two nulls compare
                    // equal, so such values pass the check.
                    val message =
                        "The type of the parameter \"" + parameters[fieldName]!!.javaClass.name +
                                "\" with the name \"" + fieldName + "\" does not match the expected type \"" +
                                paramDescription.parameterClass.toString() + "\"."


                    validationInfos.add(
                        ValidationInfo<Any?>(
                            paramDescription = paramDescription,
                            parameterValue = null,
                            message = message,
                            validationResult = VALIDATION_RESULT_FAILED
                        )
                    )
                }
				
				 else {
                    // Past the checks above, the value is non-null and has the expected type name;
                    // only an empty String fails, and Int, Boolean and any other value are
                    // recorded as OK with an empty message.
                    val value = parameters[fieldName]
                    if (value is String) {
                        val isEmpty = value == ""
                        val message = if (isEmpty) "The value of the parameter named \"" +
                                fieldName + "\" is an empty string." else ""
                        val validationResult =
                            if (isEmpty) VALIDATION_RESULT_FAILED else VALIDATION_RESULT_OK


                        validationInfos.add(
                            ValidationInfo<Any?>(
                                paramDescription = paramDescription,
                                parameterValue = value,
                                message = message,
                                validationResult = validationResult
                            )
                        )
                    } else if (value is Int) {
                        validationInfos.add(
                            ValidationInfo<Any?>(
                                paramDescription = paramDescription,
                                parameterValue = value,
                                message = "",
                                validationResult = VALIDATION_RESULT_OK
                            )
                        )
                    } 
					
					else if (value is Boolean) {
                        validationInfos.add(
                            ValidationInfo<Any?>(
                                paramDescription = paramDescription,
                                parameterValue = value,
                                message = "",
                                validationResult = VALIDATION_RESULT_OK
                            )
                        )
                    }
					
					 else {
                        validationInfos.add(
                            ValidationInfo<Any?>(
                                paramDescription = paramDescription,
                                parameterValue = value,
                                message = "",
                                validationResult = VALIDATION_RESULT_OK
                            )
                        )
                    }
                }
            }

            // Only OK and NOT_FOUND are counted, and FAILED infos fall through the when without
            // adding to either count.
            var countOfSuccessValidations = 0
            var countOfNotFoundValidations = 0
            validationInfos.forEach {
                when (it.validationResult) {
                    VALIDATION_RESULT_OK ->
                        countOfSuccessValidations += 1

                    VALIDATION_RESULT_NOT_FOUND -> countOfNotFoundValidations += 1
                }
            }


            // Example with the four APP_KEYS descriptions: none supplied gives 4 NOT_FOUND and a
            // group state of NOT_FOUND, all four valid gives OK, and three valid with one missing
            // gives FAIL_PARTIAL. An empty group matches 0 == 0 on the first test and is also
            // NOT_FOUND.
            val categoryValidationResult = if (countOfNotFoundValidations ==
                group.mParamDescriptions.size
            ) {
                VALIDATION_RESULT_NOT_FOUND
            } else {
                if (countOfSuccessValidations == group.mParamDescriptions.size) {
                    VALIDATION_RESULT_OK
                } 
				else {
                    VALIDATION_RESULT_FAIL_PARTIAL
                }
            }

            // A NOT_FOUND group reaches neither branch, so a group whose parameters are all absent
            // leaves no error and no parameters behind.
            if (categoryValidationResult == VALIDATION_RESULT_OK) {
                val categoryParameters = LinkedHashMap<String, Parameter<*>>()

               
			   // Each accepted value is stored under its description's name, with the Parameter
			   // built inside the ValidationInfo.
			   validationInfos.forEach {
                    val parameterInfo = it.parameter
                    categoryParameters[parameterInfo.paramDescription.parameterName] =
                        parameterInfo
                }
				
                validationGroups[group.groupKey] = categoryParameters
            }
			
			 else if (categoryValidationResult == VALIDATION_RESULT_FAIL_PARTIAL) {
                // Only non-OK infos are reported, missing ones included; in the
                // three-valid-one-missing example, this list holds the single missing parameter.
                errors[group.groupKey] = 
				validationInfos.filter {
                    it.validationResult != VALIDATION_RESULT_OK
                }.toList()
            }
        }

        return ValidationResult(
            parameters = validationGroups,
            errors = errors
        )
    }
}
