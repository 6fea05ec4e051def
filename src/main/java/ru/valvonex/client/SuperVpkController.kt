package ru.valvonex.client

import io.reactivex.rxjava3.core.Observable
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.profit.UserPurchase

abstract class SuperVpkController(aliveRunner: AliveRunner, appStatesGraph: AppStatesGraph) {

    //check whether the current version is using SuperVpk
    var isUsingSuperVpk = false
    var superVpkCommunicationTypes: Array<SuperVpkCommunicationType>? = null

    val skipSvpk = AtomicBoolean(false)

    /** Reports the overlay's rule as read (isOk) or failed, with details of the failure. */
    abstract fun setNotificationRead(
        versionId: Int,
        ruleId: Int,
        details: String?,
        isOk: Boolean
    )

    abstract fun showSuperVpk(targetClass: Class<*>)
    abstract fun showSuperVpkForPlayer(
        contentId: Int,
        params: Map<String, Any>?,
        onFail: (SuperVpkResultType) -> Unit
    )

    /** maxTimeout null means no time limit; onFail hears every outcome but success. */
    abstract fun showSuperVpkWithParams(
        scenarioKey: String?,
        params: Map<String, Any>?,
        subscriptionId: Int?,
        maxTimeout: Duration?,
        needDeviceRequest: Boolean,
        onFail: (SuperVpkResultType) -> Unit
    )

    /**
     * Result overlay after a purchase or activation: onDone runs once the answer is in (or the
     * time is up), and a found overlay is then shown over what onDone opened.
     */
    abstract fun showSvpkResults(
        scenarioKey: String,
        params: Map<String, Any>?,
        needDeviceRequest: Boolean,
        maxTimeoutSeconds: Int,
        purchase: UserPurchase?,
        onDone: () -> Unit
    )

    abstract fun showSuperVpkFromBackground()
    abstract fun showSuperVpkOnStart(callback: (SuperVpkResultType) -> Unit)
    abstract fun showSuperVpkOnAddToFav(contentId: Int, contentType: Int)
    abstract fun showSuperVpkOnFlow(shutter: (SuperVpkResultType) -> Unit)

    /** Overlays of the search screen: once when its page has loaded, and when a query finds nothing. */
    abstract fun showSuperVpkOnStartSearch()
    abstract fun showSuperVpkOnEmptySearch()

    abstract fun startWithAnotherScreen(otherScreenOpener: (Boolean) -> Unit)

    /**
     * Both the starting version info and later version changes feed the same handler, so each
     * emission overwrites both fields. The subscription lives in aliveRunner's disposable.
     */
    init {
        aliveRunner.mAliveDisposable.add(
            Observable.merge<VersionInfo>(
                appStatesGraph.eventsOfTypeWithData(
                    AppStatesGraph.Type.STARTED_VERSION_INFO,
                    StartedVersionInfoEvent::class.java
                ).map { it.second },
                appStatesGraph.eventsOfTypeWithData(
                    AppStatesGraph.Type.APP_VERSION_INFO_CHANGED,
                    AppVersionInfoChangeEvent::class.java
                ).map { it.NewAppVersionInfo.second },
            )
                .subscribe(
                    { versionInfo ->
                        val superVpkcomSupportedOverlays =
                            versionInfo.parameters.com_supported_overlays
                        // True only when com_supported_overlays is non-null and non-empty.
                        val usingSuperVpk =
                            !superVpkcomSupportedOverlays.isNullOrEmpty()

                        isUsingSuperVpk = usingSuperVpk
                        // Stored as received, so it may be null or an empty array while
                        // isUsingSuperVpk is false.
                        superVpkCommunicationTypes = superVpkcomSupportedOverlays
                    }, RxUtils.assertOnError()
                )
        )
    }

    companion object {
        /**
         * Only the first control is checked. It needs a non-blank caption and a non-null action. A
         * null or empty array gives false.
         */
        fun isButtonValid(controls: Array<Control>?): Boolean {
            controls ?: return false
            if (controls.isEmpty()) return false

            val firstControl = controls.first()
            val caption = firstControl.caption
            return !(caption.isNullOrBlank() || firstControl.action == null)
        }
    }

}
