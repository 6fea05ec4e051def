/*
 * Pairs a value, which may be null, with the description it was validated against.
 */
package ru.valvonex.appcore.params.validation

internal class Parameter<out TValue>(
	val paramDescription: ParamDescription<out Any>,
    val value: TValue
)
