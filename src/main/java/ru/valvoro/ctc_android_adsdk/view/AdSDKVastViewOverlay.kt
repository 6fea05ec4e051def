/*
 * Inflates a FrameLayout overlay of controls drawn over a playing VAST ad and forwards taps to the
 * VastViewOverlayListener given through setActionListener. The player drives it through state
 * calls for loading, playing, skip, close, goto availability, countdown and the tune menu, which
 * mostly toggle child visibility with setVisibleOrGone. Taps before a listener is set do nothing,
 * since every handler reaches it through a safe call. When skip, close or goto becomes available,
 * focus moves to that control, but debounceFocus allows at most one focus request per five-second
 * window, run as a coroutine in the view's own scope.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayListener

open class AdSDKVastViewOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VastViewOverlay, CoroutineScope {
    /**
     * A SupervisorJob keeps a failure in one launched coroutine from cancelling the others in this
     * scope.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * The base dispatcher is Default, so debounceFocus switches to Main explicitly before touching
     * views.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + job
    /**
     * Non-null only after setTuneMenu(show = true); while null, tapping the tune icon does
     * nothing.
     */
    private var tuneDialog: AdTuneDialog? = null
    /**
     * Notified only when the fullscreen touch area is tapped in canGoto.
     */
    private var trackingListener: AdOverlayTrackingListener? = null
    private var listener: VastViewOverlayListener? = null
    private val skipAdV: TextView
    private val closeAdV: ImageView
    /**
     * Nullable views may be absent from the layout, so every use goes through a safe call.
     */
    private val openAdV: TextView?
    private val adTuneV: ImageView?
    private val playButtonV: ImageView
    private val progressBarV: ProgressBar
    private val touchArea: View?
    private val txtErid: TextView
    private val adTitleV: TextView
    private val countdownTextV: TextView?
    private val txtAdInfo: TextView
    /**
     * Non-null while a focus window is running, and set back to null when its delay ends.
     */
    private var debounceFocusJob: Job? = null

    override val view: View = this

    // Requests focus once, then ignores further requests for 5 seconds
    private fun debounceFocus(view: View?) {
        // A null view is ignored without opening a window. Example: canSkip(true) at 0 s focuses
        // skip, then canClose(true) at 3 s is ignored, so close gets no focus.
        if (debounceFocusJob == null && view != null) {
            debounceFocusJob = launch(Dispatchers.Main) {
                view.requestFocus()
                delay(1000 * 5L)
                debounceFocusJob = null
            }
        }
    }

    init {
        // Attaching to root puts the layout's children directly under this FrameLayout, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.vast_overlay_v, this, true)
        skipAdV = findViewById(R.id.skipAdV)
        closeAdV = findViewById(R.id.closeAdV)
        openAdV = findViewById(R.id.openAdV)
        adTuneV = findViewById(R.id.adTuneV)
        playButtonV = findViewById(R.id.playButtonV)
        progressBarV = findViewById(R.id.progressBarV)
        touchArea = findViewById(R.id.touchArea)
        txtErid = findViewById(R.id.txt_erid)
        adTitleV = findViewById(R.id.adTitleV)
        countdownTextV = findViewById(R.id.countdownTextV)
        txtAdInfo = findViewById(R.id.txt_ad_info)
        skipAdV.setOnClickListener {
            listener?.onSkip()
        }
        closeAdV.setOnClickListener {
            listener?.onClose()
        }
        openAdV?.setOnClickListener {
            listener?.onGoto(VastViewGoToContext.Label)
        }
        adTuneV?.setOnClickListener {
            // Builds a fresh dialog on each tap from the token and info captured in setTuneMenu.
            tuneDialog?.build()?.show()
        }
        playButtonV.setOnClickListener {
            listener?.onPlay()
        }
    }

    @CallSuper
    override fun updateCounter(current: Double, total: Double) {
        // The remaining time is truncated, for example total 30 and current 12.7 give 17. The same
        // number selects the plural form and fills the format.
        val seconds = (total - current).toInt()
        countdownTextV?.text = resources.getQuantityString(
            R.plurals.seconds,
            seconds,
            seconds
        )
    }

    @CallSuper
    override fun isLoading(isLoading: Boolean) {
        progressBarV.setVisibleOrGone(isLoading)
    }

    @CallSuper
    override fun isPlaying(isPlaying: Boolean) {
        // The play button is shown only while playback is paused.
        playButtonV.setVisibleOrGone(!isPlaying)
    }

    @CallSuper
    override fun canSkip(canSkip: Boolean) {
        skipAdV.setVisibleOrGone(canSkip)
        if (canSkip) {
            debounceFocus(skipAdV)
        }
    }

    @CallSuper
    override fun canClose(canClose: Boolean) {
        closeAdV.setVisibleOrGone(canClose)
        if (canClose) {
            debounceFocus(closeAdV)
        }
    }

    @CallSuper
    override fun canGoto(canGoto: Boolean) {
        openAdV?.setVisibleOrGone(canGoto)
        if (canGoto) {
            // Focus goes to the touch area rather than the label link.
            debounceFocus(touchArea)
            touchArea?.setOnClickListener {
                listener?.onGoto(VastViewGoToContext.Fullscreen)
                trackingListener?.onGoTo()
            }
        } else {
            // Clearing the listener does not reset clickability, so the area is made non-clickable
            // explicitly to stop it consuming touches.
            touchArea?.setOnClickListener(null)
            touchArea?.isClickable = false
        }
    }

    override fun setActionListener(listener: VastViewOverlayListener?) {
        this.listener = listener
    }

    @CallSuper
    override fun setTuneMenu(show: Boolean, token: String, advertiserInfo: String) {
        // Texts are set even when hidden, so they hold the latest values.
        txtErid.text = token
        txtAdInfo.text = advertiserInfo
        if (show) {
            adTuneV?.visibility = VISIBLE
            txtErid.visibility = VISIBLE
            txtAdInfo.visibility = VISIBLE
            tuneDialog = AdTuneDialog(context, token, advertiserInfo)
        } else {
            adTuneV?.visibility = GONE
            tuneDialog = null
            txtErid.visibility = GONE
            txtAdInfo.visibility = GONE
        }
    }

    @CallSuper
    override fun adTitleText(titleText: String?) {
        adTitleV.text = titleText
    }

    @CallSuper
    override fun adLinkText(linkText: String?) {
        openAdV?.text = linkText
    }

    @CallSuper
    override fun isInteractive(isInteractive: Boolean) {
        // Controls whether the overlay root itself consumes touches that reach it.
        isClickable = isInteractive
    }

}
