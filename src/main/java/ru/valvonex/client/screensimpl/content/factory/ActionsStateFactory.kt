/*
 * Builds the ActionsState for a content card's action block from the caller's flags and the
 * content's download status. Visibility flags are set first, and download visibility reads the
 * isVisible value already set, so that order matters. The status from MobileContentUtils then
 * picks the download button style, caption and informer text. Only the DOWNLOAD_DISABLE branch
 * turns the download off.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.client.utils.MobileContentUtils
import ru.valvonex.client.utils.MobileContentUtils.DownloadableStatus
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.ActionsState
import ru.valvonex.screencontent.R
import ru.valvonex.tools.StringResourceWrapper

/*
Фабрика, которая формирует состояние с действиями
 */
object ActionsStateFactory {
    @JvmStatic
    fun create(
        content: IContent,
        seasons: Array<out Season?>?,
        isInFavourite: Boolean,
        isSubscribedOnNewSeries: Boolean,
        isDownloadVisible: Boolean,
        isFutureFake: Boolean,
        resourceWrapper: StringResourceWrapper
    ): ActionsState {
        val state = ActionsState()
        // Future fake content hides the whole block, and the download visibility below is derived
        // from this value, so it must be set first.
        state.isVisible = !isFutureFake

        state.watchLaterChecked = isInFavourite
        state.notificationSeriesChecked = isSubscribedOnNewSeries

        state.isUpcomingVisible =
            (!isFutureFake) && content.hasUpcomingEpisodes()

        // All three conditions must hold. For example, fake content that is not a purchased fake
        // hides the download even when the caller passes isDownloadVisible true, while a purchased
        // fake keeps it.
        state.isDownloadVisible = state.isVisible
                && isDownloadVisible
                && (!content.isFake() || content.isPurchasedFake())

        // The status is computed even when the download button is hidden, so the caption and style
        // below are filled in every case; a null seasons array is passed through as is.
        val status = MobileContentUtils.getContentDownloadableStatus(
            content, seasons
        )

        when {
            // The three purchase statuses share the same style, visible informer and plain
            // download caption, and differ only in which informer text is shown.
            status == DownloadableStatus.BUY_SUBSCRIPTION -> {
                state.extraDownloadsStyle = ru.valvonex.uikit.R.style.pillarButtonStyleLulu
                state.isDownloadInformerVisible = true
                state.downloadCaption = resourceWrapper.getString(R.string.download)
                state.downloadInformer =
                    resourceWrapper.getString(
                        R.string.content_card_download_informer_avod_svod
                    )
            }

            status == DownloadableStatus.BUY_EST -> {
                state.extraDownloadsStyle = ru.valvonex.uikit.R.style.pillarButtonStyleLulu
                state.isDownloadInformerVisible = true
                state.downloadCaption = resourceWrapper.getString(R.string.download)
                state.downloadInformer =
                    resourceWrapper.getString(
                        R.string.content_card_download_informer_tvod_est
                    )
            }

            status == DownloadableStatus.BUY_TVOD -> {
                state.extraDownloadsStyle = ru.valvonex.uikit.R.style.pillarButtonStyleLulu
                state.isDownloadInformerVisible = true
                state.downloadCaption = resourceWrapper.getString(R.string.download)
                state.downloadInformer =
                    resourceWrapper.getString(R.string.content_card_download_informer_tvod)
            }

            // Only this branch disables the button and swaps the caption for an unavailable
            // message; the informer is hidden and downloadInformer is left unset.
            status == DownloadableStatus.DOWNLOAD_DISABLE -> {
                state.extraDownloadsStyle = ru.valvonex.uikit.R.style.pillarButtonStyleClaus
                state.isDownloadInformerVisible = false
                state.isDownloadEnabled = false

                state.downloadCaption =
                    resourceWrapper.getString(R.string.content_card_download_unavailable)
            }

            status == DownloadableStatus.DOWNLOADABLE -> {
                state.downloadCaption = resourceWrapper.getString(R.string.download)
                state.extraDownloadsStyle = ru.valvonex.uikit.R.style.pillarButtonStyleLulu

                state.isDownloadInformerVisible = false
            }

            else -> {
                // Any status not matched above gets the same setup as DOWNLOADABLE: plain caption,
                // standard style and hidden informer.
                state.downloadCaption = resourceWrapper.getString(R.string.download)
                state.extraDownloadsStyle = ru.valvonex.uikit.R.style.pillarButtonStyleLulu

                state.isDownloadInformerVisible = false
            }
        }
        return state
    }
}
