/*
 * Names a configuration parameter and the class its value is checked against.
 */
package ru.valvonex.appcore.params.validation

internal class ParamDescription<TParam : Any>(
	val parameterName: String,
    val parameterClass: Class<TParam>,
)
