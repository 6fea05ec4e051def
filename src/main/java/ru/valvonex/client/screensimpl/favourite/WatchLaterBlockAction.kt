package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.models.screen.FavouriteBlockType

/**
 * Click handler for the watch-later block: sends a FavouriteBlock event of type WATCH_LATER to the
 * screen.
 */
internal class WatchLaterBlockAction(private val screen: ScreenLocals) : () -> Unit {

    override fun invoke() {
        screen.event(FavouriteScreenEvents.FavouriteBlock(type = FavouriteBlockType.WATCH_LATER))
    }
}
