package ru.welsavia.channelone.tv1player.ad

/**
 * The app's handler of a click on an ad: it gets the advertiser's URL to open.
 */
interface AdClickListener {
    fun onAdClicked(url: String)
}
