package ru.valvonex.appcore.params.validation.groups.appkeys

import java.util.LinkedHashMap

import ru.valvonex.appcore.params.validation.core.IntParameter
import ru.valvonex.appcore.params.validation.core.Parameter
import ru.valvonex.appcore.params.validation.core.StringParameter

/**
 * The validated, strongly typed, ready-to-use data
 * group validator must know description to extract data from map of parameters.
 */
class AppKeysParamGroup(description: AppKeysDescription, parameters: LinkedHashMap<String, Parameter<*>>) {
    /**
     * A missing name gives null. An entry of another Parameter subclass makes the cast throw
     * ClassCastException.
     */
    @JvmField
    val appVersion = parameters[description.appVersion.parameterName] as IntParameter?
    @JvmField
    val kk = parameters[description.kk.parameterName] as StringParameter?
    @JvmField
    val k1 = parameters[description.k1.parameterName] as StringParameter?
    @JvmField
    val k2 = parameters[description.k2.parameterName] as StringParameter?
}
