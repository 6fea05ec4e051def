/*
 * Implements the holder's checker with a fixed list: isSharedPoolDisabled returns true for exactly
 * twelve adapter classes and false for any other class. It takes effect only once an instance is
 * assigned to AdaptersWithoutSharedPoolHolder.sHolder, replacing the default that returns false
 * for every class.
 */
package ru.valvonex.client.viewmodel

import ru.valvonex.client.screensimpl.broadcast.adapter.BroadcastChannelsLogosAdapter
import ru.valvonex.client.screensimpl.chat.adapter.ChatScreenAdapter
import ru.valvonex.client.screensimpl.downloadchoose.adapter.DownloadChooseLangsAdapter
import ru.valvonex.client.screensimpl.downloadchoose.adapter.DownloadChooseQualitiesAdapter
import ru.valvonex.client.screensimpl.downloadscatalog.adapter.DownloadsCatalogAdapter
import ru.valvonex.client.screensimpl.fadedcontent.adapter.CreatorsAdapter
import ru.valvonex.client.screensimpl.modalinformer.adapter.ReferralProgramTermAdapter
import ru.valvonex.client.screensimpl.notificationssettings.adapters.NotificationTopicAdapter
import ru.valvonex.client.screensimpl.screenpopupconstructor.adapter.PopupItemsAdapter
import ru.valvonex.client.screensimpl.screenpurchases.adapter.PurchasesAdapter
import ru.valvonex.client.screensimpl.screenratecontentpopup.adapters.DetailRateAdapter
import ru.valvonex.client.screensimpl.targetstorageselection.adapters.StorageSelectionAdapter

class AdaptersWithoutSharedPool : AdaptersWithoutSharedPoolHolder.AdaptersWithoutSharedPoolChecker {

    /**
     * Matches by exact class identity, so a subclass of a listed adapter, or any class not listed,
     * yields false. To exclude another adapter, add one more equality term to this chain. Listing
     * the same class twice changes nothing.
     */
    override fun isSharedPoolDisabled(c : Class<*> ) : Boolean {
        return c == ChatScreenAdapter::class.java
                || c == BroadcastChannelsLogosAdapter::class.java
                || c == CreatorsAdapter::class.java
                || c == DownloadChooseLangsAdapter::class.java
                || c == DownloadChooseQualitiesAdapter::class.java
                || c == DownloadsCatalogAdapter::class.java
        || c == ReferralProgramTermAdapter::class.java
                || c == NotificationTopicAdapter::class.java
                || c == PopupItemsAdapter::class.java
                || c == PurchasesAdapter::class.java
                || c == DetailRateAdapter::class.java
                || c == StorageSelectionAdapter::class.java
    }
}
