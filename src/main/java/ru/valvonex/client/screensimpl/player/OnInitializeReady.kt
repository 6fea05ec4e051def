/*
 * Prepares the player screen once the content data is initialized, working through the delegate's
 * shared state. It returns early when a PIN screen was opened. Otherwise it fires the seekbar and
 * full-screen config and the title state, sets the splash flags from the video descriptor, and
 * stores the episodes and "watch else" holders on the delegate. Listeners are attached to both
 * holders, and then IO loads start along a branch chosen by whether the content has episodes.
 * Last, it saves the video as last selected and hands a PinCheckHandler to the version provider.
 */
package ru.valvonex.client.screensimpl.player

import android.text.TextUtils
import kotlinx.coroutines.launch
import ru.valvonex.client.R
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.content.MetaInfoBuilder
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.screen.state.player.PlayerConfigState
import ru.valvonex.models.screen.state.player.PlayerVideoInfoState
import ru.valvonex.player.flow.EpisodesBlockHolder
import ru.valvonex.player.flow.InitializedContentData
import ru.valvonex.player.flow.WatchElseBlockHolder
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.StringUtils

/**
 * Обработчик старта инициализации плеера.
 *
 * Читает данные [InitializedContentData], применяет настройки, обновляет состояние UI,
 * запускает загрузку эпизодов и "смотрите ещё", конфигурирует версию плеера.
 *
 * Особенности:
 * - PIN: если был открыт экран PIN — сообщает presenter, что экран можно закрыть.
 * - Ориентация: учитывает force-horizontal ориентацию из настроек.
 * - Эпизоды / "смотрите ещё": разные ветки загрузки блоков.
 */
internal class OnInitializeReady(
    private val initializedContentData: InitializedContentData,
    private val delegate: PlayerScreenControllerDelegate,
    private val isWithSound: Boolean,
) {

    suspend operator fun invoke(scope: PlayerScreenControllerDelegate.ReadyScope) {
        delegate.run {

            val initialized = initializedContentData

            val borderData = initialized.mOutputData
            val videoDescriptor = borderData?.VideoDescriptor

            // When a PIN screen is already open, the presenter is only told that the screen may
            // close. No state, listener or load below runs.
            if (hasOpenedPinScreen) {
                playerPresenterContract?.canCloseScreenNormally()
                return
            }

            // Forced horizontal orientation from preferences hides the full-screen button
            val forceHorizontal = preferencesManager.get(
                "pref_player_force_horizontal_orientation", false
            )

            // The full-screen button shows only if the local config allows it and the orientation
            // is not forced. For example, allowed plus forced gives false.
            playerPresenterContract?.fireState(
                PlayerConfigState(
                    localPlayerConfig.showSeekbar,
                    localPlayerConfig.showFullScreenButton && !forceHorizontal
                )
            )

            // Stored on the delegate, so later handlers can see whether this playback is offline.
            isOffline = initialized.mOffline
            val video = initialized.getVideoForPlayer()
            val isSerial = initialized.mPlaybackType.isSerial

            val offlineFile = if (isOffline) {
                video.mOfflineFile
            } else null

            val localization = if (videoDescriptor != null)
                videoDescriptor.getLocalizationById(currentLocalizationId)
            else null

            // A series shows its compilation's title with an episode and season subtitle. Other
            // content shows its own title and no subtitle.
            var title: String? = if (isSerial) video.compilation.title
            else video.title

            var subtitle: String? = null

            if (isSerial) {
                val episodeTitle = ContentUtils.getEpisodeNumbered(video, strings)
                // The episode number and the season title are joined with a space. The season
                // title call gets true when there is no episode number text.
                subtitle = StringUtils.concat(
                    " ",
                    episodeTitle,
                    ContentUtils.getSeasonTitle(video, strings, episodeTitle == null)
                )
            }
            // The collection branch below can replace this first info state.
            playerPresenterContract?.fireState(PlayerVideoInfoState(title, subtitle))

            if (isSerial) {
                val compilationTitle = video.compilationTitle
                val episodeTitle = ContentUtils.getEpisodeNumbered(video, strings)
                subtitle = StringUtils.concat(
                    " ",
                    episodeTitle,
                    ContentUtils.getSeasonTitle(video, strings, episodeTitle == null)
                )
            } else if (initialized.mPlaybackType.isTrailer) {
                val videoTrailer = video.contentTitle
            } else {
                val builder = MetaInfoBuilder(strings, video)
                Assert.assertNotNull("[mPattern] не должен равняться null", builder.mPattern)
                builder.mPattern = arrayOf<MetaInfoBuilder.Entity?>(*MetaInfoBuilder.PATTERN_Y_C_G_G_R)
                val metaInfo = builder.build()
            }

            // The splash and marathon updates need a descriptor. Without one, neither splash flag
            // is assigned here.
            if (videoDescriptor != null) {
                // Both marathon flags feed the splash decisions below: an element is suppressed
                // when the marathon is both active and enabled.
                val isMarathonActive = marathonController.isMarathonActive()
                val isMarathonEnabled = marathonController.isMarathonEnabled()
                val properties = videoDescriptor.properties
                var splashShowSmokingWarning = false
                if (properties != null && !properties.isEmpty()) {
                    for (i in properties.indices) {
                        // the first property with id 27 and value 928 decides the warning
                        if (properties[i].property_id == 27 && properties[i].value_id == 928) {
                            // Set only when the matching property exists. It is false if the
                            // marathon is active and enabled, and true otherwise.
                            splashShowSmokingWarning = !isMarathonActive or !isMarathonEnabled
                            break
                        }
                    }
                }
                // Shown when the descriptor does not skip the splash and the marathon is not both
                // active and enabled. For example, no skip, active and disabled gives true.
                splashShowBackgroundAndLogo = (!videoDescriptor.skipSplashScreen) and
                        ((!isMarathonActive) or (!isMarathonEnabled))
                this.splashShowSmokingWarning = splashShowSmokingWarning


                if (ContentPaidType.hasFree(video.content_paid_types) && !subscriptionController.hasAnyIviActiveSubscription()) {
                    val pele = videoDescriptor.pele
                    if (pele != null && pele.isSupported) {
                        val list = ArrayList<Int>()
                        for (peleBreak in pele.peleBreak) {
                            val isOverlay = "overlay" == peleBreak.breakType
                            if (isOverlay) {
                                continue
                            }
                            val timeOffset = peleBreak.timeOffset
                            if (timeOffset == null || timeOffset == "start" || peleBreak.timeOffset == "end") {
                                continue
                            }
                            val time = DateUtils.getTimeFromFormattedStringInSeconds(peleBreak.timeOffset)
                            if (time > 0) {
                                list.add(time * 1000)
                            }
                        }
                        val peleArray = ArrayUtils.toPrimitive(list)
                    }
                }

                // Runs after both splash flags have been written on the delegate.
                marathonController.onExternalStateChanged()
            }

            val collectionTitle = initialized.mCollectionTitle
            // Collection playback of a plain video with a non-empty collection title replaces the
            // earlier info state. The compilation title goes on top and the collection title goes
            // beneath it.
            if (initialized.mPlaybackType == PlaybackType.COLLECTION && !TextUtils.isEmpty(collectionTitle) && video.isVideo) {
                title = video.compilation.title
                subtitle = collectionTitle
                playerPresenterContract?.fireState(PlayerVideoInfoState(title, subtitle))
            }

            // hasEpisodes is passed to the listeners below and picks which pair of loads starts.
            val hasEpisodes = initialized.hasEpisodes()
            val episodesHolder = initialized.mEpisodesBlockHolder
            // Both holders are also kept on the delegate, so code outside this handler reaches the
            // same instances.
            episodesBlockHolder = episodesHolder
            val watchElseBlockHolder = initialized.mWatchElseBlockHolder
            this.watchElseBlockHolder = watchElseBlockHolder

            // An episodes update re-fires the prev/next controls' availability.
            episodesHolder.setOnEpisodesUpdatedListener(EpisodesUpdatedListener(scope, delegate, hasEpisodes))

            // A loaded next video re-fires the prev/next controls and the end-screen content.
            episodesHolder.addOnNextVideoLoadedListener(
                NextVideoLoadedListener1(scope, delegate, hasEpisodes, video, initialized.mPlaybackType)
            )
            // Listeners on the watch-else holder are set even when the content has episodes. Only
            // the loads below depend on hasEpisodes.
            watchElseBlockHolder.setOnWatchElseLoadedListener(WatchElseLoadedListener(delegate, scope))
            watchElseBlockHolder.setOnNextVideoLoadedListener(
                NextVideoLoadedListener(scope, watchElseBlockHolder, video, delegate, hasEpisodes, initialized.mPlaybackType)
            )

            // The two loads in each branch are separate coroutines on the IO scope. They run
            // concurrently, and this method does not wait for either of them.
            scope.ioScope.run {
                if (hasEpisodes) {
                    launch(block = LoadAllEpisodesBlock(episodesHolder))
                    launch(block = LoadNextEpisodeFalseBlock(episodesHolder, video))
                } else {
                    launch(block = LoadWatchElseBlock(watchElseBlockHolder, video))
                    launch(block = LoadNextVideoBlock(watchElseBlockHolder, video))
                }
            }

            // Recorded on the scope's player controller before the version step, whichever load
            // branch ran.
            scope.controller.saveLastSelectedVideo(video)

            // The player is initialized only after the version properties are applied.
            // The folder's PinCheckHandler: the motivation or adult PIN screen when one is needed.
            versionProvider.withVersion(PinCheckHandler(delegate, video, isWithSound))

        }
    }
}

/**
 * The meta line that [MetaInfoBuilder.mPattern] spells, comma-separated: year, country, all
 * genres at the first GENRE entry (a series leaves out its own category title), age and duration.
 */
private fun MetaInfoBuilder.build(): String {
    val metaInfo = StringBuilder()
    // The number of GENRE slots in the pattern is handed to appendGenres. For example, a pattern
    // with two GENRE entries gives 2.
    val genreCount = mPattern.count { it == MetaInfoBuilder.Entity.GENRE }
    var genresAppended = false
    for (entity in mPattern) {
        when (entity) {
            // A year of 0 or below is left out.
            MetaInfoBuilder.Entity.YEAR -> if (mContent.year > 0) metaInfo.append(mContent.year)
            MetaInfoBuilder.Entity.COUNTRY -> ContentUtils.appendCountry(metaInfo, mContent.country.toLong())
            // The flag lets only the first GENRE entry emit. Later GENRE entries add nothing.
            MetaInfoBuilder.Entity.GENRE -> if (!genresAppended) {
                val categoryTitle = if (mContent.isVideo) null else mStrings.getString(R.string.VirtualSerial)
                ContentUtils.appendGenres(metaInfo, mContent.genres, categoryTitle, genreCount)
                genresAppended = true
            }
            // A value of -1 means no age restriction. For example, restrict 16 appends "16+" after
            // the separator from appendComma.
            MetaInfoBuilder.Entity.RESTRICT -> if (mContent.restrict != -1) {
                StringUtils.appendComma(metaInfo)
                metaInfo.append(mContent.restrict).append('+')
            }
            // The duration is added only when getDurationText returns a non-null text.
            MetaInfoBuilder.Entity.DURATION -> ContentUtils.getDurationText(mStrings, mContent)?.let {
                StringUtils.appendComma(metaInfo)
                metaInfo.append(it)
            }
            // The pattern holds nullable entries, and a null slot adds nothing.
            null -> Unit
        }
    }
    return metaInfo.toString()
}
