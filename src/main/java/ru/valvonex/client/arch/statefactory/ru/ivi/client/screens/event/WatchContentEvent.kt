/*
 * Screen event requesting content playback: the item index is required and fixed, while the other
 * fields default to empty values and stay writable.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.Video
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.processor.Value

class WatchContentEvent(
        itemIndex: Int,
        video: Video? = null,
        position: Int = 0,
        action: ButtonAction? = null,
        fromEndScreen: Boolean = false,
        title: String? = null,
        productOptions: ProductOptions? = null
) : ScreenEvent() {
    @Value
    val itemIndex: Int = itemIndex
    @Value
    var video: Video? = video
    @Value
    var position: Int = position
    @Value
    var action: ButtonAction? = action
    @Value
    var fromEndScreen: Boolean = fromEndScreen
        /**
         * The private setter makes setFromEndScreen the only outside way to change the flag, so it
         * can only go from false to true.
         */
        private set
    @Value
    var title: String? = title
    @Value
    var productOptions: ProductOptions? = productOptions

    fun setFromEndScreen() {
        fromEndScreen = true
    }
}
