/*
 * Waits for version info, then asks the ad campaign interactor to show the gift. The subscription
 * is tied to the alive runner's disposable, and errors go to `RxUtils.assertOnError()`.
 */
package ru.valvonex.client.appcore.entity

import android.content.Context
import javax.inject.Inject
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo

class ShowGiftBannerInteractor @Inject constructor(
        private val mAliveRunner: AliveRunner,
        private val mVersionInfoProvider: VersionInfoProvider.Runner,
        private val advCampaignInteractor: AdvCampaignInteractor,
        private val context: Context
) {

    fun showGift() {
        // `showGift` runs once for each `VersionInfo` that `fromVersion` emits, and as long as
        // `mAliveDisposable` holds the subscription.
        mAliveRunner.mAliveDisposable.add(mVersionInfoProvider.fromVersion()
                .filter { version: VersionInfo -> 
                    return@filter true
                }
                .subscribe({advCampaignInteractor.showGift()}, RxUtils.assertOnError()))
    }
}
