/*
 * Carries the accepted parameters and the error reports of each group, and renders the errors as
 * text.
 */
package ru.valvonex.appcore.params.validation

internal class ValidationResult(
	
	val parameters: Map<ItHasGroupKey, LinkedHashMap<String, Parameter<*>>>,
    val errors: Map<ItHasGroupKey, List<ValidationInfo<*>>>
) {
    /**
     * Returns true as soon as the loop sees any entry, so the result is true exactly when errors
     * is non-empty.
     */
    fun containsErrors(): Boolean {
        for (item in errors) {
            return true
        }

        return false
    }

    /**
     * Writes one line per error info, each prefixed with the group key's toString; with no errors,
     * the result is an empty string.
     */
    fun getErrorsAsText(): String {
        val stringBuilder = StringBuilder()

        errors.forEach {
            val groupKey = it.key
            val infos = it.value
            infos.forEach {
                stringBuilder.append("Group: $groupKey, ")
                stringBuilder.append(it.message)
                stringBuilder.append(System.lineSeparator())
            }
        }
        return stringBuilder.toString()
    }
}
