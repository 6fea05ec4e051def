/*
 * Pairs a parameter name with the Kotlin class expected for it.
 */
package ru.valvonex.appcore.params.validation.core

import kotlin.reflect.KClass

class ParamDescription(val parameterName: String, val parameterType: KClass<*>)
