/*
 * Holds the dependencies that the gift campaign stream steps read: ShowGiftCampaignConsumer passes
 * purchaser, context and preferencesManager to tryShowCampaign.
 */
package ru.valvonex.client.appcore.interactor

import android.content.Context
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Purchaser
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.PreferencesManager

class ShowGiftBannerInteractor(val mAliveRunner: AliveRunner,
                               val mVersionInfoProvider: VersionInfoProvider.Runner,
                               internal val purchaser: Purchaser,
                               internal val context: Context,
                               internal val preferencesManager: PreferencesManager){

}
