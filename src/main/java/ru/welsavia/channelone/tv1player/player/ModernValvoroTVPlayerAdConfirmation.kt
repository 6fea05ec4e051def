package ru.welsavia.channelone.tv1player.player

// Always confirms the ad start
internal object ModernValvoroTVPlayerAdConfirmation : ((Boolean) -> Unit) -> Unit {

    /**
     * The callback runs synchronously before invoke returns, and false is never passed.
     */
    override fun invoke(confirmation: (Boolean) -> Unit) {
        confirmation(true)
    }
}
