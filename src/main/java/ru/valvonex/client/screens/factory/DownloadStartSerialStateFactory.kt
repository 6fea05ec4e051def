/*
 * Builds the state of the screen for choosing serial episodes to download. It has one tab per
 * season, and each tab holds episode rows, a buy button, a download button and a free-memory
 * warning. create walks the seasons by index and pairs each season with its extraInfo entry and
 * with the offline files already known at the same index. The first non-null episode decides the
 * season's downloadable status, which drives episode enabling, the tab text and the buy button
 * type. The sizes of episodes not yet on the device are checked against MemoryInfo.freeBytes, and
 * the selected season's buy button is copied to the top-level state.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.auth.UserController
import ru.valvonex.billing.extensions.getSvodOptions
import ru.valvonex.client.R
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.download.utils.OfflineUtils
import ru.valvonex.model.settings.MemoryInfo
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.BuyButtonState
import ru.valvonex.models.screen.state.BuyButtonType
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState
import ru.valvonex.models.screen.state.DownloadStartSerialState
import ru.valvonex.models.screen.state.DownloadStartSerialTabState
import ru.valvonex.modelutils.DownloadErrorTypeMessages
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.StringUtils

/**
 * Factory for initializing fields of {@link DownloadStartSerialState}
 */

class DownloadStartSerialStateFactory {
    companion object {
        @JvmStatic
        fun create(userController: UserController,
                   title: String?,
                   quality: String?,
                   isChooseQualityReady: Boolean,
                   isChooseButtonEnableByNetworkAvailability: Boolean,
                   seasons: List<Season>,
                   qualityIndex: Int,
                   locIndex: Int,
                   stringResourceProvider: StringResourceWrapper,
                   episodes: MutableList<out List<OfflineFile?>?>?,
                   extraInfo: Array<SeasonExtraInfo?>?,
                   needShowNumberPrefix: Boolean,
                   metrics: MemoryInfo,
                   isDownloadAvailable: Boolean,
                   selectedSeasonPosition: Int): DownloadStartSerialState {
            val resultState = DownloadStartSerialState()
            resultState.title = title
            resultState.qualityText = quality
            resultState.isChooseQualityReady = isChooseQualityReady
            // The choose button needs all three: network availability, download availability and a
            // ready quality choice.
            resultState.isChooseButtonEnabled = isChooseButtonEnableByNetworkAvailability && isDownloadAvailable && isChooseQualityReady
            val result = ArrayList<DownloadStartSerialTabState>(seasons.size)
            for (i in seasons.indices) {
                val season = seasons[i]
                // extraInfo is dereferenced and indexed by season position, so it must be non-null
                // and at least as long as seasons, although its entries may be null.
                val info = extraInfo!![i]
                val episodeOfSeason: List<OfflineFile?>? = CollectionUtils.get(i, episodes)
                val tabState = DownloadStartSerialTabState()

                // A season whose id is -1 keeps no tab title.
                if (season.id != -1) {
                    tabState.title = SeasonTabStateTitleFactory.createTitleForSeason(season.id, season.seasonExtraInfo, needShowNumberPrefix, stringResourceProvider)
                }

                // the first present episode decides the downloadable status of the whole season
                val ref = arrayOfNulls<Video>(1)

                if (!ArrayUtils.isEmpty(season.episodes)) {
                    ref[0] = season.episodes!!.firstOrNull { it != null }
                }

                // A season with no episodes, or only null ones, has no reference video and is
                // shown as loading.
                tabState.isLoading = ref[0] == null

                val contentStatus = DownloadUtils.getContentDownloadableStatus(ref[0], null)
                // Only DOWNLOAD_DISABLE blocks downloading, so a season needing a subscription
                // still counts as downloadable but sets tabHasSubscription.
                val canDownload = contentStatus != DownloadUtils.DownloadableStatus.DOWNLOAD_DISABLE
                val tabHasSubscription = contentStatus == DownloadUtils.DownloadableStatus.BUY_SUBSCRIPTION
                // This becomes false as soon as any episode slot has no offline file.
                var hasAllEpisodes = true

                // season.episodes must be non-null here. The tab gets one row per slot, null slots
                // included.
                tabState.episodes = arrayOfNulls(season.episodes!!.size)

                for (j in tabState.episodes.indices) {
                    val offlineFile: OfflineFile? = CollectionUtils.get(j, episodeOfSeason)
                    if (offlineFile == null) {
                        hasAllEpisodes = false
                    }

                    val video = season.episodes!![j]
                    val episodeState = DownloadStartSerialEpisodeState()

                    // With an offline file, enabled comes from isCurrentUserIvi, read after
                    // OfflineUtils.assertHasUser. Without one, it needs a downloadable season,
                    // allow_download, purchased, and a video that does not still need buying.
                    episodeState.enabled = offlineFile?.run {
                        val isCurrentUserIvi = userController.isCurrentUserIvi
                        userController.currentUserId
                        OfflineUtils.assertHasUser(this)
                        isCurrentUserIvi
                    } ?: (canDownload && video.allow_download && video.purchased && !DownloadStartSerialEpisodeStateFactory.VIDEO_SHOULD_BE_PURCHASED_CHECKER(video))

                    // The episode number comes from the offline file when there is one and from
                    // the video otherwise.
                    episodeState.title = stringResourceProvider.getString(R.string.download_episode, offlineFile?.episode?.toString() ?: video.episode.toString())

                    val titleText = offlineFile?.title ?: video.title
                    // The duration comes from the first localization, and is 0 when there are
                    // none.
                    val videoDuration = if (!ArrayUtils.isEmpty(video.localizations)) {
                        video.localizations[0].duration
                    } else {
                        0
                    }

                    episodeState.subtitle = "${DateUtils.formatTime(videoDuration)}, $titleText"

                    // The footer shows the download error if there is one. Otherwise it shows the
                    // downloaded size against the file size, and failing that the estimated size
                    // of the chosen quality.
                    if (offlineFile?.isError == true) {
                        episodeState.footer = DownloadErrorTypeMessages.getError(stringResourceProvider, offlineFile.lastExceptionType)
                    } else if (offlineFile != null && offlineFile.sizeBytes != 0L) {
                        episodeState.footer = StringUtils.concat(", ", DownloadsCatalogItemStateFactory.getSizeStr(StorageUtils.megabytes(offlineFile.sizeBytes), offlineFile.loadedMegabytes(), stringResourceProvider), null)
                    } else {
                        // If locIndex is out of range, the last localization is used. If
                        // localizations is null, the result is null and the episode is disabled.
                        val localization = if (ArrayUtils.inRange(locIndex, video.localizations)) video.localizations[locIndex] else video.localizations?.last()
                        if (localization != null) {
                            // If qualityIndex is out of range, the last quality is used.
                            val quality = if (ArrayUtils.inRange(qualityIndex, localization.qualities)) localization.qualities[qualityIndex] else localization.qualities.last()
                            // An episode that does not fit is disabled: a 700 MB quality with 500
                            // MB free turns enabled off.
                            episodeState.enabled = episodeState.enabled && quality.sizeInBytes <= metrics.freeBytes
                            episodeState.footer = ContentUtils.getSizeTextGbMb(quality.sizeInBytes, stringResourceProvider)
                        } else {
                            episodeState.enabled = false
                        }
                    }

                    episodeState.url = PosterUtils.getContentThumbUrl(video)
                    episodeState.watchProgress = video.watchPercent
                    // The id is the sum of compilationId and id: compilation 100 and video 5 give
                    // 105.
                    episodeState.uniqueId = (video.compilationId + video.id).toLong()
                    episodeState.textBadge = if (video.isNewEpisode) TextBadgeUtils.getTextBadgeNewEpisode(stringResourceProvider) else null

                    tabState.episodes[j] = episodeState
                }

                val episodeArray = season.episodes
                // The text is shown for a subscription season, for a non-downloadable season, or
                // when some episode still needs buying and not every slot has an offline file.
                tabState.textVisible = tabHasSubscription || !canDownload || (ArrayUtils.contains(episodeArray) { arg0 ->
                    DownloadStartSerialEpisodeStateFactory.VIDEO_SHOULD_BE_PURCHASED_CHECKER(arg0 as Video) } && !hasAllEpisodes)
                // The text is the start-watching message for a subscription, the
                // undownloaded-episodes message for other downloadable seasons, and the
                // not-available message otherwise.
                tabState.text = stringResourceProvider.getString(
                        if (canDownload) {
                            if (tabHasSubscription) R.string.offline_content_start_watching else R.string.download_serial_episodes_undownloaded
                        } else {
                            R.string.offline_episodes_not_available
                        })
                // A season buy offer is shown only alongside visible text, for a downloadable
                // season without a subscription.
                val showSeasonBuy = tabState.textVisible && !tabHasSubscription && canDownload

                if (tabHasSubscription) {
                    tabState.buyButton.type = BuyButtonType.BUY_SUBSCRIPTION
                    tabState.buyButton.title = stringResourceProvider.getString(R.string.offline_buy_season)
                    // The subtitle is the subscription option's object_title taken from the
                    // reference episode, and is null when any link in that chain is missing.
                    tabState.buyButton.subtitle = ref[0]?.productOptions?.getSvodOptions()?.object_title
                } else if (showSeasonBuy) {
                    tabState.buyButton.type = BuyButtonType.BUY_SEASON
                    tabState.buyButton.title = stringResourceProvider.getString(R.string.download_season_button_buy)
                    tabState.buyButton.subtitle = null
                } else {
                    tabState.buyButton.type = BuyButtonType.NONE
                    tabState.buyButton.title = null
                    tabState.buyButton.subtitle = null
                }

                // These are the episodes with no offline file at their index. A null offline list
                // makes every episode count.
                val videosToDownload = season.episodes!!.filterIndexed { index, _ ->
                    episodeOfSeason?.getOrNull(index) == null
                }
                // The download button appears only when no buy button is shown and the season is
                // downloadable.
                tabState.buttonVisible = tabState.buyButton.type == BuyButtonType.NONE && canDownload

                if (tabState.buttonVisible) {
                    // This is the size of the smallest remaining episode. Missing qualities count
                    // as Long.MAX_VALUE, so they never win unless every quality is missing: sizes
                    // 300 MB and 800 MB give 300 MB.
                    val videosSize: Long = if (videosToDownload.isEmpty()) 0L else {
                        videosToDownload.minOf { video ->
                            DownloadStartSerialTabStateFactory.findSelectedQualityOrLast(video, locIndex, qualityIndex)?.sizeInBytes ?: Long.MAX_VALUE
                        }
                    }
                    // This is the total size of every remaining episode, where a missing quality
                    // adds 0. The same 300 MB and 800 MB give 1100 MB.
                    var totalSize: Long = 0

                    if (!videosToDownload.isEmpty()) {
                        for (notDownloadedVideo in videosToDownload) {
                            val quality = DownloadStartSerialTabStateFactory.findSelectedQualityOrLast(notDownloadedVideo, locIndex, qualityIndex)
                            totalSize += quality?.sizeInBytes ?: 0L
                        }
                    }

                    // The button is enabled when at least one remaining episode fits. With 500 MB
                    // free, a smallest size of 300 MB enables it, while the 1100 MB total turns on
                    // the informer below.
                    tabState.buttonEnabled = videosSize <= metrics.freeBytes && !videosToDownload.isEmpty()
                    tabState.isNoFreeMemoryInformerVisible = totalSize > metrics.freeBytes && canDownload
                    // When nothing remains to download, the shown size is the sum of lightFileSize
                    // over the offline files, and every entry must be non-null.
                    val fileSize = if (videosToDownload.isEmpty()) {
                        var offlineFileSize = 0L
                        episodeOfSeason.orEmpty().forEach {
                            offlineFileSize += it!!.lightFileSize
                        }
                        offlineFileSize
                    } else totalSize

                    // The size in bytes is converted to megabytes before it is formatted.
                    tabState.buttonDesc = ContentUtils.getSizeTextGbMbFromMb(
                        StorageUtils.megabytes(fileSize), stringResourceProvider
                    )
                }

                // seasons without a real number (season_id below 1) and unnumbered seasons
                // get their button and title from their episodes
                val shouldBeDisplayedWithSeasonNumber = (info == null || info.season_id >= 1) && season.isNumbered
                if (shouldBeDisplayedWithSeasonNumber) {
                    tabState.buttonTitle = stringResourceProvider.getString(R.string.download_part_button_choose)
                } else {
                    DownloadStartSerialTabStateFactory.initButtonAndTitleForEpisodes(tabState, season.episodes, stringResourceProvider)
                }

                result.add(tabState)

                if (selectedSeasonPosition == i) {
                    // The button is copied, so the top-level button is a separate object from the
                    // tab's.
                    resultState.buyButton = tabState.buyButton.copy() as BuyButtonState
                }
            }
            resultState.tabs = result.toTypedArray()
            // The screen is loading only when there are no tabs, which happens when seasons is
            // empty.
            resultState.isLoading = ArrayUtils.isEmpty(resultState.tabs)
            return resultState
        }
    }
}
