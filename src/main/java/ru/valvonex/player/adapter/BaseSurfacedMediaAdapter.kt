/*
 * Adds surface handling to a media adapter: it tracks which PlayerView's surface the player draws
 * on and holds back playback until that surface is ready. setPlayerView swaps views on the adapter
 * queue and registers either a SurfaceHolder callback or a PlayerViewListener. Those callbacks
 * queue work that passes the surface to the subclass through updateSurface and then calls
 * fireSurfaceReady. startInner either plays at once or sets a deferred-start flag that
 * fireSurfaceReady consumes, and fireAwaitSurface forces readiness after five seconds if no
 * surface reports. Subclasses supply the raw player calls through updateSurface and the abstract
 * InnerInner methods.
 */
package ru.valvonex.player.adapter

import android.content.Context
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import ru.valvonex.logging.L
import ru.valvonex.models.player.settings.PlayerSettings
import ru.valvonex.player.adapter.adaptermodel.PlayerContentData
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.player.model.PlayerView
import ru.valvonex.player.model.VideoSurfaceView
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

abstract class BaseSurfacedMediaAdapter(
    context: Context,
    videoCacheProvider: VideoCacheProvider,
    playerSettings: PlayerSettings
) : BaseMediaAdapter(context, videoCacheProvider, playerSettings) {
    /**
     * Set by fireSurfaceReady and cleared by fireAwaitSurface; together with a non-null
     * mPlayerView it decides whether startInner plays now or defers.
     */
    @JvmField
    @Volatile
    var mIsSurfaceReady = false

    /**
     * Time of the latest fireAwaitSurface call, or -1 after fireSurfaceReady; each delayed timeout
     * compares its own captured time against this, so only the newest wait can force readiness.
     */
    @JvmField
    @Volatile
    var mStartAwaitSurfaceMillis: Long = 0

    /**
     * Set when a start is requested before the surface is ready; fireSurfaceReady consumes it, and
     * done clears it.
     */
    @JvmField
    @Volatile
    var mStartAfterSurfaceReady = false

    /**
     * Position from the last startInner, passed to processPlay when the deferred start runs; it
     * can be negative when no seek was asked for.
     */
    @JvmField
    @Volatile
    var mStartAfterSurfaceReadyMsec = 0

    /**
     * Set by pauseInner so the next start reports processResume instead of processPlay; init and
     * uninitInner reset it.
     */
    @JvmField
    @Volatile
    var mIsPaused: Boolean = false

    @JvmField
    @Volatile
    var mPlayerView: PlayerView? = null

    @JvmField
    @Volatile
    var mSurfaceStatus: SurfaceStatus = SurfaceStatus.UNKNOWN

    @JvmField
    var mNeedToInvalidateSurface = false

    /**
     * Recent SurfaceHolder callback descriptions, written to the error log when waiting for a
     * surface times out.
     */
    @JvmField
    var mCallsHistory: MutableList<String> = ArrayList()

    /**
     * The SurfaceHolder callbacks set this. Setting a view that uses PlayerViewListener resets it
     * to UNKNOWN, which notifySurface treats as usable.
     */
    enum class SurfaceStatus {
        CREATED,
        DESTROYED,
        UNKNOWN
    }

    override fun init(data: PlayerContentData, startPosition: Int) {
        L.l5(data)
        mNeedToInvalidateSurface = true
        mIsPaused = false
        super.init(data, startPosition)
    }

    override fun initInner(context: Context): Boolean {
        L.l5()
        if (mNeedToInvalidateSurface) {
            mNeedToInvalidateSurface = false
        }
        val visibleView = if (mPlayerView == null) null else mPlayerView!!.innerView
        ViewUtils.setViewVisible(visibleView, true)
        return true
    }

    final override fun uninitInner() {
        L.l5()
        mIsPaused = false
    }

    override fun initPlayer(context: Context): Boolean {
        L.l5()
        L.dTag("Back", "Opening video", " ", this)
        return true
    }

    /**
     * If a valid surface arrived before the player existed, it is handed to the player here;
     * otherwise the surface callbacks do it later.
     */
    final override fun afterInitPlayer() {
        L.l5(mIsSurfaceReady)
        if (mIsSurfaceReady && mPlayerView != null) {
            if (mPlayerView!!.surface.isValid) {
                updateSurface(mPlayerView)
            } else {
                L.l2("surface invalid!", mPlayerView, mPlayerView!!.surface)
            }
        }
    }

    /**
     * mPlayerView is cleared before detaching, so surface tasks already queued see a different
     * view in their identity check and skip their work.
     */
    override fun destroyInner() {
        super.destroyInner()
        L.l5(mPlayerView)
        val pv = mPlayerView
        mPlayerView = null
        if (pv != null) {
            updateSurface(null)
            if (pv.isSurfaceView) {
                pv.holder.removeCallback(mSurfaceCallback)
            }
        }
    }

    abstract fun updateSurface(playerView: PlayerView?)

    /**
     * Example: a call at t=1000 stores 1000 and a second at t=3000 stores 3000; the first timeout
     * at t=6000 sees 1000 != 3000 and does nothing, while the second at t=8000 forces readiness if
     * no surface has come by then.
     */
    fun fireAwaitSurface() {
        L.l5()
        mIsSurfaceReady = false
        val fixStartAwaitSurfaceMillis = System.currentTimeMillis()
        mStartAwaitSurfaceMillis = fixStartAwaitSurfaceMillis
        setPlayerAwaitSurface()
        // The timeout fires on the main thread but is moved onto the adapter queue through enque,
        // so its check runs in order with other adapter work; it is dropped if mMessageHandler is
        // null.
        ThreadUtils.getMainThreadHandler().postDelayed(Runnable {
            if (mMessageHandler != null) {
                enque(Runnable {
                    val isFix = mPlayerView != null
                            && !mIsSurfaceReady && fixStartAwaitSurfaceMillis == mStartAwaitSurfaceMillis
                    if (isFix) {
                        var callsHistoryForLog: String? = StringUtils.tryToString(-1, mCallsHistory)
                        callsHistoryForLog = StringUtils.substring(150, callsHistoryForLog)
                        L.e("Too long waiting for surface in player\n$callsHistoryForLog")
                        // Forces readiness so a deferred start is not held back forever by a
                        // surface that never reports.
                        fireSurfaceReady()
                    }
                }, "fireAwaitSurface")
            }
        }, 5000)
    }

    /**
     * Setting -1 cancels any pending timeout, because no captured System.currentTimeMillis value
     * equals it; a start deferred by startInner then runs.
     */
    fun fireSurfaceReady() {
        L.l5(mStartAfterSurfaceReady)
        mIsSurfaceReady = true
        mStartAwaitSurfaceMillis = -1
        if (mStartAfterSurfaceReady) {
            startAfterSurfaceReady()
        }
    }

    /**
     * Example: 1920x1080 gives a ratio of about 1.78. Nothing happens when either size is not
     * positive or the view has no parent, and the inner view is assumed to be a VideoSurfaceView.
     */
    fun setSurfaceSize(videoWidth: Int, videoHeight: Int) {
        L.l5(videoWidth, videoHeight, mPlayerView)
        val pv = mPlayerView
        if (pv != null && videoWidth > 0 && videoHeight > 0) {
            val videoRatio = videoWidth.toFloat() / videoHeight
            val parent = pv.parent
            if (parent != null) {
                val view = pv.innerView as VideoSurfaceView
                parent.post(Runnable { view.setVideoWidthHeightRatio(videoRatio) })
            }
        }
    }

    /**
     * A seek happens only when the whole second differs: 12400 ms against a current 12900 ms both
     * give 12, so no seek; a negative position skips seeking.
     */
    final override fun startInner(positionMs: Int) {
        L.l5(positionMs, mPlayerView, mIsSurfaceReady)
        if (positionMs >= 0) {
            if (positionMs / 1000 != getCurrentPositionMsInner() / 1000) {
                seekToInnerInner(positionMs)
            }
        }
        mStartAfterSurfaceReadyMsec = positionMs
        // Plays now only with both a view and a ready surface; otherwise the start waits for
        // fireSurfaceReady.
        if (mPlayerView != null && mIsSurfaceReady) {
            startAfterSurfaceReady()
        } else {
            mStartAfterSurfaceReady = true
        }
    }

    /**
     * The flag is cleared first so a later fireSurfaceReady does not start again; after a pause
     * the start is reported as a resume, otherwise as play at the stored position.
     */
    fun startAfterSurfaceReady() {
        L.l5(mIsPaused)
        mStartAfterSurfaceReady = false
        startInnerInner()
        if (mIsPaused) {
            mIsPaused = false
            processResume()
        } else {
            processPlay(mStartAfterSurfaceReadyMsec)
        }
    }

    final override fun startBufferingInner() {
        startBufferingInnerInner()
    }

    final override fun pauseInner() {
        L.l5()
        mIsPaused = true
        pauseInnerInner()
    }

    final override fun done(success: Boolean) {
        L.l5(success)
        // Cleared on success and failure alike, so a later surface callback cannot trigger a
        // start.
        mStartAfterSurfaceReady = false
        if (!success) {
            val innerView: View? = if (mPlayerView == null) null else mPlayerView!!.innerView
            L.l5(innerView)
            if (innerView != null) {
                // Hide the view and reset its scale, then show it again on the next main loop pass
                ThreadUtils.getMainThreadHandler().post(Runnable {
                    ViewUtils.setViewVisible(innerView, false)
                    innerView.scaleX = 1f
                    innerView.scaleY = 1f
                    ThreadUtils.getMainThreadHandler().post(Runnable {
                        ViewUtils.setViewVisible(innerView, true)
                    })
                })
            }
        }
        super.done(success)
    }

    /**
     * Registered only on views whose holder is used for callbacks. Each callback calls
     * notifySurfaceChanged at once on the calling thread and queues the rest; the queued task
     * checks that the view is still mPlayerView, so events from a replaced view are ignored.
     */
    @JvmField
    val mSurfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        // Keeps only the most recent calls
        fun logCallInHistory(call: String) {
            // Example: at 40 entries the list is rebuilt from entries 30 to 39, which is 10 items,
            // and the new call makes 11.
            if (mCallsHistory.size >= 40) {
                mCallsHistory = ArrayList(mCallsHistory.subList(30, 40))
            }
            mCallsHistory.add(call)
        }

        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
            L.l5(surfaceHolder, mPlayerView)
            logCallInHistory("surfaceCreated_" + surfaceHolder.hashCode() + " " + mPlayerView)
            mSurfaceStatus = SurfaceStatus.CREATED
            val pv = mPlayerView
            if (pv != null) {
                notifySurfaceChanged(pv.surface)
                enque(Runnable {
                    val isFix = pv === mPlayerView
                    if (isFix) {
                        updateVideoSize(mVideoWidth, mVideoHeight)
                        notifySurface(pv)
                        fireSurfaceReady()
                        if (!mPlayerView!!.surface.isValid) {
                            logSurfaceProblem("MSG_SURFACE_CREATED")
                        }
                    }
                }, "playerViewCreated")
            }
        }

        override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, width: Int, height: Int) {
            L.l5(surfaceHolder, i, width, height, mPlayerView)
            logCallInHistory("surfaceChanged_" + surfaceHolder.hashCode() + " f=" + i + " w=" + width + " h=" + height + " " + mPlayerView)
            val pv = mPlayerView
            if (pv != null) {
                notifySurfaceChanged(pv.surface)
                enque(Runnable {
                    // Unlike surfaceCreated, the size update here runs even when the view has been
                    // replaced in the meantime.
                    updateVideoSize(mVideoWidth, mVideoHeight)
                    val isFix = pv === mPlayerView
                    if (isFix) {
                        notifySurface(pv)
                        fireSurfaceReady()
                        if (!pv.surface.isValid) {
                            logSurfaceProblem("MSG_SURFACE_CHANGED")
                        }
                    }
                }, "playerViewChanged")
            }
        }

        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
            L.l5(surfaceHolder, mPlayerView)
            logCallInHistory("surfaceDestroyed_" + surfaceHolder.hashCode() + " " + mPlayerView)
            // DESTROYED makes queued notifySurface calls skip updateSurface until a new
            // surfaceCreated arrives.
            mSurfaceStatus = SurfaceStatus.DESTROYED
            if (mPlayerView != null) {
                fireAwaitSurface()
            }
        }
    }

    /**
     * The message becomes the Log.d tag and the state summary its text; the same summary also goes
     * to L.l1.
     */
    fun logSurfaceProblem(message: String) {
        L.l5(message)
        val pv = mPlayerView
        val sb = StringBuilder()
        sb.append("isNull=" + (pv == null) + " ")
        if (pv != null) {
            sb.append("isValid=" + pv.surface.isValid + " ")
        }
        sb.append("isStarting=" + mIsStarting + " ")
            .append("isPrepared=" + mIsPrepared + " ")
            .append("isPlaying=" + isPlaying + " ")
        val finalMessage = sb.toString()
        Log.d(message, finalMessage)
        L.l1(finalMessage)
    }

    /**
     * The new inner view is made visible at once, and the swap itself runs on the adapter queue.
     * The swap is decided by surface identity: when the old and new surfaces are the same object,
     * including both null, only the field changes and no callbacks move.
     */
    final override fun setPlayerView(playerView: PlayerView?) {
        L.l5(mPlayerView, playerView)
        ViewUtils.setViewVisible(if (playerView == null) null else playerView.innerView, true)
        enque(Runnable {
            L.l5(mPlayerView, playerView)
            val s1 = if (mPlayerView == null) null else mPlayerView!!.surface
            val s2  = playerView?.surface
            if (s1 !== s2) {
                Assert.assertTrue("PlayerView expected to be unique when surfaces are unique", mPlayerView !== playerView)
                // The old view is detached first: the subclass drops its surface and the old
                // holder stops calling back.
                if (mPlayerView != null) {
                    val pv1 = mPlayerView
                    updateSurface(null)
                    if (pv1!!.isSurfaceView) {
                        pv1.holder.removeCallback(mSurfaceCallback)
                    }
                }
                mPlayerView = playerView
                if (playerView != null) {
                    // Views with a holder get the shared SurfaceHolder callback; the others get a
                    // listener, and the status returns to UNKNOWN because the listener never sets
                    // CREATED or DESTROYED.
                    if (playerView.isSurfaceView && playerView.holder != null) {
                        playerView.holder.addCallback(mSurfaceCallback)
                    } else {
                        mSurfaceStatus = SurfaceStatus.UNKNOWN
                        playerView.addCallBack(object : PlayerView.PlayerViewListener {
                            override fun surfaceCreated() {
                                L.l5(if (mPlayerView == null) null else mPlayerView!!.innerView, mPlayerView)
                                val pv = mPlayerView
                                if (pv != null) {
                                    notifySurfaceChanged(pv.surface)
                                    enque(Runnable {
                                        val isFix = pv === mPlayerView
                                        if (isFix) {
                                            updateVideoSize(mVideoWidth, mVideoHeight)
                                            notifySurface(pv)
                                            fireSurfaceReady()
                                            if (!mPlayerView!!.surface.isValid) {
                                                logSurfaceProblem("MSG_SURFACE_CREATED")
                                            }
                                        }
                                    }, "playerViewCreated")
                                }
                            }

                            override fun surfaceChanged(videoWidth: Int, videoHeight: Int) {
                                L.l5(
                                    if (mPlayerView == null) null else mPlayerView!!.innerView,
                                    videoWidth,
                                    videoHeight,
                                    mPlayerView
                                )
                                val pv = mPlayerView
                                if (pv != null) {
                                    notifySurfaceChanged(pv.surface)
                                    enque(Runnable {
                                        updateVideoSize(mVideoWidth, mVideoHeight)
                                        val isFix = pv === mPlayerView
                                        if (isFix) {
                                            notifySurface(pv)
                                            fireSurfaceReady()
                                            if (!pv.surface.isValid) {
                                                logSurfaceProblem("MSG_SURFACE_CHANGED")
                                            }
                                        }
                                    }, "playerViewChanged")
                                }
                            }
                        })
                    }
                    // An already valid surface is attached and marked ready right away; otherwise
                    // readiness waits for a callback.
                    if (s2 != null && s2.isValid) {
                        updateSurface(playerView)
                        fireSurfaceReady()
                    } else {
                        L.l4("surface not valid when applied ", s2)
                    }
                } else {
                    // With no view the adapter waits for a surface, using the five-second
                    // fallback.
                    fireAwaitSurface()
                }
            } else {
                L.l4("same surface, skip callbacks")
                mPlayerView = playerView
            }
        }, "setPlayerView")
    }

    override fun seekToInner(positionMs: Int): Boolean {
        L.l5(positionMs)
        // Negative positions are reported through Assert and, if execution continues, clamped to
        // 0.
        Assert.assertTrue("seek to negative $positionMs", positionMs >= 0)
        seekToInnerInner(if (positionMs < 0) 0 else positionMs)
        return true
    }

    open fun notifySurfaceChanged(surface: Surface) {}

    abstract fun setPlayerAwaitSurface()

    abstract fun seekToInnerInner(positionMsec: Int)

    abstract fun startInnerInner()

    abstract fun pauseInnerInner()

    abstract fun startBufferingInnerInner()

    /**
     * The pending seek and start are read and then cleared before acting, so they run once.
     * Example: position 3000 without start seeks and reports processSeekStart(3000); position -1
     * with start skips the seek and calls processPlay(-1).
     */
    override fun afterPrepare() {
        L.l5()
        setSurfaceSize(mVideoWidth, mVideoHeight)
        L.l8(mPositionToSeekAfterPrepareMs)
        val positionMsToStart = mPositionToSeekAfterPrepareMs
        val isPlay = mNeedToStartAfterPrepare
        L.l4(
            true,
            positionMsToStart,
            isPlay
        )
        L.l4()
        L.l4(false)
        mNeedToStartAfterPrepare = false
        setPositionToSeekAfterPrepareMs(-1)
        if (positionMsToStart >= 0) {
            seekToInner(positionMsToStart)
            if (!isPlay) {
                processSeekStart(positionMsToStart)
            }
        }
        if (isPlay) {
            processPlay(positionMsToStart)
        }
    }

    fun notifySurface(playerView: PlayerView?) {
        // The status is read once; only DESTROYED blocks, so CREATED and UNKNOWN both apply the
        // surface, and a non-null playerView is required.
        val surfaceStatus = mSurfaceStatus
        val canUseSurface = surfaceStatus !== SurfaceStatus.DESTROYED
        if (canUseSurface) {
            updateSurface(playerView)
            if (!playerView!!.surface.isValid) {
                L.l4("Possible concurrency problem. \nIf there is no asserts happened than you can ignore in for a while.\nSurface status is not valid while status=$surfaceStatus global=$mSurfaceStatus")
            }
        } else {
            L.l4("too late applying surface ")
        }
    }

    fun updateVideoSize(videoWidth: Int, videoHeight: Int) {
        L.l5(videoWidth, videoHeight)
        // Non-positive sizes leave the stored dimensions unchanged, so the previous ratio stays on
        // the view.
        if (videoWidth <= 0 || videoHeight <= 0) {
            L.l2("abnormal video source sizes: ", videoWidth, videoHeight)
        } else {
            mVideoWidth = videoWidth
            mVideoHeight = videoHeight
            setSurfaceSize(mVideoWidth, mVideoHeight)
        }
    }
}
