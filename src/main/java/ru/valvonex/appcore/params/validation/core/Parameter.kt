package ru.valvonex.appcore.params.validation.core

/**
 * contains validated, strongly typed, ready-to-use data
 */
sealed class Parameter<TValue>(description: ParamDescription, @JvmField val value: TValue) {}
