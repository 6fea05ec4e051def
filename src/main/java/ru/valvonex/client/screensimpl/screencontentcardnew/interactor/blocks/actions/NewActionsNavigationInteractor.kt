package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.modelutils.DownloadUtils

/**
 * Presenter-scoped holder of the navigation, download, string, A/B test, season and homer-button
 * dependencies for the actions block; it opens sharing and downloads.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class NewActionsNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    val intentStarter: IntentStarter,
    val handleDownloadInteractor: HandleDownloadInteractor,
    val strings: StringResourceWrapper,
    val abTestsManager: AbTestsManager,
    val seasonsDataInteractor: SeasonDataInteractor,
    val homerButtonsInteractor: HomerButtonsInteractor,
) {

    /**
     * Shares the card's content; nothing happens before the card is loaded.
     */
    fun share(info: ContentCardInfo?) {
        val card = info?.model ?: return
        navigator.shareContent(card.toContent(), false)
    }

    /**
     * A downloadable content opens the download start (a compilation from its first season);
     * otherwise the pay handler tells what download needs, as the old card's actions do.
     */
    fun download(info: ContentCardInfo?) {
        info ?: return
        val productOptions = info.contentProductOptions
        val content = info.model.toContent()
        content.productOptions = productOptions
        when {
            DownloadUtils.getContentDownloadableStatus(content, productOptions) == DownloadUtils.DownloadableStatus.DOWNLOADABLE ->
                if (content.isCompilation) navigator.showDownloadStartSerialScreen(content, 0)
                else navigator.showDownloadStartScreen(content)

            !content.isCompilation -> handleDownloadInteractor.handleDownloadPay(content, emptyArray())
        }
    }
}
