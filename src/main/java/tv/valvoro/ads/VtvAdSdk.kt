/*
 * Turns a list of ad descriptions into a queue of AdViewer objects and plays them one after
 * another inside the given ViewGroup, applying per-creative timeouts, a remaining-time budget and
 * preloading of the next creative. Builder gathers the options and passes them to the private
 * constructor, which builds one ComplexSettings shared by every viewer. The first prepareAd or
 * playAd call starts a single lazily created Deferred that finds the first non-empty viewer and
 * caches its first view. playAd waits for that Deferred, then plays the queue head and removes it
 * after each attempt. Player events reach adViewListener, which starts caching the next creative
 * according to PreloadPolicy, and all of this work runs in one coroutine scope that release
 * cancels.
 */
package tv.valvoro.ads

import android.view.ViewGroup
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.extensions.prepareUrl
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.SlotLengthInterface
import ru.valvoro.models.HttpClientSettings
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdProcessingListener
import tv.valvoro.ads.listeners.AdViewListener
import tv.valvoro.ads.listeners.AdsBlockListener
import tv.valvoro.ads.utils.measureAdLoadingTime

/**
 * The constructor is private, so instances come only from Builder.build; parameters without val or
 * private val are only read while adSettings is built.
 */
class VtvAdSdk private constructor(
    adPosition: Ad.Position,
    val ads: List<Ad>,
    val viewGroup: ViewGroup,
    creativeQuality: CreativeQuality,
    adProcessingListener: AdProcessingListener?,
    private val adsBlockListener: AdsBlockListener?,
    adOverlayTrackingListener: AdOverlayTrackingListener?,
    isTvPlayer: Boolean,
    isMidrollSkippable: Boolean,
    isSoftwareRender: Boolean,
    isUseMultiVast: Boolean,
    val preloadPolicy: PreloadPolicy,
    val timeoutSlotBehaviour: TimeoutSlotBehaviour,
    val timeoutPerCreativeMsec: Long? = null,
    val slotLengthSec: Long? = null,
    userAgent: String,
    private val mustaches: Map<String, String>,
    private val brackets: Map<String, String>,
    private val allowedAdvertDomains: List<String>,
    private val vastViewOverlayProducer: () -> VastViewOverlay?,
    private val onURLClick: (url: String) -> Unit,
    private val adConfirmation: (((Boolean) -> Unit) -> Unit)? = null
) {
    /**
     * Options are public vars that can be set directly or through the chained setters below, each
     * of which returns this.
     */
    class Builder constructor(
        val adPosition: Ad.Position,
        val ads: List<Ad>,
        val viewGroup: ViewGroup
    ) {
        var creativeQuality = CreativeQuality()
        var adProcessingListener: AdProcessingListener? = null
        var adsBlockListener: AdsBlockListener? = null
        var adOverlayTrackingListener: AdOverlayTrackingListener? = null
        var isTvPlayer: Boolean = false
        var isSoftwareRender: Boolean = false
        var isUseMultiVast: Boolean = false
        var isMidrollSkippable: Boolean = true
        var preloadPolicy: PreloadPolicy = PreloadPolicy.AfterEnd
        var timeoutSlotBehaviour: TimeoutSlotBehaviour = TimeoutSlotBehaviour.EndSlot
        var timeoutPerCreativeMsec: Long? = null
        var slotLengthSec: Long? = null
        var userAgent = ""
        var mustaches: Map<String, String> = emptyMap()
        var brackets: Map<String, String> = emptyMap()
        var allowedAdvertDomains: List<String> = emptyList()
        /**
         * Defaults to null; build wraps it in a lambda that then yields null, so adSettings always
         * gets a non-null producer.
         */
        var vastViewOverlayProducer: (() -> VastViewOverlay?)? = null
        var onURLClick: (url: String) -> Unit = {}
        var adConfirmation: (((Boolean) -> Unit) -> Unit)? = null

        /**
         * This returns Unit, unlike the other setters, so it ends a chain. Arguments go to
         * CreativeQuality positionally in the order width, bandwidth, height, and any left out
         * stay null.
         */
        fun setMaxCreativeQuality(height: Int? = null, width: Int? = null, bandwidth: Int? = null) {
            creativeQuality = CreativeQuality(width, bandwidth, height)
        }

        fun setAdProcessingListener(listener: AdProcessingListener?) = this.apply { adProcessingListener = listener }
        fun setAdsBlockListener(listener: AdsBlockListener?) = this.apply { adsBlockListener = listener }
        fun setAdOverlayTrackingListener(listener: AdOverlayTrackingListener?) = this.apply { adOverlayTrackingListener = listener }
        fun isTvPlayer(isTv: Boolean) = this.apply { isTvPlayer = isTv }
        fun isSoftwareRender(isSoft: Boolean) = this.apply { isSoftwareRender = isSoft }
        fun isUseMultiVast(isMulti: Boolean) = this.apply { isUseMultiVast = isMulti }
        fun isMidrollSkippable(skippable: Boolean) = this.apply { isMidrollSkippable = skippable }
        fun setPreloadPolicy(policy: PreloadPolicy) = this.apply { preloadPolicy = policy }
        fun setTimeoutSlotBehaviour(behaviour: TimeoutSlotBehaviour) = this.apply { timeoutSlotBehaviour = behaviour }
        fun setTimeoutPerCreativeMsec(timeMsec: Long) = this.apply { timeoutPerCreativeMsec = timeMsec }
        fun setSlotLength(lengthSec: Long) = this.apply { slotLengthSec = lengthSec }
        fun setUserAgent(agent: String) = this.apply { userAgent = agent }
        fun setMustaches(map: Map<String, String>) = this.apply { mustaches = map }
        fun setBrackets(map: Map<String, String>) = this.apply { brackets = map }
        fun setAllowedAdvertDomains(list: List<String>) = this.apply { allowedAdvertDomains = list }
        fun setVastViewOverlayProducer(producer: () -> VastViewOverlay?) = this.apply { vastViewOverlayProducer = producer }
        fun setOnURLClick(listener: (String) -> Unit) = this.apply { onURLClick = listener }
        fun setAdConfirmation(confirmation: ((Boolean) -> Unit) -> Unit) = this.apply { adConfirmation = confirmation }

        /**
         * Each call makes a new, independent SDK instance from the Builder's current values.
         */
        fun build(): VtvAdSdk = VtvAdSdk(
            adPosition = adPosition,
            ads = ads,
            viewGroup = viewGroup,
            creativeQuality = creativeQuality,
            adProcessingListener = adProcessingListener,
            adsBlockListener = adsBlockListener,
            adOverlayTrackingListener = adOverlayTrackingListener,
            isTvPlayer = isTvPlayer,
            isMidrollSkippable = isMidrollSkippable,
            isSoftwareRender = isSoftwareRender,
            isUseMultiVast = isUseMultiVast,
            preloadPolicy = preloadPolicy,
            timeoutSlotBehaviour = timeoutSlotBehaviour,
            timeoutPerCreativeMsec = timeoutPerCreativeMsec,
            slotLengthSec = slotLengthSec,
            userAgent = userAgent,
            mustaches = mustaches,
            brackets = brackets,
            allowedAdvertDomains = allowedAdvertDomains,
            vastViewOverlayProducer = { vastViewOverlayProducer?.invoke() },
            onURLClick = onURLClick,
            adConfirmation = adConfirmation
        )
    }

    /**
     * Read only in playAd's when. With NextLoad, a per-creative timeout clears the view and the
     * loop moves on to the next viewer. EndSlot does the same on timeout, and it also clears the
     * whole queue when the prepared ad's duration exceeds the remaining time.
     */
    sealed class TimeoutSlotBehaviour {
        object NextLoad : TimeoutSlotBehaviour() // Если в течении некоторого таймаута не удалось просмотреть самый первый креатив в слоте, то загрузить звсестись следующий

        object EndSlot : TimeoutSlotBehaviour() // Если у слота вышло время, то нафиг все остальное рекламные сервисы, переходим к контенту
    }

    /**
     * Read only by adViewListener. AfterEnd has no quartile trigger, so for it caching starts only
     * on finish, error or timeout.
     */
    sealed class PreloadPolicy {
        object AfterEnd : PreloadPolicy() // После окончания проигрывания рекламы, начинаем кеширование следующей
        object FirstQuartile : PreloadPolicy() // На первой четверти проигрывания начинаем кеширование рекламы, по окончанию проигрывания сразу начинаем показ следующего
        object SecondQuartile : PreloadPolicy() // На второй четверти проигрывания начинаем кеширование рекламы, по окончанию проигрывания сразу начинаем показ следующего
        object ThirdQuartile : PreloadPolicy() // На третей четверти проигрывания начинаем кеширование рекламы, по окончанию проигрывания сразу начинаем показ следующего
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings. Once
     * release cancels the scope, later launches from playAd, prepareAd or stopAd do not run their
     * bodies.
     */
    private val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    }

    /**
     * One settings object shared by every AdViewer in the queue. inlineView and activityContext
     * are lambdas, so each call reads viewGroup again.
     */
    private val adSettings = ComplexSettings(
        inlineView = { viewGroup },
        activityContext = { viewGroup.context },
        isTvPlayer = isTvPlayer,
        showUrlHandler = onURLClick,
        vastProcessingListener = adProcessingListener,
        vastTrackingListener = adOverlayTrackingListener,
        adsBlockListener = adsBlockListener,
        httpClientSettings = HttpClientSettings(false, userAgent, allowedAdvertDomains),
        isMultiVastProcessing = isUseMultiVast,
        isAdSkippable = isMidrollSkippable,
        vastViewOverlayProducer = vastViewOverlayProducer,
        adShowConfirmation = adConfirmation,
        valuesForMustaches = mustaches,
        valuesForBrackets = brackets,
        isSoftwareRender = isSoftwareRender,
        creativeQuality = creativeQuality,
        adProcessingListener = adProcessingListener,
        slotLengthInterface = object : SlotLengthInterface {
            // Remaining slot budget in seconds. It stays null when no slot length was set; then
            // the current length reports null and updates are ignored.
            private val freeTimeAdCounterSec: AtomicLong? = slotLengthSec?.let { AtomicLong(it) }

            // Negative totals are reported as 0. For example, a 30 s slot after updates of 20 and
            // 15 stores -5 and reports 0.
            override fun getCurrentSlotLengthSec(): Long? = freeTimeAdCounterSec?.get()?.coerceAtLeast(0)

            override fun updateSlotLength(lengthSec: Long) {
                freeTimeAdCounterSec?.addAndGet(-lengthSec)
            }
        }
    )

    /**
     * Queue order follows ads. Vast entries get their URL with placeholders filled from mustaches
     * and brackets. Yandex entries get page id, category and mustaches. Any other Ad kind is
     * dropped.
     */
    private val adQueue = AdQueue(ads.mapNotNullTo(LinkedList<AdViewer>()) { ad ->
        when (ad) {
            is Ad.Vast -> AdViewer(
                adSettings,
                ad.vastUrl.prepareUrl(mustaches, brackets)
            )
            is Ad.Yandex -> AdViewer(
                adSettings,
                ad.yandexAdsNetworkPageId,
                ad.yandexAdsNetworkCategory,
                mustaches
            )
            else -> null
        }
    })

    /**
     * The list head is the viewer being prepared or played, and every removal in this class takes
     * the head. currentAd is null once the list is empty.
     */
    class AdQueue(val adViews: LinkedList<AdViewer>) {
        val currentAd: AdViewer?
            get() = adViews.firstOrNull()
    }

    /**
     * lazy makes this Deferred the same object for prepareAd and playAd, so its body runs at most
     * once. It prepares heads in turn until one is not empty, dropping the empty ones. With [A
     * empty, B filled], A is removed and B becomes current.
     */
    private val prepareAdDelegate = lazy { coroutineScope.async(Dispatchers.Main) {
        // Если в списке адвьюх есть адвьюхи, готовим первую и запускаем кеш первого вьюга
        while (adQueue.adViews.isNotEmpty()) {
            adQueue.currentAd?.prepareAd()
            if (adQueue.currentAd?.isEmpty()?.not() == true) break
            if (adQueue.adViews.size > 0) adQueue.adViews.removeFirst()
        }
        // Only the first view is cached here; later views and the next viewer are cached by
        // preloadNextCreative.
        adQueue.currentAd?.getAllViews()?.firstOrNull()?.beginCaching() // Кеширование креативов
        onAdPrepared()
    } }

    /**
     * Attached to the current viewer in playAd and to the next viewer in preloadNextCreative.
     */
    private val adViewListener = object: AdViewListener() {
        override fun onAdStart(view: AdView) { }

        override fun onAdFirstQuartile(view: AdView) {
            // Each quartile handler acts only when the policy matches its own quartile.
            if (preloadPolicy != PreloadPolicy.FirstQuartile) return
            coroutineScope.launch { preloadNextCreative(view) }
        }

        override fun onAdMidpoint(view: AdView) {
            if (preloadPolicy != PreloadPolicy.SecondQuartile) return
            coroutineScope.launch { preloadNextCreative(view) }
        }

        override fun onAdThirdQuartile(view: AdView) {
            if (preloadPolicy != PreloadPolicy.ThirdQuartile) return
            coroutineScope.launch { preloadNextCreative(view) }
        }

        // These three preload whatever the policy is. Under a quartile policy, preloadNextCreative
        // can therefore run twice for the same view.
        override fun onAdFinished(view: AdView) { coroutineScope.launch { preloadNextCreative(view) } }
        override fun onAdError(view: AdView) { coroutineScope.launch { preloadNextCreative(view) } }
        override fun onAdTimeout(view: AdView) { coroutineScope.launch { preloadNextCreative(view) } }
    }

    /**
     * Success means a current viewer exists and isEmpty returned false. A listener exception is
     * printed and swallowed, so the prepare Deferred still completes.
     */
    private suspend fun onAdPrepared() {
        try {
            adSettings.adsBlockListener?.onAdPrepared(isSuccess = adQueue.currentAd?.isEmpty()?.not() == true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the reporting view is inside the current viewer and is not its last view, the following
     * view is cached. Otherwise, the second viewer in the queue is prepared and its first view
     * cached. With views [v0, v1, v2], an event from v1 caches v2, and an event from v2 prepares
     * adViews[1].
     */
    private suspend fun preloadNextCreative(view: AdView) {
        try {
            val allViews = adQueue.currentAd?.getAllViews() ?: return
            val currentCreativeIndex = allViews.indexOf(view)
            if (currentCreativeIndex != -1 && currentCreativeIndex != allViews.size - 1) {
                val nextCreative = allViews.getOrNull(currentCreativeIndex + 1)
                nextCreative?.beginCaching()
            } else {
                // Index 1 because the head is still the playing viewer until playAd removes it;
                // with no second viewer nothing happens.
                val nextAd = adQueue.adViews.getOrNull(1) ?: return
                nextAd.adViewListeners = adViewListener
                nextAd.prepareAd()
                nextAd.getAllViews()?.firstOrNull()?.beginCaching()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These four getters read from the current head and give null when the queue is empty.
     */
    suspend fun getBannerId(): String? = adQueue.currentAd?.getBannerId()

    suspend fun getCreativeMimetype(): String? = adQueue.currentAd?.getCreativeMimetype()

    suspend fun getCreativeURL(): String? = adQueue.currentAd?.getCreativeURL()

    suspend fun getVastURL(): String? = adQueue.currentAd?.getVastURL()

    /**
     * A null adTimeLeftMsec means no limit (Long.MAX_VALUE). Each loop pass handles the head
     * viewer, removes it, and subtracts the measured pass value from the remaining time.
     */
    fun playAd(adTimeLeftMsec: Long?) {
        coroutineScope.launch(Dispatchers.Main) {
            try {
                try {
                    // ждем инициализации рекламы
                    prepareAdDelegate.value.await()
                    // The block-started callback fires only after preparation. The outer finally
                    // calls onAdsBlockCompleted however the loop ends, including when it throws.
                    adsBlockListener?.onAdsBlockStarted()
                    var adTimeLeft = adTimeLeftMsec ?: Long.MAX_VALUE
                    // Если в списке адвьюх есть адвьюхи, пытаемся показать первую
                    while (adQueue.adViews.isNotEmpty()) {
                        // На вход корутина получает (опционально) таймаут вьюхи, по исчерпанию таймаута останавливаем проигрывание и запускаем проигрывание следующего рекламного слота, если он есть, если нет запускаем обычный бизнес
                        val slotDuration = measureAdLoadingTime {
                            // Set before playing so that quartile and end events from this viewer
                            // drive preloading.
                            adQueue.currentAd?.adViewListeners = adViewListener
                            // Only a strictly negative budget stops the slot; exactly 0 still
                            // tries the next viewer. Returning here also skips the removeFirst
                            // below.
                            if (adTimeLeft < 0) {
                                adQueue.adViews.clear()
                                return@measureAdLoadingTime
                            }

                            when (timeoutSlotBehaviour) {
                                TimeoutSlotBehaviour.NextLoad -> {
                                    // The result is null when the timeout fires, or when the block
                                    // itself yields null, for example with no current viewer. A
                                    // null timeoutPerCreativeMsec leaves the timeout unlimited.
                                    val isSuccess = withTimeoutOrNull(timeoutPerCreativeMsec ?: Long.MAX_VALUE) {
                                        adQueue.currentAd?.prepareAd()
                                        adQueue.currentAd?.playAd(adTimeLeft)
                                    }
                                    if (isSuccess == null) {
                                        withContext(Dispatchers.Main) {
                                            // Cleanup for this viewer only; the head is then
                                            // removed and the loop continues with the next viewer.
                                            adSettings.inlineView().removeAllViews()
                                        }
                                    }
                                }
                                TimeoutSlotBehaviour.EndSlot -> {
                                    // Typed as Unit so the result is null only on timeout. A
                                    // missing duration counts as 0 and always fits. With
                                    // adTimeLeft 10000 and a duration of 15000, the queue is
                                    // cleared and nothing more plays.
                                    val isSuccess = withTimeoutOrNull<Unit>(timeoutPerCreativeMsec ?: Long.MAX_VALUE) {
                                        adQueue.currentAd?.prepareAd()
                                        val adDuration = adQueue.currentAd?.getAdDuration() ?: 0
                                        if (adDuration > adTimeLeft) {
                                            adQueue.adViews.clear()
                                            return@withTimeoutOrNull
                                        }
                                        adQueue.currentAd?.playAd(adTimeLeft)
                                    }
                                    if (isSuccess == null) {
                                        withContext(Dispatchers.Main) {
                                            adSettings.inlineView().removeAllViews()
                                        }
                                    }
                                }
                            }
                            // Guarded because the queue may have been cleared earlier in this
                            // pass.
                            if (adQueue.adViews.size > 0) adQueue.adViews.removeFirst()
                        }
                        // With 30000 left and a measured value of 12000, 18000 remains for the
                        // next viewer.
                        adTimeLeft -= slotDuration
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                adsBlockListener?.onAdsBlockCompleted()
            }
        }
    }

    /**
     * Starts preparation ahead of playAd. The async body still runs on Main as it was declared,
     * and repeated calls just await the same Deferred.
     */
    fun prepareAd() {
        coroutineScope.launch(Dispatchers.IO) {
            prepareAdDelegate.value.await()
        }
    }

    /**
     * Runs inside the scope it cancels, after the queue and views are cleared. Cancelling also
     * cancels the prepare Deferred and any running playAd loop.
     */
    fun release() {
        coroutineScope.launch(Dispatchers.Main) {
            adQueue.adViews.clear()
            adSettings.inlineView().removeAllViews()
            coroutineScope.cancel()
        }
    }

    /**
     * Stops every viewer still in the queue, not only the head, and leaves the queue unchanged.
     */
    fun stopAd() {
        coroutineScope.launch(Dispatchers.Main) {
            adQueue.adViews.forEach { it.stopAd() }
        }
    }
}
