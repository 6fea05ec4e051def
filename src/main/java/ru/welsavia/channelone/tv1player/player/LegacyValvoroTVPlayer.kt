/*
 * Plays four ad slots around a main video: pre-roll, post-roll, pause-roll and mid-roll. It builds
 * on the ValvoroTVPlayer base, using its panels, player, data source and trackers. Each slot has
 * its own AdManager, its own list of Ad placeholders and a cursor into that list. The flow for a
 * slot runs prepare, then tryShow, then show, then finish. The prepare method rebuilds the manager
 * and list from the data source's AdObject entries. The tryShow method starts the manager, whose
 * onAdLoaded callback passes video ads to the show method, which plays them through a new
 * AdVideoPanelPresenter. Presenter callbacks or the nextXIfNeed helpers advance the cursor, and
 * once it reaches the list size the finish method tracks the slot end, clears currentAdType and
 * sets the player back to STARTED.
 */
package ru.welsavia.channelone.tv1player.player

import android.util.Log

import com.google.android.exoplayer2.ui.PlayerView

import ru.welsavia.admodule.Ad
import ru.welsavia.admodule.AdCloseEnum
import ru.welsavia.admodule.AdManager
import ru.welsavia.admodule.AdManagerListener
import ru.welsavia.admodule.AdRequestListener
import ru.welsavia.admodule.NoBanner
import ru.welsavia.admodule.VideoAdInfo
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.exceptions.WrongAdPositionException
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnBufferingChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.State
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.VolumeState
import ru.welsavia.channelone.tv1player.util.Loggi

/**
 * Passes every constructor argument unchanged to ValvoroTVPlayer and adds only the per-slot ad
 * state and the overrides below.
 */
class LegacyValvoroTVPlayer(
    adVideoPanel: AdVideoPanel,
    videoPanel: VideoPanel,
    userAgent: String,
    mainVideoContainer: PlayerView,
    bufferingPlayerListener: BufferingPlayerListener,
    adEventsListener: AdEventsListener,
    isInPictureInPicture: Boolean
) : ValvoroTVPlayer(
    adVideoPanel,
    videoPanel,
    userAgent,
    mainVideoContainer,
    bufferingPlayerListener,
    adEventsListener,
    isInPictureInPicture
) {
    /**
     * Set by both tryShowPreRollSlot and tryShowPostRollSlot once they start their manager.
     * releaseAdManagers reads it to decide whether to stop both the pre-roll and the post-roll
     * manager.
     */
    private var mAdManagerWasStarted = false
    /**
     * Set once tryShowMidRollSlot starts the mid-roll manager, and read only by releaseAdManagers.
     */
    private var mAdMidRollManagerWasStarted = false
    /**
     * Set once tryShowPauseRollSlot starts the pause-roll manager, and read only by
     * releaseAdManagers.
     */
    private var mAdPauseRollManagerWasStarted = false
    /**
     * Each manager is replaced by a new instance on every call to its prepare method, so it only
     * holds the ads registered in that latest call.
     */
    private var preRollAdManager: AdManager? = null
    private var postRollAdManager: AdManager? = null
    private var mAdPauseRollManager: AdManager? = null
    private var mAdMidRollManager: AdManager? = null
    /**
     * Zero-based cursors into the matching ad lists. initDefaultValues rewinds all four.
     * finishMidRollSlot and finishPauseRollSlot also rewind their own cursor, while the pre-roll
     * and post-roll finish methods leave theirs where it stopped.
     */
    private var mPreRollPosition = 0
    private var mPostRollPosition = 0
    private var mPauseRollPosition = 0
    private var mMidRollPosition = 0
    /**
     * Elements are nullable because addNewEmptyAd is called through a nullable manager reference.
     * isAdValid treats a null element as an invalid ad.
     */
    private var mAdPreRolls: MutableList<Ad?>? = null
    private var mAdPostRolls: MutableList<Ad?>? = null
    private var mAdPauseRolls: MutableList<Ad?>? = null
    private var mAdMidRolls: MutableList<Ad?>? = null
    /**
     * Calls the base reset first and then rewinds the four cursors. The ad lists and managers are
     * left as they are, so a later prepare call is what rebuilds them.
     */
    override fun initDefaultValues() {
        super.initDefaultValues()
        mPreRollPosition = 0
        mPostRollPosition = 0
        mPauseRollPosition = 0
        mMidRollPosition = 0
    }

    // Returns true when the pre-roll list had any entries at all
    override fun preparePreRolls(preRollUrls: List<AdObject>, postRollUrls: List<AdObject>): Boolean {
        // A new manager on every call, configured from the data source's cookie flag, its
        // adfoxGetIdUrl and the user agent. The ads below are registered on it under the pre-roll
        // placement id.
        preRollAdManager = AdManager(
            ValvoroSDK.instance,
            playerDataSource.isAdSendCookies,
            playerDataSource.adfoxGetIdUrl,
            mUserAgent
        )
        // The list is created once and reused. clear() drops the placeholders left over from any
        // earlier prepare call before the new ones are added.
        if (mAdPreRolls == null) {
            mAdPreRolls = ArrayList()
        }
        mAdPreRolls?.clear()
        var hasPreRolls = false
        // Only Modern entries with a non-empty adServerUrl become placeholders, and an empty URL
        // is tracked as a PREROLL creative error. For example, [Modern "a", Modern "", another
        // kind] yields one placeholder and one tracked error.
        for (adObject in preRollUrls) {
            if (adObject is AdObject.Modern) {
                if (adObject.adServerUrl.isNotEmpty()) {
                    mAdPreRolls?.add(preRollAdManager?.addNewEmptyAd(PreRollAdNetworkId, adObject.adServerUrl))
                } else {
                    trackCreativeError(AdType.PREROLL, IllegalArgumentException("Vast url is null or empty"))
                }
            }
            hasPreRolls = true
        }
        return hasPreRolls
    }

    /**
     * Rebuilds the post-roll manager and list in the same way as preparePreRolls, but returns
     * nothing. tryShowPostRollSlot calls it at the start of every post-roll attempt.
     */
    override fun preparePostRolls(postRollUrls: List<AdObject>) {
        postRollAdManager = AdManager(
            ValvoroSDK.instance,
            playerDataSource.isAdSendCookies,
            playerDataSource.adfoxGetIdUrl,
            mUserAgent
        )
        if (mAdPostRolls == null) {
            mAdPostRolls = ArrayList()
        }
        mAdPostRolls?.clear()
        // Entries that are not Modern are skipped without any tracking. Modern entries with an
        // empty URL are reported as a POSTROLL creative error and add no placeholder.
        for (adObject in postRollUrls) {
            if (adObject !is AdObject.Modern) {
                continue
            }
            if (adObject.adServerUrl.isNotEmpty()) {
                mAdPostRolls?.add(postRollAdManager?.addNewEmptyAd(PostRollAdNetworkId, adObject.adServerUrl))
            } else {
                trackCreativeError(AdType.POSTROLL, IllegalArgumentException("Vast url is null or empty"))
            }
        }
    }

    /**
     * Rebuilds the pause-roll manager and list on every tryShowPauseRollSlot call, so each pause
     * starts from the data source's current pauseRollUrls.
     */
    override fun preparePauseRolls(pauseRollUrls: List<AdObject>) {
        mAdPauseRollManager = AdManager(
            ValvoroSDK.instance,
            playerDataSource.isAdSendCookies,
            playerDataSource.adfoxGetIdUrl,
            mUserAgent
        )
        if (mAdPauseRolls == null) {
            mAdPauseRolls = ArrayList()
        }
        mAdPauseRolls?.clear()
        for (adObject in pauseRollUrls) {
            if (adObject !is AdObject.Modern) {
                continue
            }
            if (adObject.adServerUrl.isNotEmpty()) {
                mAdPauseRolls?.add(mAdPauseRollManager?.addNewEmptyAd(PauseRollAdNetworkId, adObject.adServerUrl))
            } else {
                trackCreativeError(AdType.PAUSEROLL, IllegalArgumentException("Vast url is null or empty"))
            }
        }
    }

    /**
     * Rebuilds the mid-roll manager and list on every tryShowMidRollSlot call. It keeps only
     * Modern entries with a non-empty URL and tracks a MIDROLL creative error for empty URLs.
     */
    override fun prepareMidRolls(midRollUrls: List<AdObject>) {
        mAdMidRollManager = AdManager(
            ValvoroSDK.instance,
            playerDataSource.isAdSendCookies,
            playerDataSource.adfoxGetIdUrl,
            mUserAgent
        )
        if (mAdMidRolls == null) {
            mAdMidRolls = ArrayList()
        }
        mAdMidRolls?.clear()
        for (adObject in midRollUrls) {
            if (adObject !is AdObject.Modern) {
                continue
            }
            if (adObject.adServerUrl.isNotEmpty()) {
                mAdMidRolls?.add(mAdMidRollManager?.addNewEmptyAd(MidRollAdNetworkId, adObject.adServerUrl))
            } else {
                trackCreativeError(AdType.MIDROLL, IllegalArgumentException("Vast url is null or empty"))
            }
        }
    }

    /**
     * Plays the pre-roll at mPreRollPosition and is reached from the pre-roll manager's
     * onAdLoaded. An out-of-range cursor reports onPreRollError and tracks a
     * WrongAdPositionException without closing the slot.
     */
    private fun showPreRoll() {
        // Clearing this flag keeps tryShowPostRollSlot's onAdLoaded from showing a post-roll while
        // the pre-roll phase is active, because that callback checks the flag.
        mMainVideoPlaybackCompleted = false
        Loggi.d(TAG_AD_MANAGER, "show pre-roll: $mPreRollPosition")
        // The ad is null when the list is missing or the cursor is past its end. The same bounds
        // test is repeated on the next line to choose the error branch.
        val ad = if (mAdPreRolls != null && mPreRollPosition < mAdPreRolls!!.size) mAdPreRolls?.get(mPreRollPosition) else null
        if (mAdPreRolls != null && mPreRollPosition < mAdPreRolls!!.size) {
            // A null entry, an entry with no info, or an entry whose info is not video is skipped
            // through nextPreRollIfNeed. That helper either loads the next ad or closes the slot.
            if (!isAdValid(ad, mPreRollPosition, PreRollAdNetworkId)) {
                nextPreRollIfNeed()
                return
            }
            // A new presenter is made for every ad and stored in the shared field. stopAdIfNeed
            // stops whichever presenter was stored last.
            adVideoPanelPresenter =
                AdVideoPanelPresenter(ValvoroSDK.instance, mAdVideoPanel, mVideoPlayer)
            ifNeedTrackMainContentEnd()
            adVideoPanelPresenter.start(ValvoroSDK.instance, ad, playerDataSource.drmInfo, object : AdVideoPanelPresenter.AdCallbacksListener {
                // With AdCloseEnum.YES the click counts as ending the current ad. The cursor
                // advances, and if that was the last ad the presenter is stopped and the slot
                // finished. Example: with 2 pre-rolls at cursor 1, a YES click makes it 2 (not
                // less than 2), so completion runs. Any other close action pauses the ad instead.
                // The URL is forwarded to the listener last in both cases.
                override fun onClickThrough(url: String, closeAct: AdCloseEnum) {
                    trackAdvertClick(AdType.PREROLL)
                    if (closeAct == AdCloseEnum.YES) {
                        mPreRollPosition++
                        if (mPreRollPosition >= mAdPreRolls!!.size) {
                            adVideoPanelPresenter.stop()
                            completionCallbacksListener.onPreRollCompleted()
                            // If the volume state is MUTED when the slot ends, sound is switched
                            // back on before the main video continues.
                            if (volumeState == VolumeState.MUTED) {
                                setVolumeEnabled(true)
                            }
                            finishPreRollSlot()
                        }
                    } else {
                        adVideoPanelPresenter.pause()
                        completionCallbacksListener.onPreRollPaused()
                    }
                    completionCallbacksListener.onClickThrough(url)
                }

                override fun updateBufferingInfo(percent: Int) {}
                // For pre-rolls the ad's mute toggle arrives through updateMuteState and is
                // mirrored onto the player volume. The mid-roll and pause-roll listeners use
                // onMute instead.
                override fun updateMuteState(mute: Boolean) {
                    Loggi.d(TAG_AD_MANAGER, "mute preroll=$mute")
                    setVolumeEnabled(!mute)
                }

                override fun showQualityControl(qualityControl: List<Quality>) {}
                override fun onMute(mute: Boolean) {}
                // Advances the cursor and tracks the creative end. Only when the cursor reaches
                // the list size does it report onPreRollCompleted and close the slot; otherwise
                // nothing more happens here.
                override fun onCompletion() {
                    Loggi.w(TAG_AD_MANAGER, "ADVERT_COMPLETE:$mPreRollPosition")
                    mPreRollPosition++
                    trackCreativeEnd(AdType.PREROLL)
                    if (mPreRollPosition >= mAdPreRolls!!.size) {
                        completionCallbacksListener.onPreRollCompleted()
                        if (volumeState == VolumeState.MUTED) {
                            setVolumeEnabled(true)
                        }
                        finishPreRollSlot()
                    }
                }

                override fun updateTime(currentTime: Int, fullTime: Int) {
                    // Integer division gives whole units, so a currentTime of 12500 sends 12 to
                    // heartbeat.
                    adEventsListener.heartbeat(currentTime / 1000)
                }

                override fun updateSkipTime(currentTime: Int, fullSkipTime: Int) {}
                // A failed ad still consumes its cursor position. When it was the last one, the
                // slot reports onPreRollError instead of onPreRollCompleted before closing.
                override fun onError(ex: Exception) {
                    mPreRollPosition++
                    trackCreativeError(AdType.PREROLL, ex)
                    mAdVideoPanel.hideLoading()
                    Loggi.e(TAG_AD_MANAGER, "ADVERT_ERROR:" + ex.message)
                    if (mPreRollPosition >= mAdPreRolls!!.size) {
                        completionCallbacksListener.onPreRollError()
                        finishPreRollSlot()
                    }
                }

                // Initial ad buffering goes to adEventsListener, never to bufferingPlayerListener.
                override fun onInitBufferingStart() {
                    adEventsListener.onBuffering(true)
                }

                override fun onInitBufferingEnd() {
                    adEventsListener.onBuffering(false)
                }

                // Play and pause clicks on the ad switch the tracker between resume and background
                // states.
                override fun onPlayClick() {
                    setTrackerOnResume()
                }

                override fun onPauseAfterStart() {}
                override fun onStopClick() {}
                override fun onPreviousClick() {}
                override fun onNextClick() {}
                override fun onSeek(value: Int) {}
                override fun onPauseClick() {
                    setTrackerOnBackground()
                }

                override fun onQualityClick() {}
                override fun onTimeLineChanged(timeline: Long) {}
                override fun onSubtitlesClick() {}
                // Same end-of-slot handling as onCompletion, but it tracks a creative skip instead
                // of a creative end.
                override fun onSkipClicked() {
                    trackCreativeSkip(AdType.PREROLL)
                    Loggi.w(TAG_AD_MANAGER, "ADVERT SKIPPED:$mPreRollPosition")
                    mPreRollPosition++
                    if (mPreRollPosition >= mAdPreRolls!!.size) {
                        completionCallbacksListener.onPreRollCompleted()
                        if (volumeState == VolumeState.MUTED) {
                            setVolumeEnabled(true)
                        }
                        finishPreRollSlot()
                    }
                }

                // currentAdType is set here, so stopAdIfNeed can tell which slot to close only
                // after an ad has actually started.
                override fun onStart() {
                    trackFirstPlayOrAdIfNeed()
                    trackCreativeStart(AdType.PREROLL)
                    currentAdType = AdType.PREROLL
                    // When the player is hidden, the ad is paused right after it starts.
                    if (isPlayerHidden) {
                        if (adVideoPanelPresenter != null) {
                            adVideoPanelPresenter.pause()
                        }
                    }
                    // This cast relies on isAdValid having already rejected any info that is not a
                    // VideoAdInfo.
                    val info = ad?.info as VideoAdInfo
                    mVideoPlayer.setState(State.ADVERT)
                    completionCallbacksListener.onPreRollStarted(info.id)
                    mAdVideoPanel.show()
                    // The label receives the total ad count and the zero-based cursor, for example
                    // 3 and 0 for the first of three ads.
                    mAdVideoPanel.showAdvertLabel(
                        if (mAdPreRolls != null) mAdPreRolls!!.size else 0,
                        mPreRollPosition
                    )
                    mAdVideoPanel.hideLoading()
                    // The TNS heartbeat is stopped for the ad unless the data source enables it
                    // during ads.
                    if (!playerDataSource.isEnableTnsHeartbeatDuringAds) {
                        stopHeartbeatTns()
                    }
                }
            })
        } else {
            // Reached when the list is missing or the cursor is at or past its end.
            completionCallbacksListener.onPreRollError()
            trackCreativeError(AdType.PREROLL, WrongAdPositionException("Wrong ad position"))
        }
    }

    /**
     * Chooses what to restart by player state. In ADVERT it restarts mVideoPlayer, which the ad
     * presenters were also given, and reports onPlayClick. In RESTRICTION it restarts heartbeats
     * and the player. Every other state only restarts the TNS heartbeat.
     */
    public override fun resumeFromBackground() {
        if (state == State.ADVERT) {
            mVideoPlayer.start()
            if (completionCallbacksListener != null) {
                completionCallbacksListener.onPlayClick()
            }
        } else if (state == State.RESTRICTION) {
            startHeartbeats()
            mVideoPlayer.start()
        } else {
            startHeartbeatTns()
        }
        // This check is separate from the chain above. A PAUSED player therefore restarts the TNS
        // heartbeat there and, when auto-playback after resume is enabled, also restarts playback
        // and all heartbeats here.
        if (state == State.PAUSED && playerDataSource.isAutoPlaybackAfterResume) {
            mVideoPlayer.start()
            startHeartbeats()
            if (completionCallbacksListener != null) {
                completionCallbacksListener.onPlayClick()
            }
        }
        // Restriction observing and the tracker resume run after resuming in every state.
        startRestrictionObserve()
        setTrackerOnResume()
    }

    /**
     * Hides the loading indicator and moves past the current pre-roll. It asks the manager for the
     * next ad only if one remains and isAdsAllowed; otherwise it closes the slot. Example: with 3
     * ads at cursor 2, the cursor becomes 3 and the slot finishes. It does not report
     * onPreRollCompleted itself.
     */
    fun nextPreRollIfNeed() {
        mAdVideoPanel.hideLoading()
        mPreRollPosition++
        if (mPreRollPosition < (if (mAdPreRolls != null) mAdPreRolls!!.size else 0) &&
            isAdsAllowed
        ) {
            preRollAdManager?.loadNextAd()
        } else {
            finishPreRollSlot()
        }
    }

    /**
     * Tracks the slot end, clears currentAdType and puts the player in STARTED. It then arms the
     * mid-roll timeout timer, so mid-roll timing starts only after the pre-roll slot has closed,
     * whether ads played, failed or were dropped.
     */
    fun finishPreRollSlot() {
        trackAdSlotComplete(AdType.PREROLL)
        clearCurrentAd()
        mVideoPlayer.setState(State.STARTED)
        setupMidRollTimeoutTimer()
    }

    /**
     * Only resets currentAdType. stopAdIfNeed then treats the player as having no ad in progress.
     */
    override fun clearCurrentAd() {
        currentAdType = null
    }

    /**
     * In RESTRICTION the pre-roll block is closed at once, which also arms the mid-roll timer. An
     * empty or missing list returns with no state change and no finish. Otherwise the manager
     * starts loading.
     */
    override fun tryShowPreRollSlot() {
        Loggi.d(TAG_ADVERT, "Try to show pre roll.")
        if (state == State.RESTRICTION) {
            Loggi.d(TAG_RESTRICTION, "Pre roll block is dropped.")
            finishPreRollSlot()
            return
        }
        if (mAdPreRolls == null || mAdPreRolls!!.isEmpty()) {
            return
        }
        preRollAdManager?.start(object : AdManagerListener {
            // A video ad with the pre-roll placement id shows the ad panel with loading and plays
            // it. A NoBanner result moves on to the next ad. Any other info type is ignored.
            override fun onAdLoaded(valvoroAd: Ad) {
                if (valvoroAd.info is VideoAdInfo) {
                    if (valvoroAd.placementType == PreRollAdNetworkId) {
                        mAdVideoPanel.show()
                        mAdVideoPanel.showLoading()
                        showPreRoll()
                    }
                } else if (valvoroAd.info is NoBanner) {
                    Loggi.w(valvoroAd.placementType.toString() + " ad is nobanner")
                    nextPreRollIfNeed()
                }
            }

            override fun onAdError(valvoroAd: Ad, error: Throwable) {
                // A post-roll placement id on the failing ad is tracked as POSTROLL; every other
                // id is tracked as PREROLL.
                val adType = if (valvoroAd.placementType == PostRollAdNetworkId) AdType.POSTROLL else AdType.PREROLL
                trackCreativeError(adType, error)
                nextPreRollIfNeed()
            }
        }, object : AdRequestListener {
            override fun onVastRequested() {
                trackCreativeRequest(AdType.PREROLL)
            }
        })
        // Recorded so that releaseAdManagers stops this manager later.
        mAdManagerWasStarted = true
    }

    /**
     * Re-prepares the post-rolls from the data source first, so the isWasStarted check below runs
     * on the manager that preparePostRolls has just built.
     */
    override fun tryShowPostRollSlot() {
        Loggi.d(TAG_ADVERT, "Try to show post roll.")
        preparePostRolls(playerDataSource.postRollUrls)
        if (postRollAdManager != null && postRollAdManager!!.isWasStarted) {
            showPostRoll()
        } else if (mAdPostRolls == null || mAdPostRolls!!.isEmpty()) {
            mVideoPlayer.setState(State.STARTED)
            completionCallbacksListener.onPostRollCompleted()
            if (volumeState == VolumeState.MUTED) {
                setVolumeEnabled(true)
            }
        } else {
            postRollAdManager?.start(object : AdManagerListener {
                override fun onAdLoaded(valvoroAd: Ad) {
                    if (valvoroAd.info is VideoAdInfo) {
                        if (valvoroAd.placementType == PostRollAdNetworkId) {
                            // A loaded post-roll is shown only after main playback has completed.
                            // Otherwise this callback does nothing with it.
                            if (mMainVideoPlaybackCompleted) {
                                showPostRoll()
                            }
                        }
                    } else if (valvoroAd.info is NoBanner) {
                        Loggi.w(valvoroAd.placementType.toString() + " ad is nobanner")
                        nextPostRollIfNeed()
                    }
                }

                // A failed load is tracked and then skipped through nextPostRollIfNeed, which
                // closes the slot when no ads remain.
                override fun onAdError(valvoroAd: Ad, error: Throwable) {
                    trackCreativeError(AdType.POSTROLL, error)
                    nextPostRollIfNeed()
                }
            }, object : AdRequestListener {
                override fun onVastRequested() {
                    trackCreativeRequest(AdType.POSTROLL)
                }
            })
            mAdManagerWasStarted = true
        }
    }

    /**
     * Dropped without any callback while a restriction is active. Otherwise the video panel is
     * disabled while the pause-roll resolves. It is enabled again by the empty-list branch, by
     * onStart in showPauseRoll and by nextPauseRollIfNeed.
     */
    override fun tryShowPauseRollSlot() {
        Loggi.d(TAG_ADVERT, "Try to show pause roll.")
        if (state == State.RESTRICTION) {
            Loggi.d(TAG_RESTRICTION, "Pause roll block is dropped.")
            return
        }
        preparePauseRolls(playerDataSource.pauseRollUrls)
        mVideoPanel.disable()
        if (mAdPauseRollManager != null && mAdPauseRollManager!!.isWasStarted) {
            showPauseRoll()
        } else if (mAdPauseRolls == null || mAdPauseRolls!!.size == 0) {
            mVideoPanel.enable()
            mVideoPlayer.setState(State.STARTED)
            completionCallbacksListener.onPauseRollCompleted()
            if (volumeState == VolumeState.MUTED) {
                setVolumeEnabled(true)
            }
        } else {
            mAdPauseRollManager?.start(object : AdManagerListener {
                // Only a video ad carrying the pause-roll placement id is shown. A NoBanner result
                // advances to the next ad.
                override fun onAdLoaded(valvoroAd: Ad) {
                    if (valvoroAd.info is VideoAdInfo) {
                        if (valvoroAd.placementType == PauseRollAdNetworkId) {
                            mAdVideoPanel.show()
                            mAdVideoPanel.showLoading()
                            showPauseRoll()
                        }
                    } else if (valvoroAd.info is NoBanner) {
                        Loggi.w(valvoroAd.placementType.toString() + " ad is nobanner")
                        nextPauseRollIfNeed()
                    }
                }

                override fun onAdError(valvoroAd: Ad, error: Throwable) {
                    trackCreativeError(AdType.PAUSEROLL, error)
                    nextPauseRollIfNeed()
                }
            }, object : AdRequestListener {
                override fun onVastRequested() {
                    trackCreativeRequest(AdType.PAUSEROLL)
                }
            })
            // Recorded so that releaseAdManagers stops the pause-roll manager.
            mAdPauseRollManagerWasStarted = true
        }
    }

    /**
     * seconds is passed on to showMidRoll as the time budget for the mid-roll block. A restriction
     * drops the block without any callback.
     */
    override fun tryShowMidRollSlot(seconds: Double) {
        Loggi.d(TAG_ADVERT, "Try to show mid roll.")
        if (state == State.RESTRICTION) {
            Loggi.d(TAG_RESTRICTION, "Mid roll block is dropped.")
            return
        }
        prepareMidRolls(playerDataSource.midRollUrls)
        if (mAdMidRollManager != null && mAdMidRollManager!!.isWasStarted) {
            showMidRoll(seconds)
        } else if (mAdMidRolls == null || mAdMidRolls!!.isEmpty()) {
            mVideoPlayer.setState(State.STARTED)
            completionCallbacksListener.onMidRollCompleted()
            if (volumeState == VolumeState.MUTED) {
                setVolumeEnabled(true)
            }
        } else {
            // Records the main video's window index and position in the data source before any ad
            // loads. showMidRoll then keeps this value because it only fills an empty position.
            playerDataSource.videoPlaybackPosition.setPlaybackPosition(
                currentWindowIndex, currentPlaybackPosition
            )
            mAdMidRollManager?.start(object : AdManagerListener {
                // Only a video ad carrying the mid-roll placement id is shown, with the same
                // budget in seconds. A NoBanner result advances to the next ad.
                override fun onAdLoaded(valvoroAd: Ad) {
                    if (valvoroAd.info is VideoAdInfo) {
                        if (valvoroAd.placementType == MidRollAdNetworkId) {
                            mAdVideoPanel.show()
                            mAdVideoPanel.showLoading()
                            showMidRoll(seconds)
                        }
                    } else if (valvoroAd.info is NoBanner) {
                        Loggi.w(valvoroAd.placementType.toString() + " ad is nobanner")
                        nextMidRollIfNeed()
                    }
                }

                override fun onAdError(valvoroAd: Ad, error: Throwable) {
                    trackCreativeError(AdType.MIDROLL, error)
                    nextMidRollIfNeed()
                }
            }, object : AdRequestListener {
                override fun onVastRequested() {
                    trackCreativeRequest(AdType.MIDROLL)
                }
            })
            mAdMidRollManagerWasStarted = true
        }
    }

    /**
     * Installs the main player's buffering listener. Each buffering event updates the tracker and
     * the loading indicator and is routed to the ad listener while the player is in ADVERT, or to
     * bufferingPlayerListener otherwise.
     */
    override fun setInternalOnBufferingChangedListener() {
        mVideoPlayer.setOnBufferingChangedListener(object : OnBufferingChangedListener {
            override fun onBufferingChanged(isBuffering: Boolean) {
                // Buffering starts are counted on the current CDN at most once per
                // BUFFERING_MILLIS. With 15000 ms, events at 0 s, 10 s and 16 s count the first
                // and third only, assuming the first came more than 15 s after the last counted
                // one.
                val cdn = currentCdn
                if (cdn != null && isBuffering) {
                    val now = System.currentTimeMillis()
                    if (now - lastBufferTimestamp > BUFFERING_MILLIS) {
                        lastBufferTimestamp = System.currentTimeMillis()
                        cdn.incrementBuffering()
                    }
                }
                setTrackerToBufferingState(isBuffering)
                if (isBuffering) {
                    mVideoPanel.showLoading()
                    if (mVideoPlayer.currentState === State.ADVERT) {
                        adEventsListener.onBuffering(isBuffering)
                    } else {
                        bufferingPlayerListener.bufferingStart()
                    }
                } else {
                    mVideoPanel.hideLoading()
                    if (mVideoPlayer.currentState === State.ADVERT) {
                        adEventsListener.onBuffering(isBuffering)
                    } else {
                        bufferingPlayerListener.bufferingEnd()
                    }
                }
            }
        })
    }

    /**
     * Plays the mid-roll at mMidRollPosition within a time budget. midRollInsertDuration is set
     * from midRollInsertAfterSecs when it still holds the sentinel -1.0. It then shrinks by the
     * played seconds after each completed or skipped ad. An ad whose videoDuration exceeds what is
     * left closes the slot instead of playing.
     */
    fun showMidRoll(midRollInsertAfterSecs: Double) {
        Loggi.d(TAG_AD_MANAGER, "show mid-roll:$mMidRollPosition")
        // An out-of-range cursor or a missing list reports onMidRollError and tracks a
        // WrongAdPositionException, leaving the slot open.
        if (mAdMidRolls != null && mMidRollPosition < mAdMidRolls!!.size) {
            val ad = if (mAdMidRolls != null) mAdMidRolls!![mMidRollPosition] else null
            // An invalid entry is skipped through nextMidRollIfNeed, which either loads the next
            // ad or finishes the slot.
            if (!isAdValid(ad, mMidRollPosition, MidRollAdNetworkId)) {
                nextMidRollIfNeed()
                return
            }
            val playbackPosition = playerDataSource.videoPlaybackPosition
            // Only fills the saved position when it is empty, so a position stored earlier by
            // tryShowMidRollSlot is kept.
            if (playbackPosition.isEmpty) {
                playbackPosition.setPlaybackPosition(
                    currentWindowIndex, currentPlaybackPosition
                )
            }
            // The budget is only initialised for the first ad of a block. Later ads keep using the
            // reduced value until finishMidRollSlot sets -1.0 again.
            if (midRollInsertDuration == -1.0) midRollInsertDuration = midRollInsertAfterSecs
            val info = ad?.info as VideoAdInfo
            // Example: a budget of 30 where the first ad played for 12000 ms leaves 18.0. A next
            // ad with videoDuration 20 then fails this test, and the else branch finishes the
            // slot.
            if (info.videoDuration <= midRollInsertDuration) {
                adVideoPanelPresenter =
                    AdVideoPanelPresenter(ValvoroSDK.instance, mAdVideoPanel, mVideoPlayer)
                ifNeedTrackMainContentEnd()
                adVideoPanelPresenter.start(
                    ValvoroSDK.instance,
                    ad,
                    playerDataSource.drmInfo,
                    object : AdVideoPanelPresenter.AdCallbacksListener {
                        // A YES close advances the cursor and, if it was the last ad, stops the
                        // presenter, restores volume and finishes the slot. finishMidRollSlot
                        // reports onMidRollCompleted itself. Other close actions pause the ad and
                        // report onMidRollPaused.
                        override fun onClickThrough(url: String, closeAct: AdCloseEnum) {
                            trackAdvertClick(AdType.MIDROLL)
                            if (closeAct == AdCloseEnum.YES) {
                                mMidRollPosition++
                                if (mMidRollPosition >= if (mAdMidRolls != null) mAdMidRolls!!.size else 0) {
                                    adVideoPanelPresenter.stop()
                                    if (volumeState == VolumeState.MUTED) {
                                        setVolumeEnabled(true)
                                    }
                                    finishMidRollSlot()
                                }
                                completionCallbacksListener.onClickThrough(url)
                            } else {
                                adVideoPanelPresenter.pause()
                                completionCallbacksListener.onMidRollPaused()
                                completionCallbacksListener.onClickThrough(url)
                            }
                        }

                        override fun updateBufferingInfo(percent: Int) {}
                        override fun updateMuteState(mute: Boolean) {}
                        override fun showQualityControl(qualityControl: List<Quality>) {}
                        // For mid-rolls the mute toggle arrives through onMute and is mirrored
                        // onto the player volume. updateMuteState is ignored here.
                        override fun onMute(mute: Boolean) {
                            Loggi.d(TAG_AD_MANAGER, "mute mid-roll=$mute")
                            setVolumeEnabled(!mute)
                        }

                        override fun onCompletion() {
                            Loggi.w(TAG_AD_MANAGER, "ADVERT COMPLETE:$mMidRollPosition")
                            // The played time is taken off the budget before the cursor moves. For
                            // example, mMidRollPlayedTime 12000 takes away 12.0.
                            midRollInsertDuration -= mMidRollPlayedTime / 1000.0
                            mMidRollPosition++
                            trackCreativeEnd(AdType.MIDROLL)
                            if (mMidRollPosition >= if (mAdMidRolls != null) mAdMidRolls!!.size else 0) {
                                if (volumeState == VolumeState.MUTED) {
                                    setVolumeEnabled(true)
                                }
                                finishMidRollSlot()
                            }
                        }

                        override fun updateTime(currentTime: Int, fullTime: Int) {
                            // Kept as the last reported time so that completion and skip can
                            // charge it to the budget. onStart resets it to 0 for each ad.
                            mMidRollPlayedTime = currentTime.toLong()
                            adEventsListener.heartbeat(currentTime / 1000)
                        }

                        override fun updateSkipTime(currentTime: Int, fullSkipTime: Int) {}
                        // A failed ad advances the cursor and reports onMidRollError for that ad.
                        // Its played time is not taken from the budget. The slot finishes only
                        // after the last position.
                        override fun onError(ex: Exception) {
                            mMidRollPosition++
                            trackCreativeError(AdType.MIDROLL, ex)
                            mAdVideoPanel.hideLoading()
                            completionCallbacksListener.onMidRollError()
                            Loggi.e(TAG_AD_MANAGER, "ADVERT ERROR:" + ex.message)
                            if (mMidRollPosition >= if (mAdMidRolls != null) mAdMidRolls!!.size else 0) {
                                finishMidRollSlot()
                            }
                        }

                        override fun onInitBufferingStart() {
                            adEventsListener.onBuffering(true)
                        }

                        override fun onInitBufferingEnd() {
                            adEventsListener.onBuffering(false)
                        }

                        override fun onPlayClick() {
                            setTrackerOnResume()
                        }

                        override fun onPauseAfterStart() {}
                        override fun onStopClick() {}
                        override fun onPreviousClick() {}
                        override fun onNextClick() {}
                        override fun onSeek(value: Int) {}
                        override fun onPauseClick() {
                            setTrackerOnBackground()
                        }

                        override fun onQualityClick() {}
                        override fun onTimeLineChanged(timeline: Long) {}
                        override fun onSubtitlesClick() {}
                        // Tracks the skip and charges the time played so far against the budget,
                        // then closes the block if this was the last ad.
                        override fun onSkipClicked() {
                            trackCreativeSkip(AdType.MIDROLL)
                            Loggi.w(TAG_AD_MANAGER, "ADVERT SKIPPED:$mMidRollPosition")
                            midRollInsertDuration -= mMidRollPlayedTime / 1000.0
                            mMidRollPosition++
                            if (mMidRollPosition >= if (mAdMidRolls != null) mAdMidRolls!!.size else 0) {
                                completionCallbacksListener.onMidRollCompleted()
                                if (volumeState == VolumeState.MUTED) {
                                    setVolumeEnabled(true)
                                }
                                finishMidRollSlot()
                            }
                        }

                        // Marks the mid-roll as current, puts the player in ADVERT and hides the
                        // main video panel behind the ad panel. The TNS heartbeat stops unless it
                        // is enabled during ads.
                        override fun onStart() {
                            ifNeedTrackMainContentEnd()
                            trackCreativeStart(AdType.MIDROLL)
                            currentAdType = AdType.MIDROLL
                            if (!playerDataSource.isEnableTnsHeartbeatDuringAds) {
                                stopHeartbeatTns()
                            }
                            if (isPlayerHidden) {
                                if (adVideoPanelPresenter != null) {
                                    adVideoPanelPresenter.pause()
                                }
                            }
                            mMidRollPlayedTime = 0
                            mVideoPlayer.setState(State.ADVERT)
                            completionCallbacksListener.onMidRollStarted(info.id)
                            mVideoPanel.gone()
                            mAdVideoPanel.show()
                            mAdVideoPanel.showAdvertLabel(
                                if (mAdMidRolls != null) mAdMidRolls!!.size else 0,
                                mMidRollPosition
                            )
                            mAdVideoPanel.hideLoading()
                        }
                    })
            } else {
                // Reached when the ad is longer than the remaining budget.
                finishMidRollSlot()
            }
        } else {
            Loggi.d(TAG_AD_MANAGER, "mAdMidRoll is empty on p$mMidRollPosition")
            trackCreativeError(AdType.MIDROLL, WrongAdPositionException("Wrong ad position"))
            completionCallbacksListener.onMidRollError()
        }
    }

    /**
     * Reports and tracks completion, clears currentAdType and hides the ad panel. It brings the
     * main video back only from the ADVERT, ERROR or NULL state. Resetting the cursor and the -1.0
     * sentinel lets the next mid-roll block start with a fresh budget, and the player is then set
     * to STARTED.
     */
    fun finishMidRollSlot() {
        completionCallbacksListener.onMidRollCompleted()
        trackAdSlotComplete(AdType.MIDROLL)
        clearCurrentAd()
        mAdVideoPanel.gone()
        if (state == State.ADVERT || state == State.ERROR || state == State.NULL) {
            showMainVideo(true, true)
        }
        mMidRollPosition = 0
        midRollInsertDuration = -1.0
        mVideoPlayer.setState(State.STARTED)
    }

    /**
     * Plays the pause-roll at mPauseRollPosition. An out-of-range cursor reports onPauseRollError
     * and returns, and an invalid entry moves on through nextPauseRollIfNeed. The saved playback
     * position is filled if it is empty. After each ad that completes, is skipped or is closed by
     * a click, its played time is passed to subtractPosition on that position.
     */
    fun showPauseRoll() {
        Loggi.d(TAG_AD_MANAGER, "show pause-roll:$mPauseRollPosition")
        if (mAdPauseRolls == null || mPauseRollPosition >= mAdPauseRolls!!.size) {
            completionCallbacksListener.onPauseRollError()
            trackCreativeError(AdType.PAUSEROLL, WrongAdPositionException("Wrong ad position"))
            return
        }
        val ad = if (mAdPauseRolls != null) mAdPauseRolls!![mPauseRollPosition] else null
        if (!isAdValid(ad, mPauseRollPosition, PauseRollAdNetworkId)) {
            nextPauseRollIfNeed()
            return
        }
        // The cast is covered by the VideoAdInfo check in isAdValid just above.
        val info = ad?.info as VideoAdInfo
        adVideoPanelPresenter =
            AdVideoPanelPresenter(ValvoroSDK.instance, mAdVideoPanel, mVideoPlayer)
        val playbackPosition = playerDataSource.videoPlaybackPosition
        if (playbackPosition.isEmpty) {
            playbackPosition.setPlaybackPosition(
                currentWindowIndex, currentPlaybackPosition
            )
            Log.d(TAG_POSITION, "default playback position $playbackPosition")
        }
        ifNeedTrackMainContentEnd()
        adVideoPanelPresenter.start(
            ValvoroSDK.instance,
            ad,
            playerDataSource.drmInfo,
            object : AdVideoPanelPresenter.AdCallbacksListener {
                override fun onClickThrough(url: String, closeAct: AdCloseEnum) {
                    trackAdvertClick(AdType.PAUSEROLL)
                    if (closeAct == AdCloseEnum.YES) {
                        // A YES close charges the played time to the saved position and moves on.
                        // If this was the last ad, the slot is finished with shouldResume false,
                        // where completion, skip and error pass true.
                        playbackPosition.subtractPosition(mPauseRollPlayedTime)
                        mPauseRollPlayedTime = 0
                        mPauseRollPosition++
                        if (mPauseRollPosition >= if (mAdPauseRolls != null) mAdPauseRolls!!.size else 0) {
                            adVideoPanelPresenter.stop()
                            if (volumeState == VolumeState.MUTED) {
                                setVolumeEnabled(true)
                            }
                            finishPauseRollSlot(shouldResume = false)
                        }
                        completionCallbacksListener.onClickThrough(url)
                    } else {
                        // Any other close action keeps the ad, pausing it and reporting
                        // onPauseRollPaused before the URL goes to the listener.
                        adVideoPanelPresenter.pause()
                        completionCallbacksListener.onPauseRollPaused()
                        completionCallbacksListener.onClickThrough(url)
                    }
                }

                override fun updateBufferingInfo(percent: Int) {}
                override fun updateMuteState(mute: Boolean) {}
                override fun showQualityControl(qualityControl: List<Quality>) {}
                // For pause-rolls the mute toggle arrives through onMute and is mirrored onto the
                // player volume.
                override fun onMute(mute: Boolean) {
                    Loggi.d(TAG_AD_MANAGER, "mute pause-roll=$mute")
                    setVolumeEnabled(!mute)
                }

                override fun onCompletion() {
                    Loggi.w(TAG_AD_MANAGER, "ADVERT COMPLETE:$mPauseRollPosition")
                    // The cursor advances before the played time is charged. The time is reset to
                    // 0 so it is never subtracted twice.
                    mPauseRollPosition++
                    playbackPosition.subtractPosition(mPauseRollPlayedTime)
                    mPauseRollPlayedTime = 0
                    Log.d(TAG_POSITION, "result playback position $playbackPosition")
                    trackCreativeEnd(AdType.PAUSEROLL)
                    if (mPauseRollPosition >= if (mAdPauseRolls != null) mAdPauseRolls!!.size else 0) {
                        completionCallbacksListener.onPauseRollCompleted()
                        if (volumeState == VolumeState.MUTED) {
                            setVolumeEnabled(true)
                        }
                        finishPauseRollSlot(shouldResume = true)
                    }
                }

                override fun updateTime(currentTime: Int, fullTime: Int) {
                    // Stored as the last reported time so the callbacks above can subtract it from
                    // the saved playback position.
                    mPauseRollPlayedTime = currentTime.toLong()
                    adEventsListener.heartbeat(currentTime / 1000)
                }

                override fun updateSkipTime(currentTime: Int, fullSkipTime: Int) {}
                // A failed ad advances the cursor without charging any played time. After the last
                // position it reports onPauseRollError and finishes with resume.
                override fun onError(ex: Exception) {
                    mPauseRollPosition++
                    trackCreativeError(AdType.PAUSEROLL, ex)
                    mAdVideoPanel.hideLoading()
                    Loggi.e(TAG_AD_MANAGER, "ADVERT_ERROR:" + ex.message)
                    if (mPauseRollPosition >= if (mAdPauseRolls != null) mAdPauseRolls!!.size else 0) {
                        completionCallbacksListener.onPauseRollError()
                        finishPauseRollSlot(true)
                    }
                }

                override fun onInitBufferingStart() {
                    adEventsListener.onBuffering(true)
                }

                override fun onInitBufferingEnd() {
                    adEventsListener.onBuffering(false)
                }

                override fun onPlayClick() {
                    setTrackerOnResume()
                }

                override fun onPauseAfterStart() {}
                override fun onStopClick() {}
                override fun onPreviousClick() {}
                override fun onNextClick() {}
                override fun onSeek(value: Int) {}
                override fun onPauseClick() {
                    setTrackerOnBackground()
                }

                override fun onQualityClick() {}
                override fun onTimeLineChanged(timeline: Long) {}
                override fun onSubtitlesClick() {}
                // Tracks the skip, charges the time played so far to the saved position and closes
                // the block if this was the last ad.
                override fun onSkipClicked() {
                    trackCreativeSkip(AdType.PAUSEROLL)
                    Loggi.w(TAG_AD_MANAGER, "ADVERT SKIPPED:$mPauseRollPosition")
                    mPauseRollPosition++
                    playbackPosition.subtractPosition(mPauseRollPlayedTime)
                    mPauseRollPlayedTime = 0
                    Log.d(TAG_POSITION, "result playback position $playbackPosition")
                    if (mPauseRollPosition >= if (mAdPauseRolls != null) mAdPauseRolls!!.size else 0) {
                        if (volumeState == VolumeState.MUTED) {
                            setVolumeEnabled(true)
                        }
                        finishPauseRollSlot(shouldResume = true)
                    }
                }

                // Enabling the panel before hiding it undoes the disable from
                // tryShowPauseRollSlot. The ad panel then shows a label with the total count and
                // the zero-based cursor.
                override fun onStart() {
                    trackCreativeStart(AdType.PAUSEROLL)
                    currentAdType = AdType.PAUSEROLL
                    if (isPlayerHidden) {
                        if (adVideoPanelPresenter != null) {
                            adVideoPanelPresenter.pause()
                        }
                    }
                    mVideoPlayer.setState(State.ADVERT)
                    completionCallbacksListener.onPauseRollStarted(info.id)
                    mVideoPanel.enable()
                    mVideoPanel.gone()
                    mAdVideoPanel.show()
                    mAdVideoPanel.showAdvertLabel(
                        if (mAdPauseRolls != null) mAdPauseRolls!!.size else 0,
                        mPauseRollPosition
                    )
                    mAdVideoPanel.hideLoading()
                    if (!playerDataSource.isEnableTnsHeartbeatDuringAds) {
                        stopHeartbeatTns()
                    }
                }
            })
    }

    /**
     * Tracks the slot end, clears currentAdType and reports onPauseRollCompleted. It then shows
     * the main video, passing shouldResume through, and rewinds the cursor before setting STARTED.
     */
    fun finishPauseRollSlot(shouldResume: Boolean) {
        trackAdSlotComplete(AdType.PAUSEROLL)
        clearCurrentAd()
        completionCallbacksListener.onPauseRollCompleted()
        showMainVideo(shouldResume, true)
        mPauseRollPosition = 0
        mVideoPlayer.setState(State.STARTED)
    }

    /**
     * Plays the post-roll at mPostRollPosition unless the base flag mAdPostRollErrorLoading is
     * set, in which case it reports onPostRollError and returns. An invalid entry advances the
     * cursor and asks the manager for the next ad directly.
     */
    fun showPostRoll() {
        Loggi.d(TAG_AD_MANAGER, "show post-roll")
        if (mAdPostRollErrorLoading) {
            completionCallbacksListener.onPostRollError()
            return
        }
        val ad = if (mAdPostRolls != null) mAdPostRolls!![mPostRollPosition] else null
        if (!isAdValid(ad, mPostRollPosition, PostRollAdNetworkId)) {
            mPostRollPosition++
            postRollAdManager?.loadNextAd()
            return
        }
        adVideoPanelPresenter =
            AdVideoPanelPresenter(ValvoroSDK.instance, mAdVideoPanel, mVideoPlayer)
        ifNeedTrackMainContentEnd()
        // The presenter is started only for a non-null ad. isAdValid has already ruled out null at
        // this point.
        ad?.let {
            adVideoPanelPresenter.start(
                ValvoroSDK.instance,
                it,
                playerDataSource.drmInfo,
                object : AdVideoPanelPresenter.AdCallbacksListener {
                    // A YES close advances the cursor and, after the last ad, reports completion,
                    // restores volume and finishes the slot. Other close actions pause the ad. The
                    // URL is forwarded in both cases.
                    override fun onClickThrough(url: String, closeAct: AdCloseEnum) {
                        trackAdvertClick(AdType.POSTROLL)
                        if (closeAct == AdCloseEnum.YES) {
                            mPostRollPosition++
                            if (mPostRollPosition >= if (mAdPostRolls != null) mAdPostRolls!!.size else 0) {
                                completionCallbacksListener.onPostRollCompleted()
                                if (volumeState == VolumeState.MUTED) {
                                    setVolumeEnabled(true)
                                }
                                finishPostRollSlot()
                            }
                            completionCallbacksListener.onClickThrough(url)
                        } else {
                            adVideoPanelPresenter.pause()
                            completionCallbacksListener.onPostRollPaused()
                            completionCallbacksListener.onClickThrough(url)
                        }
                    }

                    override fun updateBufferingInfo(percent: Int) {}
                    // For post-rolls the mute toggle arrives through updateMuteState, as with
                    // pre-rolls.
                    override fun updateMuteState(mute: Boolean) {
                        Loggi.d(TAG_AD_MANAGER, "mute postroll=$mute")
                        setVolumeEnabled(!mute)
                    }

                    override fun showQualityControl(qualityControl: List<Quality>) {}
                    override fun onMute(mute: Boolean) {}
                    // Advances the cursor and tracks the creative end. The slot only closes,
                    // reporting onPostRollCompleted, once the cursor reaches the list size.
                    override fun onCompletion() {
                        Loggi.w(TAG_AD_MANAGER, "ADVERT_COMPLETE:$mPostRollPosition")
                        mPostRollPosition++
                        trackCreativeEnd(AdType.POSTROLL)
                        if (mPostRollPosition >= if (mAdPostRolls != null) mAdPostRolls!!.size else 0) {
                            completionCallbacksListener.onPostRollCompleted()
                            if (volumeState == VolumeState.MUTED) {
                                setVolumeEnabled(true)
                            }
                            finishPostRollSlot()
                        }
                    }

                    override fun updateTime(currentTime: Int, fullTime: Int) {
                        adEventsListener.heartbeat(currentTime / 1000)
                    }

                    override fun updateSkipTime(currentTime: Int, fullSkipTime: Int) {}
                    // After the last failed position, the slot is finished first and then
                    // onPostRollError is reported.
                    override fun onError(ex: Exception) {
                        mAdVideoPanel.hideLoading()
                        trackCreativeError(AdType.POSTROLL, ex)
                        Loggi.e(TAG_AD_MANAGER, "ADVERT_ERROR: " + ex.message)
                        mPostRollPosition++
                        if (mPostRollPosition >= if (mAdPostRolls != null) mAdPostRolls!!.size else 0) {
                            finishPostRollSlot()
                            completionCallbacksListener.onPostRollError()
                        }
                    }

                    override fun onInitBufferingStart() {
                        adEventsListener.onBuffering(true)
                    }

                    override fun onInitBufferingEnd() {
                        adEventsListener.onBuffering(false)
                    }

                    override fun onPlayClick() {
                        setTrackerOnResume()
                    }

                    override fun onPauseAfterStart() {}
                    override fun onStopClick() {}
                    override fun onPreviousClick() {}
                    override fun onNextClick() {}
                    override fun onSeek(value: Int) {}
                    override fun onPauseClick() {
                        setTrackerOnBackground()
                    }

                    override fun onQualityClick() {}
                    override fun onTimeLineChanged(timeline: Long) {}
                    override fun onSubtitlesClick() {}
                    // Tracks the skip and closes the slot with onPostRollCompleted once the cursor
                    // reaches the list size.
                    override fun onSkipClicked() {
                        trackCreativeSkip(AdType.POSTROLL)
                        Loggi.w(TAG_AD_MANAGER, "ADVERT SKIPPED: $mPostRollPosition")
                        mPostRollPosition++
                        if (mPostRollPosition >= if (mAdPostRolls != null) mAdPostRolls!!.size else 0) {
                            completionCallbacksListener.onPostRollCompleted()
                            if (volumeState == VolumeState.MUTED) {
                                setVolumeEnabled(true)
                            }
                            finishPostRollSlot()
                        }
                    }

                    // Marks the post-roll as current and pauses it right away if the player is
                    // hidden. It then switches the player to ADVERT and shows the ad panel with
                    // its position label.
                    override fun onStart() {
                        trackCreativeStart(AdType.POSTROLL)
                        currentAdType = AdType.POSTROLL
                        if (isPlayerHidden) {
                            adVideoPanelPresenter.pause()
                        }
                        val info = it.info as VideoAdInfo
                        mVideoPlayer.setState(State.ADVERT)
                        completionCallbacksListener.onPostRollStarted(info.id)
                        mAdVideoPanel.show()
                        mAdVideoPanel.showAdvertLabel(
                            if (mAdPostRolls != null) mAdPostRolls!!.size else 0,
                            mPostRollPosition
                        )
                    }
                })
        }
    }

    /**
     * Tracks the slot end, clears currentAdType and sets STARTED. mPostRollPosition is not rewound
     * here; initDefaultValues rewinds it.
     */
    fun finishPostRollSlot() {
        trackAdSlotComplete(AdType.POSTROLL)
        clearCurrentAd()
        mVideoPlayer.setState(State.STARTED)
    }

    /**
     * Stops the last presenter and closes whichever slot currentAdType names. An interrupted
     * pause-roll finishes with resume. When no ad has started, currentAdType is only cleared.
     */
    override fun stopAdIfNeed() {
        if (adVideoPanelPresenter != null) {
            adVideoPanelPresenter.stop()
        }
        if (currentAdType != null) {
            when (currentAdType) {
                AdType.PREROLL -> finishPreRollSlot()
                AdType.MIDROLL -> finishMidRollSlot()
                AdType.POSTROLL -> finishPostRollSlot()
                AdType.PAUSEROLL -> finishPauseRollSlot(true)
                else -> clearCurrentAd()
            }
        } else {
            clearCurrentAd()
        }
    }

    /**
     * Moves past the current post-roll. It loads the next one while any remain and ads are
     * allowed; otherwise it reports completion, restores volume and finishes the slot.
     */
    private fun nextPostRollIfNeed() {
        mAdVideoPanel.hideLoading()
        mPostRollPosition++
        if (mPostRollPosition < (if (mAdPostRolls != null) mAdPostRolls!!.size else 0) && isAdsAllowed) {
            postRollAdManager?.loadNextAd()
        } else {
            completionCallbacksListener.onPostRollCompleted()
            if (volumeState == VolumeState.MUTED) {
                setVolumeEnabled(true)
            }
            finishPostRollSlot()
        }
    }

    /**
     * Moves past the current mid-roll. When none remain or ads are not allowed, it restores volume
     * and finishes the block, and finishMidRollSlot reports onMidRollCompleted itself.
     */
    fun nextMidRollIfNeed() {
        mAdVideoPanel.hideLoading()
        mMidRollPosition++
        if (mMidRollPosition < (if (mAdMidRolls != null) mAdMidRolls!!.size else 0) && isAdsAllowed) {
            mAdMidRollManager?.loadNextAd()
        } else {
            if (volumeState == VolumeState.MUTED) {
                setVolumeEnabled(true)
            }
            finishMidRollSlot()
        }
    }

    /**
     * Moves past the current pause-roll. When none remain or ads are not allowed, it re-enables
     * the video panel, restores volume and finishes with resume.
     */
    fun nextPauseRollIfNeed() {
        mAdVideoPanel.hideLoading()
        mPauseRollPosition++
        if (mPauseRollPosition < mAdPauseRolls!!.size && isAdsAllowed) {
            mAdPauseRollManager?.loadNextAd()
        } else {
            mVideoPanel.enable()
            if (volumeState == VolumeState.MUTED) {
                setVolumeEnabled(true)
            }
            finishPauseRollSlot(shouldResume = true)
        }
    }

    /**
     * Stops only managers whose flag was set and then drops all four references. Pre-roll and
     * post-roll share one flag. The flags and ad lists keep their values.
     */
    override fun releaseAdManagers() {
        if (mAdManagerWasStarted) preRollAdManager?.stop()
        if (mAdManagerWasStarted) postRollAdManager?.stop()
        if (mAdPauseRollManagerWasStarted) mAdPauseRollManager?.stop()
        if (mAdMidRollManagerWasStarted) mAdMidRollManager?.stop()
        preRollAdManager = null
        postRollAdManager = null
        mAdPauseRollManager = null
        mAdMidRollManager = null
    }

    /**
     * Checks an ad slot entry in order: null, then hasAdInfo, then whether info is a VideoAdInfo.
     * It returns false at the first failure and logs the placement name with the position. Callers
     * cast info to VideoAdInfo only after this returns true.
     */
    fun isAdValid(ad: Ad?, position: Int, placementType: Int): Boolean {
        // The name is used only in these log messages. An unmatched placement id is logged as
        // Unknown.
        val name: String = when (placementType) {
            PreRollAdNetworkId -> "PreRoll"
            PostRollAdNetworkId -> "PostRoll"
            PauseRollAdNetworkId -> "PauseRoll"
            MidRollAdNetworkId -> "MidRoll"
            else -> "Unknown"
        }
        if (ad == null) {
            Loggi.e(TAG_AD_MANAGER, "$name is null in position: $position")
            return false
        }
        if (!ad.hasAdInfo()) {
            Loggi.e(TAG_AD_MANAGER, "$name has empty info in position: $position")
            return false
        }
        if (ad.info !is VideoAdInfo) {
            Loggi.w(TAG_AD_MANAGER, "$name info ad is not VideoAdInfo")
            return false
        }
        return true
    }

    /**
     * The four placement ids are passed to addNewEmptyAd and compared with Ad.placementType to
     * send loaded ads to the right slot, so they must stay distinct. BUFFERING_MILLIS is the CDN
     * buffering count window in milliseconds.
     */
    companion object {
        private const val PreRollAdNetworkId = 881
        private const val MidRollAdNetworkId = 884
        private const val PauseRollAdNetworkId = 883
        private const val PostRollAdNetworkId = 882
        private const val TAG_AD_MANAGER = "LegacyValvoroTVPlayer"
        private const val TAG_ADVERT = "ADVERT"
        private const val TAG_RESTRICTION = "RESTRICTION_IS_ACTIVE"
        private const val TAG_POSITION = "PlaybackPosition"
        private const val BUFFERING_MILLIS = 15000L
    }
}
