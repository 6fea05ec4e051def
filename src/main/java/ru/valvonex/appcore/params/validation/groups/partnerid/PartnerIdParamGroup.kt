package ru.valvonex.appcore.params.validation.groups.partnerid

import java.util.LinkedHashMap

import ru.valvonex.appcore.params.validation.core.Parameter
import ru.valvonex.appcore.params.validation.core.StringParameter

/**
 * The validated, strongly typed, ready-to-use data
 * group validator must know description to extract data from map of parameters.
 */
class PartnerIdParamGroup(description: PartnerIdDescription, parameters: LinkedHashMap<String, Parameter<*>>) {
    /**
     * Null when partner_id is absent; a non-string Parameter under that name throws
     * ClassCastException.
     */
    val partnerId = parameters[description.partnerId.parameterName] as StringParameter?
}
