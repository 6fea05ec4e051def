/*
 * Plays one in-roll ad break in an embedded player and reports its progress through a state flow
 * and through the listeners in the VAST settings. prepare takes the next Inroll from the
 * provider's queue, attaches playback and ad-break listeners, and prepares it with a
 * SampleInstreamAdPlayer bound to the layout's PlayerView. play waits on the prepared flag and
 * then starts the break in the layout's InstreamAdView. Ad-break callbacks run on the main-thread
 * scope, fill in the creative's URL, MIME type and banner id, and push Stopped when the break
 * completes or fails. release cancels that scope and detaches everything.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.webkit.MimeTypeMap
import android.widget.FrameLayout

import com.google.android.exoplayer2.ui.PlayerView
import com.yandex.mobile.ads.instream.InstreamAdBreakEventListener
import com.yandex.mobile.ads.instream.inroll.Inroll
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener
import com.yandex.mobile.ads.video.playback.model.VideoAd

import java.util.Collections

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

import org.json.JSONObject

import ru.valvoro.core.MulticastDelegate
import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider
import ru.valvoro.ctc_android_adsdk.yandex.SampleInstreamAdPlayer
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.AdViewState

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdViewListener

class YandexInstreamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), CoroutineScope, AdView {
    /**
     * Starts as Playing. It becomes Stopped when the break ends, fails or has nothing to play,
     * Playing again in play, and KeyClicked on each key press.
     */
    private val _state = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override val state: StateFlow<AdViewState> = _state.asStateFlow()
    /**
     * Gate that play waits on. It opens when there is no inroll, when a single ad errors, or when
     * the break is prepared, with or without a current ad.
     */
    private val prepared: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * A SupervisorJob keeps one failing launched callback from cancelling the others. Cancelling
     * it in release stops new launches.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override var multicast: MulticastDelegate<AdViewListener> = MulticastDelegate()
    var settings: VastSettings? = null
    /**
     * Serialized into AdData.vastUrl and returned by getVastURL.
     */
    private var params: JSONObject = JSONObject()
    private var inroll: Inroll? = null
    var instreamAdPlayer: SampleInstreamAdPlayer? = null

    var contentUrl: String? = null
    var contentMimetype: String? = null
    var bannerId: String? = null


    /**
     * Takes the file extension from the URL and maps it through the platform table. For example,
     * ".../clip.mp4" gives "mp4" and then "video/mp4". An unknown extension yields null.
     */
    fun getMimeType(url: String?): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return null
    }

    init {
        // Attaching to this view lets later findViewById calls find exo_player_view and
        // instream_ad_view.
        LayoutInflater.from(context).inflate(R.layout.view_yandex_instream_v, this, true)
        isFocusable = false
    }


    override suspend fun prepare(data: kotlin.Any?, adSettings: AdSettings) {
        // Settings that are not VastSettings become null, so every settings?. report below is
        // skipped.
        settings = adSettings as? VastSettings
        // A non-null data of any other type throws ClassCastException here.
        val data = data as YandexInstreamContentProvider.DataWrapper?

        params = try {
            // If the params map can't be turned into JSON, an empty object is used instead.
            JSONObject(data?.params ?: mapOf<String, String>())
        } catch (ex: Exception) {
            JSONObject()
        }

        // poll removes the head of the queue, so each prepare uses up one inroll. An empty or
        // missing queue gives null.
        inroll = data?.data?.poll()

        // With nothing to play, the gate is opened as well, so a waiting play resumes and does not
        // hang.
        if (inroll == null) {
            prepared.value = true
            _state.value = AdViewState.Stopped
            return
        }

        inroll?.setVideoAdPlaybackListener(object : VideoAdPlaybackListener {
            override fun onAdStarted(videoAd: VideoAd) {
                multicast.invoke {
                    onAdStart(this@YandexInstreamView)
                }
            }

            override fun onAdCompleted(videoAd: VideoAd) {
            }

            override fun onAdStopped(videoAd: VideoAd) {
            }

            // A single-ad error opens the gate too, so play does not wait forever for a break that
            // won't be prepared.
            override fun onAdError(videoAd: VideoAd) {
                prepared.value = true
                _state.value = AdViewState.Stopped
            }

            override fun onImpression(videoAd: VideoAd) {
            }

            override fun onAdClicked(videoAd: VideoAd) {
                settings?.vastTrackingListener?.onGoTo()
            }

            override fun onAdPrepared(videoAd: VideoAd) {
                settings?.vastProcessingListener?.onCreativeLoaded(createAdData())

            }

            override fun onAdSkipped(videoAd: VideoAd) {
                settings?.vastTrackingListener?.onSkip()
            }

            override fun onAdPaused(videoAd: VideoAd) {
            }

            override fun onAdResumed(videoAd: VideoAd) {
            }

            override fun onVolumeChanged(videoAd: VideoAd, volume: Float) {
            }
        })

        inroll?.setListener(object : InstreamAdBreakEventListener {
            override fun onInstreamAdBreakCompleted() {
                // The SDK callback only schedules the work on the Main scope and returns at once.
                this@YandexInstreamView.launch {
                    settings?.vastProcessingListener?.onEndPlayingAd(createAdData())
                    _state.value = AdViewState.Stopped
                }
            }

            override fun onInstreamAdBreakError(msg: String) {
                this@YandexInstreamView.launch {
                    settings?.vastProcessingListener?.onGotErrorWhileUnwrap(
                        createAdData(),
                        Exception(msg)
                    )
                    _state.value = AdViewState.Stopped
                }
            }

            override fun onInstreamAdBreakPrepared() {
                this@YandexInstreamView.launch {
                    val creative =
                        instreamAdPlayer?.currentAd ?: return@launch let {
                            settings?.vastProcessingListener?.onEndProcessingAd(
                                AdData()
                            )
                            prepared.value = true
                            _state.value = AdViewState.Stopped
                        }
                    // These fields are set before onEndProcessingAd so that createAdData carries
                    // the creative's URL, MIME type and banner id.
                    contentUrl = creative.mediaFile.url
                    contentMimetype = getMimeType(contentUrl)
                    bannerId = creative.info

                    settings?.vastProcessingListener?.onEndProcessingAd(createAdData())
                    prepared.value = true
                }
            }

            override fun onInstreamAdBreakStarted() {
                this@YandexInstreamView.launch {
                    settings?.vastProcessingListener?.onStartPlayingAd(createAdData())
                }
            }
        })

        // The player is kept in a field for getAdDuration and release.
        val player =
            SampleInstreamAdPlayer(
                findViewById<PlayerView>(R.id.exo_player_view),
            )
        instreamAdPlayer = player
        inroll?.prepare(player)
    }

    /**
     * The report and Stopped are launched, not awaited, so stopAd returns before the listener
     * runs.
     */
    override suspend fun stopAd() {
        inroll?.pause()
        this@YandexInstreamView.launch {
            settings?.vastProcessingListener?.onEndPlayingAd(createAdData())
            _state.value = AdViewState.Stopped
        }
    }

    override suspend fun play(adMsecLeft: Long) {
        // When the gate is open, Playing is set first. If inroll is null, the run block sets
        // Stopped right away.
        if (prepared.value) {
            _state.value = AdViewState.Playing
            inroll?.play(findViewById<InstreamAdView>(R.id.instream_ad_view)) ?: run {
                _state.value = AdViewState.Stopped
            }
        } else {
            // Wait until the ad break is prepared, then retry
            prepared.first { it }
            // The gate is true now, so this second call takes the first branch and does not
            // recurse again.
            play(adMsecLeft)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key press is published with its code and event, then default handling still runs.
        _state.value = AdViewState.KeyClicked(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    override fun beginCaching() {
    }

    internal fun createAdData(): AdData {
        // vastUrl carries the serialized params, not a URL, matching getVastURL.
        return AdData(
            vastUrl = params.toString(),
            contentUrl = contentUrl,
            contentType = contentMimetype,
            bannerId = bannerId
        )
    }

    override suspend fun getCreativeBannerId(): String? {
        return ""
    }

    override suspend fun getCreativeMimetype(): String? {
        return this.contentMimetype
    }

    override suspend fun getMeta(): AdMeta? {
        return VastAdMeta(false)
    }

    override suspend fun getAllViews(): List<AdView>? {
        return Collections.singletonList(this)
    }

    override suspend fun getCreativeURL(): String? {
        return this.contentUrl
    }

    override suspend fun getVastURL(): String? {
        return this.params.toString()
    }

    override suspend fun getAdDuration(): Int {
        // The current ad's duration comes from the player and is truncated to Int. It is 0 when
        // there is no player or no current ad.
        val currentAd = instreamAdPlayer?.currentAd ?: return 0
        return instreamAdPlayer?.getAdDuration(currentAd)?.toInt() ?: 0
    }

    override suspend fun getAdRemainingTime(): Int {
        return 0
    }

    override fun release() {
        // Cancelling first stops the scope from taking new launches, so callbacks that arrive
        // during teardown do nothing. Then the listeners are detached and the player is released.
        job.cancel()
        inroll?.setListener(null)
        inroll?.setVideoAdPlaybackListener(null)
        instreamAdPlayer?.release()
    }
}
