/*
 * Sends one Unit into the controller's update trigger and then collects that trigger with an
 * ItemsUpdateCollector, which rebuilds the items on each emission. run suspends for as long as the
 * collection lasts.
 */
package ru.valvonex.client.controller

import androidx.compose.runtime.MutableState
import ru.valvonex.client.model.TabBarItem
import ru.valvonex.uikit.compose.ImmutableArray

internal class ItemsUpdateRunner(
    private val controller: ComposeNavigationViewController,
    private val items: MutableState<ImmutableArray<TabBarItem>>,
) {
    suspend fun run() {
        val updateTrigger = controller.updateTrigger
        updateTrigger.emit(Unit)
        updateTrigger.collect(ItemsUpdateCollector(controller, items))
    }
}
