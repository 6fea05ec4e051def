/*
 * Outcome of reading one build property: Success holds the read value, Error a message and
 * optional exception; both keep package, property name and context.
 */
package ru.valvonex.tools.buildprop

sealed class ReadResult {

    data class Success(
        val packageName: String,
        val buildPropName: String,
        val value: String,
        val context: Context
    ): ReadResult()

    data class Error(
        val packageName: String,
        val buildPropName: String,
        val errorMessage: String,
        val exception: Exception?,
        val context: Context
    ): ReadResult()

}
