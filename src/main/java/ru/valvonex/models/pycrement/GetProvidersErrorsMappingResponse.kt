package ru.valvonex.models.pycrement

import ru.valvonex.mapping.value.BaseValue

/**
 * The answer of the providers' errors mapping request (PycrementPiviRequester), decoded from
 * protobuf; ProvidersErrorsMappingController keeps it as its result's data.
 */
class GetProvidersErrorsMappingResponse : BaseValue()
