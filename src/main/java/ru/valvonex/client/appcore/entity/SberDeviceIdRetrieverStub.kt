/*
 * Implements the device-id retriever as a no-op: its flow emits exactly one null value and then
 * completes.
 */
package ru.valvonex.client.appcore.entity

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * На вызове retrieveDeviceId() отдает null
 */
class SberDeviceIdRetrieverStub @Inject constructor() : SberDeviceIdRetriever {

    override fun retrieveDeviceId(): Flow<String?> = flowOf(null)
}
