/*
 * Rx consumer that asks the purchaser to show the campaign carried by a version info, using the
 * interactor's context and preferences.
 */
package ru.valvonex.client.appcore.interactor

import android.support.v4.util.Pair
import io.reactivex.functions.Consumer
import ru.valvonex.models.VersionInfo

class ShowGiftCampaignConsumer (private val interactor: ShowGiftBannerInteractor) : Consumer<Any> {
    override fun accept(o: Any) {
        // Expects a Pair of a number and a VersionInfo; any other input throws on the cast, and a
        // null advCampaign means nothing is shown.
        val pair = o as Pair<*, *>
        val versionInfo = pair.second as VersionInfo
        versionInfo.advCampaign?.let{
            interactor.purchaser.tryShowCampaign((pair.first as Number).toInt(), pair.second as VersionInfo, interactor.context, interactor.preferencesManager, it)
        }
    }
}
