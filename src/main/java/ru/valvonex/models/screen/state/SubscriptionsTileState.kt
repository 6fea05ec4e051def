package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

/**
 * The subscriptions tile of the profile. tiles are the user's subscriptions (an empty list while
 * they load, which shows the tile loading); an error (throwable) hides the tile.
 */
class SubscriptionsTileState @JvmOverloads constructor(
    @JvmField val tiles: List<Any?>? = null,
    @JvmField val throwable: Throwable? = null,
) : ScreenState() {
    @Value
    @JvmField
    var caption: String? = null

    @Value
    @JvmField
    var isLoading: Boolean = tiles != null && tiles.isEmpty() && throwable == null

    @Value
    @JvmField
    var isVisible: Boolean = !tiles.isNullOrEmpty() && throwable == null

    @Value
    @JvmField
    var status: String? = null

    @Value
    @JvmField
    var title: String? = null
}
