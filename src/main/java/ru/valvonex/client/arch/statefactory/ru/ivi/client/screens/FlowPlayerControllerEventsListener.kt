/*
 * Callbacks from FlowPlayerController: before its UI-thread work is posted, when that work starts
 * for an item, and after the player model is set.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem

interface FlowPlayerControllerEventsListener {
    fun onPreProcessingStarted(item: FlowResponseItem)
    fun onMainProcessingStarted(item: FlowResponseItem)
    fun onPlayerModelSet(model: EmbeddedPlayerModel)
}
