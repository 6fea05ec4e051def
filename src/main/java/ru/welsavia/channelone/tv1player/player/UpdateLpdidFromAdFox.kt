/*
 * Asks AdFoxProvider to update the lpdid from the configured adfoxGetIdUrl through the shared
 * Retrofit client.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.providers.AdFoxProvider

internal suspend fun ValvoroTVPlayerFragment.updateLpdidFromAdFox() {
    // Returns without fetching when the fragment has no context.
    val ctx = context ?: return
    AdFoxProvider.updateLpdid(
        ctx,
        playerConfiguration.adfoxGetIdUrl,
        RetrofitSimpleClient.client
    )
}
