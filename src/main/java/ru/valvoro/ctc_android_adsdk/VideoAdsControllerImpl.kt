/*
 * Plays video ad rolls around a Player's playback. initialize decodes an ad model and turns each
 * mid-roll and content-roll point into a time token that playerPlayed checks. The player's pause,
 * continue, start and end callbacks launch pre-pause, pause, pre and post rolls. Each roll becomes
 * a RollAds that builds ad URLs, checks them through prepareAd, plays them in sequence and may add
 * a promo after an exclusive roll. Only one RollAds is kept in rollAd, and starting a roll cancels
 * the previous one. While ads play, the player is held with setCanPlay(false) and a black loader
 * view covers the inline view, added on the main thread.
 */
package ru.valvoro.ctc_android_adsdk

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.TrackAction
import ru.valvoro.interfaces.Player
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.random.Random
import kotlin.random.nextUInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.sollarex.kodable.core.types.kodablePath
import pro.sollarex.kodable.core.utils.dekode
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.core.delayed
import ru.valvoro.ctc_android_adsdk.adSettings.AdLoadingOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.view.OncePrecise
import ru.valvoro.interfaces.AdControllerListener
import ru.valvoro.interfaces.PlayerListener
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerAdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.BasicRollDescription
import ru.valvoro.models.DomainAdModel
import ru.valvoro.models.HssAdModelKodable
import ru.valvoro.models.RollType
import ru.valvoro.models.SirenAdModelKodable

// Keeps only the track actions that are still pending after processing them at the given time
private fun MutableList<TrackAction>.process(time: Double) {
    retainAll { it.process(time) }
}

internal fun AdController.Companion.defaultAdController(player: Player,adSettings: AdSettings): AdController {
    return VideoAdsControllerImpl(player, adSettings)
}

internal class VideoAdsControllerImpl(
    private val player: Player,
    private var adSettings: AdSettings
) : PlayerListener, AdController {

    private val listeners = MulticastDelegate<AdControllerListener>()
    private var adLoadingOverlay: AdLoadingOverlay? = null

    /**
     * Wires both ways: the controller hears player events, and the player receives
     * AdControllerListener calls such as onAdControllerReady.
     */
    init {
        player.listeners.addDelegate(this)
        listeners.addDelegate(player)
    }

    private var rollAd: RollAds? = null

    /**
     * Drawn once per controller and sent as the pr query parameter on every ad URL, while eid1
     * changes with each roll.
     */
    private val prValue = Random.nextUInt()

    /**
     * Every step is a lazy property, so viewers, their prepare calls and playback are created only
     * when check, playAsync or cancel first touches them.
     */
    private inner class RollAds(
        val urls: List<String>,
        val rollType: RollType,
        val promoUrl: String?,
        val limit: Int,
        val settings: AdSettings
    ) {
        internal val eid1Value = Random.nextUInt()

        var currentViewer: AdViewer? = null

        // Only empty strings are dropped, and indexing happens after filtering, so urls ["a", "",
        // "b"] give viewers for a and b with indices 0 and 1. Each URL gets eid1, pr and then the
        // settings' custom parameters.
        private val viewers by lazy {
            val viewers = urls
                .filter { it.isNotEmpty() }
                .map {
                    Uri.parse(it)
                        .buildUpon()
                        .apply {
                            appendQueryParameter("eid1", eid1Value.toString())
                            appendQueryParameter("pr", prValue.toString())
                            settings.customQueryParams().forEach { (key, value) ->
                                appendQueryParameter(key, value)
                            }
                        }
                        .build()
                        .toString()
                }
                .mapIndexed { roll, url -> Triple(AdViewer(settings, url), roll, url) }
                .delayed
                .map {
                    settings.adLoadingCallback?.invoke(rollType, it.second, it.third)
                    return@map it
                }
            return@lazy viewers
        }

        private val checkers by lazy {
            viewers
                .map { it.first.prepareAd() }
        }

        // Each job prepares its viewer again, plays it and pairs the prepared meta with the play
        // result. A null from playAd fails that job with a NullPointerException.
        private val players by lazy {
            viewers
                .map { (viewer, _) ->
                    currentViewer = viewer
                    return@map GlobalScope.async {
                        val prepared = viewer.prepareAd()
                        val played = viewer.playAd()!!
                        prepared.await() to played.await()
                    }
                }
        }

        val check: Deferred<AdMeta> by lazy {
            checkers.pipeAsync { it is NoBannerAdMeta }
        }

        // Exclusivity is read only from the checked meta and only when it is a VastAdMeta; any
        // other meta counts as not exclusive.
        private val playDeferred by lazy {
            GlobalScope.async {
                val meta = check.await()

                val isExclusive = (meta as? VastAdMeta)?.isExclusive() ?: false

                var rollCounter = 0

                // rollCounter counts only ads with a banner, because NoBannerAdMeta returns true
                // before the increment. With limit 3 and no exclusivity, the first three shown ads
                // give true, true, false. With exclusivity the first shown ad gives false.
                val playDeferred = players.pipeAsync {
                    if (it.first is NoBannerAdMeta) {
                        // Сразу пропускаем рекламу
                        return@pipeAsync true
                    }

                    rollCounter++

                    // Эксклюзивный ролл останавливает цепочку после первого показа,
                    // иначе останавливаемся по достижении лимита
                    !(isExclusive && rollCounter == 1) && rollCounter < limit
                }

                playDeferred.await()

                val finalPromoUrl =
                    if (isExclusive) {
                        promoUrl
                    } else {
                        // промо проигрывается только после эксклюзивного ролла
                        null
                    }

                if (finalPromoUrl == null) {
                    return@async null
                }

                // Ставим последней заглушку
                return@async AdViewer(settings, finalPromoUrl).playAd()?.await()
            }
        }

        // Touching check and playDeferred here creates them if they were still unused.
        fun cancel() {
            check.cancel()
            currentViewer?.cancel()
            playDeferred.cancel()
        }

        fun playAsync(): Deferred<Unit?>? = playDeferred

        fun restoreState() = currentViewer?.restoreAd()
    }

    /**
     * Accepts a String, or a ByteArray decoded as UTF-8; any other type throws
     * UnsupportedOperationException. Tokens are appended, so a second call keeps the earlier
     * points as well.
     */
    override fun initialize(data: Any, path: String?) {
        val model = when (data) {
            is String -> getAdModel(data, path)
            is ByteArray -> getAdModel(String(data), path)
            else -> throw UnsupportedOperationException()
        }

        // One OncePrecise per mid-roll point, whose action launches that point's URLs and promo
        // under the shared mid-roll limit.
        timeTokens += model.midRoll.rollData
            .map { rollDescription ->
                OncePrecise(rollDescription.point, 1.0) {
                    playPointedRoll(
                        RollType.midroll,
                        rollDescription.preparedUrls,
                        rollDescription.promoUrl,
                        model.midRoll.limit
                    )
                }
            }

        timeTokens += model.contentRoll.rollData
            .map { rollDescription ->
                OncePrecise(rollDescription.point, 1.0) {
                    playPointedRoll(
                        RollType.contentroll,
                        rollDescription.preparedUrls,
                        rollDescription.promoUrl,
                        model.contentRoll.limit
                    )
                }
            }

        // Points are reported mid-rolls first, then content rolls. model is stored after this
        // call, so listeners run before the new model is set.
        listeners { onAdControllerReady(this@VideoAdsControllerImpl, model.midRoll.rollData.map { it.point } + model.contentRoll.rollData.map { it.point } ) }

        this.model = model
    }

    /**
     * Tries the Siren format first and, on any exception, decodes the same JSON as Hss. An
     * exception from the Hss decode reaches the caller of initialize.
     */
    private fun getAdModel(jsonString: String, pathSiren: String?) = try {
        SirenAdModelKodable.dekode(jsonString, pathSiren?.kodablePath()).toDomainModel()
    } catch (e: Exception) {
        HssAdModelKodable.dekode(jsonString, pathSiren?.kodablePath()).toDomainModel()
    }


    private val timeTokens = mutableListOf<TrackAction>()
    private var model: DomainAdModel? = null

    override fun playerPlayed(time: Double) {
        timeTokens.process(time)
    }

    /**
     * Before initialize the model is null, so none of the player callbacks plays anything.
     */
    override fun playerWillPause() {
        model?.apply {
            playBasicRoll(RollType.prepauseroll, prePauseRoll, false)
        }
    }

    override fun playerWillContinue() {
        model?.apply {
            playBasicRoll(RollType.pauseroll, pauseRoll, false)
        }
    }

    /**
     * Only the preroll is waitable, so playback stays blocked from before the check until the roll
     * ends.
     */
    override fun playerWillStartPlaying() {
        model?.apply {
            playBasicRoll(RollType.preroll, preRoll, true)
        }
    }

    override fun playerDidEndPlaying() {
        model?.apply {
            playBasicRoll(RollType.postroll, postRoll, false)
        }
    }

    private fun playBasicRoll(rollType: RollType, roll: BasicRollDescription, waitable: Boolean) {
        GlobalScope.launch {
            playRollType(roll.rollData.urls, rollType, roll.rollData.promoUrl, roll.limit, waitable)
        }
    }

    private fun playPointedRoll(rollType: RollType, urls: List<String>, promoUrl: String?, limit: Int) {
        GlobalScope.launch {
            playRollType(urls, rollType, promoUrl, limit, false)
        }
    }

    private suspend fun playRollType(
        roll: List<String>,
        rollType: RollType,
        promoUrl: String?,
        rollLimit: Int,
        waitable: Boolean
    ) {
        // Skips when there is nothing to play. For example, urls ["", " "] with a null promo
        // return here, and so does an empty list, since all is true for it.
        if (promoUrl.isNullOrBlank() && roll.all { it.isBlank() }) {
            return
        }

        val waitableFinal = waitable

        // Holds the player and shows the loader before the check. The finally undoes both whether
        // the roll returns or throws.
        if (waitableFinal) {
            player.setCanPlay(false)
            showLoader()
        }

        try {
            playConcreteRollType(roll, rollType, promoUrl, rollLimit)
        } finally {
            if (waitableFinal) {
                hideLoader()
                player.setCanPlay(true)
            }
        }
    }

    private suspend fun playConcreteRollType(
        roll: List<String>,
        rollType: RollType,
        promoUrl: String?,
        rollLimit: Int
    ) {
        // Cancelling first means a new roll of any type stops the one in progress.
        rollAd?.cancel()

        val ad = RollAds(roll, rollType, promoUrl, rollLimit, adSettings).also { rollAd = it }
        val result = ad.check.await()

        if (result is NoBannerAdMeta) {
            return
        }

        // For a waitable roll the container already exists, so this showLoader returns at once.
        // The hideLoader below then leaves nothing for the finally in playRollType to remove.
        player.setCanPlay(false)
        showLoader()

        // Waits for the promo too, since playDeferred ends only after it. join does not rethrow a
        // failure of the job, so the loader is still hidden afterwards.
        ad.playAsync()?.join()

        hideLoader()
        player.setCanPlay(true)
    }

    override fun refresh() {
        rollAd?.restoreState()
    }

    override fun cancel() {
        rollAd?.cancel()
    }

    /**
     * Non-null exactly while a loader is shown; showLoader and hideLoader use it as their guard.
     */
    private var adRollViewContainer: FrameLayout? = null

    /**
     * The check is repeated on the main thread so that two rolls racing here add only one
     * container. inlineView must be a ViewGroup or the cast throws, and a null context returns
     * without showing anything.
     */
    private suspend fun showLoader() {
        if (adRollViewContainer != null) {
            return
        }

        val root = adSettings.inlineView() as ViewGroup
        val context = root.context ?: return

        withContext(Dispatchers.Main) {
            if (adRollViewContainer != null) {
                return@withContext
            }

            adLoadingOverlay = (adSettings as? VastSettings)?.adLoadingOverlayProducer?.invoke()

            adRollViewContainer = FrameLayout(context).apply {
                setBackgroundColor(Color.BLACK)
            }

            // Without an overlay from VastSettings, the default layout is inflated using root for
            // layout params but not attached to it.
            val constructedView = adLoadingOverlay?.view ?: LayoutInflater
                .from(context)
                .inflate(
                    R.layout.view_loading_v,
                    root,
                    false
                )

            adRollViewContainer?.addView(constructedView)

            root.addView(adRollViewContainer)

            adLoadingOverlay?.startLoadingAnimation()
        }
    }

    private suspend fun hideLoader() {
        if (adRollViewContainer == null) {
            return
        }

        withContext(Dispatchers.Main) {
            (adRollViewContainer?.parent as? ViewGroup)?.removeView(adRollViewContainer)

            adLoadingOverlay?.endLoadingAnimation()
        }

        adRollViewContainer = null
    }


}
