/*
 * Rx filter that passes a Pair only when its VersionInfo has a non-empty AllAdvCampaigns; a null
 * info or a null list counts as size 0.
 */
package ru.valvonex.client.appcore.interactor

import android.support.v4.util.Pair
import io.reactivex.functions.Predicate
import ru.valvonex.models.VersionInfo

object ShowGiftCampaignPredicate : Predicate<Any> {
    override fun test(o: Any): Boolean {
        val pair = o as Pair<*, *>
        val versionInfo = pair.second as VersionInfo?
        return versionInfo?.AllAdvCampaigns?.size ?: 0 != 0
    }
}
