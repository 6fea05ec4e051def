/*
 * Receives a JSONObject of details to enrich, and inherits the isInitialized flag.
 */
package ru.valvonex.rocket

import org.json.JSONObject

interface RocketEventEnrichmentComponent : RocketProviderInitializerStatus {
    fun enrich(details: JSONObject)
}
