/*
 * Lists the allowed parameter value types and turns type classes into the names used in validation
 * messages.
 */
package ru.valvonex.appcore.params.validation.core

import kotlin.reflect.KClass

object TypeUtil {

    val mExpectedTypes: Array<KClass<*>> = arrayOf(
        String::class,
        Int::class,
        Boolean::class)

    fun getExpectedTypeNames(): String {
        // For the current list this gives "[String, Int, Boolean]".
        return mExpectedTypes.joinToString(separator = ", ", prefix = "[", postfix = "]") { getTypeName(it) }
    }

    fun getTypeName(kc: KClass<*>): String {
        return kc.simpleName ?: "Unknown type name"
    }

    interface ExpectedTypeHandler {
    }

}
