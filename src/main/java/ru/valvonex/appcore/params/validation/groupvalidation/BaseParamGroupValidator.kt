/*
 * Validates a map of raw config values for one parameter group and wraps the outcome in a
 * ParamGroupValidationResult. A subclass supplies the group description and packs valid parameters
 * into its own result type. validate first asks for the description, then passes its group and the
 * raw map to the shared ParamValidator, then branches on the status stored for the group key. A
 * failed description, validation, lookup or packing step gives a result holding only the
 * exception. An error status gives only a joined error text, and a not-found or null status gives
 * a result with all three fields null.
 */
package ru.valvonex.appcore.params.validation.groupvalidation

import java.util.LinkedHashMap
import kotlin.Result
import ru.valvonex.appcore.params.validation.core.BaseParamDescription
import ru.valvonex.appcore.params.validation.core.FinalValidationResult
import ru.valvonex.appcore.params.validation.core.ParamValidator
import ru.valvonex.appcore.params.validation.core.Parameter
import ru.valvonex.appcore.params.validation.core.ValidationResult

/**
 * Базовый валидатор для групп параметров.
 *
 * @param TFinalParamGroup тип возвращаемого проверенного и упакованного результата.
 * @param TParamDescription тип [BaseParamDescription], используемый для проверки типа дескрипшена параметров во время валидации.
 * @constructor Создаёт валидатор для групп параметров.
 */
@Suppress("unused")
abstract class BaseParamGroupValidator<out TFinalParamGroup, out TParamDescription : BaseParamDescription> {

    /**
     * Валидатор для групп параметров.
     */
    val mParamValidator: ParamValidator = ParamValidator()

    /**
     * Описание группы параметров.
     */
    abstract fun getParamDescription(): Result<TParamDescription>

    /**
     * Упаковывает проверенные параметры группы в [TFinalParamGroup].
     * @param paramMap [Map] проверенных параметров.
     * @return [Result] упакованные данные.
     */
    abstract fun readValidParams(
        paramMap: LinkedHashMap<String, Parameter<*>>
    ): Result<TFinalParamGroup>

    /**
     * Проверяет параментры из переданной группы [TFinalParamGroup].
     * @param paramsFromConfig параметры для валидации.
     * @return [ParamGroupValidationResult] результат валидации.
     */
    fun validate(
        paramsFromConfig: LinkedHashMap<String, Any?>
    ): ParamGroupValidationResult<TFinalParamGroup> {
        val paramDescription = getParamDescription()
        // onFailure with a non-local return leaves validate at once, so the later getOrThrow calls
        // on paramDescription run only on success and cannot throw.
        paramDescription
            .onFailure {
                return ParamGroupValidationResult(
                    validationResult = null,
                    validationErrors = null,
                    validationException = it
                )
            }

        val result: Result<FinalValidationResult> = mParamValidator.validateGroup(
            paramDescriptionGroupBLL = paramDescription.getOrThrow().group,
            paramsFromConfig = paramsFromConfig
        )

        // A failed group validation returns early, so finalValidationResult below is always a real
        // value.
        val finalValidationResult: FinalValidationResult = result
            .getOrElse { ex: Throwable ->
                return ParamGroupValidationResult(
                    validationResult = null,
                    validationErrors = null,
                    validationException = ex
                )
            }

        // The same key picks this group's status, valid parameters and errors out of
        // finalValidationResult.
        val groupKey = paramDescription.getOrThrow().group.groupKey

        return when (finalValidationResult.isAnyParamsFound(groupKey)) {
            ParamValidator.ParamGroupValidationResult.PARAMETERS_ARE_VALID -> {
                val data: Result<LinkedHashMap<String, Parameter<*>>> =
                    finalValidationResult.getValidParams(groupKey)

                // A failed lookup of valid parameters returns early with only the exception set.
                val validParamsByGroupKey = data
                    .getOrElse { ex: Throwable ->
                        return ParamGroupValidationResult(
                            validationResult = null,
                            validationErrors = null,
                            validationException = ex
                        )
                    }

                // Here getOrElse yields a value rather than returning, because this expression is
                // the branch's result; a failed packing still becomes an exception-only result.
                readValidParams(validParamsByGroupKey)
                    .map { paramGroup ->
                        ParamGroupValidationResult(
                            validationResult = paramGroup,
                            validationErrors = null,
                            validationException = null
                        )
                    }
                    .getOrElse { ex: Throwable ->
                        ParamGroupValidationResult(
                            validationResult = null,
                            validationErrors = null,
                            validationException = ex
                        )
                    }
            }
            // A null status is treated like "nothing found", so the caller sees a result with no
            // value, no errors and no exception.
            ParamValidator.ParamGroupValidationResult.ALL_PARAMETERS_NOT_FOUND, null -> ParamGroupValidationResult(
                validationResult = null,
                validationErrors = null,
                validationException = null
            )
            ParamValidator.ParamGroupValidationResult.CONTAINS_ERRORS -> {
                val data: List<ValidationResult.AsError>? =
                    finalValidationResult.getErrorsByGroupKey(groupKey)

                // Messages "a" and "b" for group "g" give "Group: g, a" and "Group: g, b", each
                // ending in the platform line separator. A null list becomes an empty string, so
                // validationErrors is never null in this branch.
                val errorsMessage: String = data
                    ?.fold("") { errorMessage, error ->
                        val errorMessageFormat: String =
                            "Group: $groupKey, ${error.message}${System.lineSeparator()}"

                        return@fold errorMessage.plus(errorMessageFormat)
                    }
                    .orEmpty()

                ParamGroupValidationResult(
                    validationResult = null,
                    validationErrors = errorsMessage,
                    validationException = null
                )
            }
        }
    }
}
