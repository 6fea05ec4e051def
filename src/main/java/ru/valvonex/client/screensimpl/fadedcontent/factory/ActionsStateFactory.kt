/*
 * Turns a content item, its seasons and a few screen flags into one ActionsState for the card's
 * action row. The single create method copies the watch-later and new-episode flags and decides
 * row, upcoming and download visibility. It then asks DownloadUtils for a downloadable status and
 * maps that status to a caption, style and informer through the string wrapper.
 */
package ru.valvonex.client.screensimpl.fadedcontent.factory

import ru.valvonex.client.R

import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.ActionsState
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.tools.StringResourceWrapper

object ActionsStateFactory {

    /**
     * Returns a new state on each call and caches nothing between calls, so callers can rebuild it
     * whenever any input flag changes.
     */
    fun create(
        content: IContent,
        seasonInfo: Array<Season>?,
        isAddedToWatchLater: Boolean,
        hasNewEpisodes: Boolean,
        isInformerVisible: Boolean,
        resources: StringResourceWrapper
    ): ActionsState {
        val actionsState = ActionsState()
        // The action row is hidden while the informer is visible, and the same flag also gates the
        // upcoming button below.
        actionsState.isVisible = !isInformerVisible
        actionsState.watchLaterChecked = isAddedToWatchLater
        actionsState.notificationSeriesChecked = hasNewEpisodes

        actionsState.isUpcomingVisible =
            !isInformerVisible && content.hasUpcomingEpisodes()

        // Download stays visible unless the content is DRM-only and the device lacks DRM support;
        // no status branch below changes this visibility.
        actionsState.isDownloadVisible =
            PlayerCapabilitiesChecker.isDrmSupported || !content.isDrmOnly
        val status = DownloadUtils.getContentDownloadableStatus(content, seasonInfo)
        when (status) {
            DownloadUtils.DownloadableStatus.DOWNLOADABLE -> {
                actionsState.downloadCaption = resources.getString(R.string.download)
                actionsState.extraDownloadsStyle = R.style.failure
                actionsState.isDownloadInformerVisible = false
            }
            // Only this branch turns the download button off; every other branch leaves
            // isDownloadEnabled at whatever value ActionsState starts with.
            DownloadUtils.DownloadableStatus.DOWNLOAD_DISABLE -> {
                actionsState.extraDownloadsStyle = R.style.silent
                actionsState.isDownloadInformerVisible = false
                actionsState.isDownloadEnabled = false
                actionsState.downloadCaption = resources.getString(R.string.download_disable)
            }
            // The three BUY_ branches share the failure style and the plain download caption, and
            // differ only in which informer string they show.
            DownloadUtils.DownloadableStatus.BUY_EST -> {
                actionsState.extraDownloadsStyle = R.style.failure
                actionsState.isDownloadInformerVisible = true
                actionsState.downloadCaption = resources.getString(R.string.download)
                actionsState.downloadInformer = resources.getString(R.string.download_watch_info_est)
            }
            DownloadUtils.DownloadableStatus.BUY_SUBSCRIPTION -> {
                actionsState.extraDownloadsStyle = R.style.failure
                actionsState.isDownloadInformerVisible = true
                actionsState.downloadCaption = resources.getString(R.string.download)
                actionsState.downloadInformer =
                    resources.getString(R.string.download_due_to_subscription)
            }
            DownloadUtils.DownloadableStatus.BUY_TVOD -> {
                actionsState.extraDownloadsStyle = R.style.failure
                actionsState.isDownloadInformerVisible = true
                actionsState.downloadCaption = resources.getString(R.string.download)
                actionsState.downloadInformer = resources.getString(R.string.download_watch_info_tvod)
            }
            else -> {
                // Any other status gets the plain download caption with no informer, and
                // downloadInformer is not assigned.
                actionsState.extraDownloadsStyle = R.style.failure
                actionsState.isDownloadInformerVisible = false
                actionsState.downloadCaption = resources.getString(R.string.download)
            }
        }

        return actionsState
    }
}
