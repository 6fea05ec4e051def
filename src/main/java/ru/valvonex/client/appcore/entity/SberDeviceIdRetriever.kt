/*
 * Supplies a device identifier as a Flow that may emit null.
 */
package ru.valvonex.client.appcore.entity

import kotlinx.coroutines.flow.Flow

/**
 * Интерфейс получения sberDeviceId
 */
interface SberDeviceIdRetriever {

    fun retrieveDeviceId(): Flow<String?>
}
