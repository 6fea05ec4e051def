/*
 * Implementers expose a chat scenario type through one read-only property.
 */
package ru.valvonex.models.screen.initdata

interface ScenarioParams {
    val scenarioType: ChatInitData.ScenarioType
}
