package ru.valvonex.appcore.params.validation.groupvalidation

/**
 * Результат валидации параметров.
 *
 * @param TResult тип TFinalParamGroup.
 * @property validationResult результат валидации.
 * @property validationErrors строка с ошибками, если такие были при валидации.
 * @property validationException исключение, которое возникло при валидации.
 * @constructor Создаёт результат валидации параметров.
 */
class ParamGroupValidationResult<out TResult>(
    val validationResult: TResult?,
    val validationErrors: String?,
    val validationException: Throwable?
) {

    /**
     * Fields are compared with their own equals; Throwable does not override it, so two distinct
     * exceptions with the same message are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ParamGroupValidationResult<*>) {
            return false
        }

        if (this.validationResult != other.validationResult) {
            return false
        }

        if (this.validationErrors != other.validationErrors) {
            return false
        }

        if (this.validationException != other.validationException) {
            return false
        }

        return true
    }

    /**
     * Mixes the same three fields as equals with multiplier 31, null counting as 0; a result with
     * all fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = validationResult?.hashCode() ?: 0
        result = 31 * result + (validationErrors?.hashCode() ?: 0)
        result = 31 * result + (validationException?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParamGroupValidationResult(validationResult=$validationResult, " +
                "validationErrors=$validationErrors, validationException=$validationException)"
    }
}
