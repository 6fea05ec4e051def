/*
 * Discovers nearby TVs over two channels, Chromecast routes reported by MediaRouter and DIAL
 * devices reported by DialSdkHelper, merges them into one list and connects to a chosen device to
 * send it an easy-auth token as JSON. startDiscovery resets the shared state, registers the
 * listeners and posts timed runnables on the main-thread handler: a Samsung search stop and
 * restart, a periodic DIAL restart, and a stop of the whole search after 30 seconds. Listener
 * callbacks fill mDevices and dialDevicesAccumulated, and every list change posts a one-second
 * debounced update event. Connection results, messages and search stops reach subscribers through
 * PublishSubjects, and clear removes every listener and pending runnable.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import android.app.Activity
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CredentialsData
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.auth.UserController
import ru.valvonex.constants.AppConfiguration.FeatureToggles.Toggle.DIAL_CROSSPLATFORM_AUTH
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapping.Jsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.cast.CastDeviceData
import ru.valvonex.models.cast.CastMessageFromMobile
import ru.valvonex.player.cast.RemoteDevice
import ru.valvonex.player.cast.RemoteDeviceController
import ru.valvonex.utils.ThreadUtils

/**
 * Only one instance exists per injection scope, so its discovery state and pending handler
 * runnables are shared by every caller. It holds an Activity reference for the lifetime of that
 * scope.
 */
@Singleton
class CastControllerImpl @Inject constructor(
        private val castUiSdkHelper: CastUiSdkHelper,
        private val dialSdkHelper: DialSdkHelper,
        private val castMessageController: CastMessageController,
        private val userController: UserController,
        private val activity: Activity,
        private val versionInfoProvider: VersionInfoProvider.Runner
) : CastController {

    /**
     * Last token passed to connectToDevice or to either send method. castMessageRetry resends it,
     * and startDiscovery sets it back to null.
     */
    @Volatile
    private var crossPlatformSavedToken: String? = null
    /**
     * Set on each successful connection. Both send methods read it to choose the DIAL channel or
     * the cast message channel.
     */
    private val isDial = AtomicBoolean(false)
    /**
     * Set only when the 30-second search ends with at least one device found. While it is true,
     * the devices getter adds a stub entry.
     */
    private val isNotTheOneTvVisible = AtomicBoolean(false)
    /**
     * Created on first use because MediaRouter needs the activity as its context.
     */
    private val mediaRouter: MediaRouter by lazy { MediaRouter.getInstance(activity) }

    //Эмитит событие при обновлении списка устройств (true - список изменился, false - поиск завершён)
    private val castDevicesUpdatedSubject = PublishSubject.create<Boolean>()
    //Эмитит событие при невозможности соединиться с устройством (bool не используется)
    private val castConnectionFailedSubject = PublishSubject.create<Boolean>()
    //Эмитит событие при разрыве соединения с виджетом (bool не используется)
    private val castDisconnectSubject = PublishSubject.create<Boolean>()
    //Эмитит событие при удачном соединении с одним из найденных устройств
    private val connectedToDeviceSubject = PublishSubject.create<Byte>()
    //Эмитит событие при получении сообщения от виджета
    private val messageReceiverSubject = PublishSubject.create<String>()
    //Эмитит событие при остановке поиска устройств
    private val stopSearchSubject = PublishSubject.create<Boolean>()
    ///Список хромкаст устройств
    private val mDevices = hashMapOf<InetAddress, Pair<CastDevice, MediaRouter.RouteInfo>>()
    //Кэш списка DIAL устройств
    @Volatile private var dialDevices = arrayOf<CastDeviceData>()
    //Данные Dial устройств включая те, что мы потеряли из кэша
    private val dialDevicesAccumulated = mutableMapOf<String, CastDeviceData>()

    /**
     * Restart period for DIAL discovery, filled by startDiscovery from a parameter given in
     * seconds, so a value of 15 gives 15000 ms. At 0, discovery is never restarted periodically.
     */
    private var dialRestartIntervalMs: Long = 0
    /**
     * Every timer in this class is posted to and removed from this handler. Removing a runnable
     * before posting it again keeps only one copy pending.
     */
    private val handler = ThreadUtils.getMainThreadHandler()
    //Периодически перезапускаем поиск DIAL устройств
    private val dialRestartSearchRunnable = object : Runnable {
        // Restarts DIAL discovery and schedules itself again with the current interval. If the
        // toggle is off, the chain ends and the runnable is not posted again.
        override fun run() {
            if (DIAL_CROSSPLATFORM_AUTH.isOn) {
                dialSdkHelper.stopDialDiscovery()
                dialSdkHelper.startDialDiscovery()
                if (dialRestartIntervalMs > 0) {
                    handler.postDelayed(this, dialRestartIntervalMs)
                }
            }
        }
    }

    /**
     * после 30-ти секундного интервала поиска
     * рассылки на устройства Chromecast и DIAL прекращаются
     */
    private val dialStopSearchAfter30SecRunnable = Runnable {
        // All pending timers are cancelled first, so no debounced update or auth retry can fire
        // after the final event below.
        handler.removeCallbacks(dialRestartSearchRunnable)
        handler.removeCallbacks(devicesChangedTimer)
        handler.removeCallbacks(castMessageRetry)
        handler.removeCallbacks(castConnectionFailedTimer)
        if (DIAL_CROSSPLATFORM_AUTH.isOn) {
            stopSearchSubject.onNext(true)
            dialSdkHelper.stopDialDiscovery()
            dialSdkHelper.removeDialListener(dialDevicesListener)
        }
        // Clears the launch credentials by setting an empty CredentialsData, so a later cast
        // launch does not carry the token.
        CastContext.getSharedInstance()?.let {
            it.setLaunchCredentialsData(CredentialsData.Builder().build())
        }
        mediaRouter.removeCallback(mediaRouterCallback)
        // Read by the devices getter, which adds a stub entry when any device was found during
        // this search.
        isNotTheOneTvVisible.set(mDevices.isNotEmpty() || dialDevices.isNotEmpty())
        // false tells subscribers that the search is over, as opposed to the true that
        // devicesChangedTimer emits.
        castDevicesUpdatedSubject.onNext(false)
    }

    //При обновлении списка устройств от MediaRouter эмитим ивент через небольшую паузу
    private val devicesChangedTimer = Runnable {
        castDevicesUpdatedSubject.onNext(true)
    }
    private val castConnectionFailedTimer = Runnable {
        castConnectionFailedSubject.onNext(true)
    }
    //При запросе на соединение с chromecast таймер запускает автоматический повтор сообщения
    private val castMessageRetry = Runnable {
        // Resends the easy-auth message once with the saved token. It does nothing if the token is
        // null, and it does not post itself again.
        crossPlatformSavedToken?.let { sendMessageForEasyAuth(it) }
    }
    /**
     * Posted by startDiscovery at 3 seconds, with the start runnable at 4 seconds, so the Samsung
     * search is stopped and started again once, one second later.
     */
    private val dialSamsungSearchStopRunnable = Runnable {
        dialSdkHelper.stopSamsungDiscovery()
    }
    private val dialSamsungSearchStartRunnable = Runnable {
        dialSdkHelper.startSamsungDiscovery()
    }

    /**
     * Receives the full DIAL list on each update, removes duplicates and merges the result into
     * the cache that outlives individual updates.
     */
    private val dialDevicesListener = object: DialSdkHelper.DialItemsUpdateListener {
        override fun onDevicesListUpdated(dialDevices: Array<CastDeviceData?>?) {
            /** запущен 1-секундный таймер. После его окончания посылается событие */
            handler.removeCallbacks(devicesChangedTimer)
            // Each update pushes the event back by one second, so a burst of updates gives a
            // single event one second after the last one.
            handler.postDelayed(devicesChangedTimer, 1000L)
            // Entries without both a model name and a brand are dropped before any deduplication.
            val newList =  dialDevices.orEmpty().asSequence().filterNotNull()
                  .filter { !it.modelName.isNullOrEmpty() && !it.brand.isNullOrEmpty() }
                  .toList()
            val dialIps = mutableSetOf<String?>()
            val deviceIds = mutableSetOf<String?>()
            //INFO: Иногда по разным адресам приходит одно и тоже устройство
            val filteredDevices = mutableListOf<CastDeviceData>()
            newList.forEach {
                val deviceId = it.deviceId
                // The first entry wins: a later entry is skipped if its dialIp or its deviceId was
                // already seen. A null value is stored in the set like any other value, so only
                // the first of several entries with a null dialIp is kept.
                if (!dialIps.contains(it.dialIp) && !deviceIds.contains(deviceId)) {
                    dialIps.add(it.dialIp)
                    deviceIds.add(deviceId)
                    filteredDevices.add(it)
                }
            }
            for (item in filteredDevices) {
                // The icon is chosen from the device name alone. A missing name becomes an empty
                // string and falls through to the default icon.
                item.icon = iconForModel(item.deviceName ?: "")
            }
            //При каждом обновлении списка устройств добавляем их в кэш.
            //Ключ - dialIP, а если его нет - deviceId, имя устройства или toString()
            for (item in filteredDevices) {
                val key = item.dialIp ?: item.deviceId ?: item.deviceName ?: item.toString()
                dialDevicesAccumulated[key] = item
            }

            // The volatile array is replaced whole rather than changed in place, so the devices
            // getter always reads a complete snapshot.
            this@CastControllerImpl.dialDevices = dialDevicesAccumulated.values.toTypedArray()
        }
    }

    /**
     * Handles connection events from castUiSdkHelper. It is registered in startDiscovery and
     * removed in clear.
     */
    private val deviceEventsListener = object : RemoteDeviceController.OnDeviceEventsListener {

        override fun onDeviceConnected() {
            // The kind of the connected device, DIAL or Android TV app or neither, decides the
            // code emitted below.
            val device: RemoteDevice? = RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice()
            L.d("cast_sender_mobile: cast device connected - $device")
            mediaRouter.removeCallback(mediaRouterCallback)
            handler.removeCallbacks(castConnectionFailedTimer)
            dialSdkHelper.stopDialDiscovery()
            dialSdkHelper.removeDialListener(dialDevicesListener)
            handler.removeCallbacks(dialRestartSearchRunnable)
            handler.removeCallbacks(dialStopSearchAfter30SecRunnable)
            handler.removeCallbacks(devicesChangedTimer)
            // The byte codes sent to subscribers: 2 for a DIAL device, 0 for a device running the
            // TV app, 1 for any other device.
            when {
                device?.isDial == true -> {
                    isDial.set(true)
                    connectedToDeviceSubject.onNext(2)
                }
                device?.isAtvApp == true -> {
                    isDial.set(false)
                    handler.removeCallbacks(castMessageRetry)
                    // The auth message is resent once, 3 seconds after connecting, in case the TV
                    // app was not yet listening when the first message was sent.
                    handler.postDelayed(castMessageRetry, 3000L)
                    connectedToDeviceSubject.onNext(0)
                }
                else -> {
                    isDial.set(false)
                    connectedToDeviceSubject.onNext(1)
                }
            }
        }

        override fun onDeviceDisconnected(device: RemoteDevice?) {
            L.d("cast_sender_mobile: cast device disconnected - $device")
            // A disconnect is also reported as a connection failure, so subscribers of either
            // stream are notified.
            castConnectionFailedSubject.onNext(true)
            castDisconnectSubject.onNext(true)
        }

        // This is not part of the listener interface, so only code that calls it directly can
        // reach it. It emits code 1, the same code as a plain cast connection.
        fun onDialDeviceConnectedError(message: String?) {
            L.e("cast_sender_mobile: $message")
            mediaRouter.removeCallback(mediaRouterCallback)
            handler.removeCallbacks(castConnectionFailedTimer)
            dialSdkHelper.stopDialDiscovery()
            dialSdkHelper.removeDialListener(dialDevicesListener)
            handler.removeCallbacks(devicesChangedTimer)
            connectedToDeviceSubject.onNext(1)
        }

        override fun onDeviceConnectedError() {
            L.e("cast_sender_mobile: connection error")
            castConnectionFailedSubject.onNext(true)
        }

        override fun onDeviceUnavailable() {
        }

        override fun onDeviceAvailable() {
        }
    }

    /**
     * Forwards each raw message from the connected device to the easy-auth stream without parsing
     * it.
     */
    private val messageReceiveListener = MessageReceivedListener { message ->
        messageReceiverSubject.onNext(message)
    }
    /**
     * Keeps mDevices in step with MediaRouter, keyed by device IP address. Routes whose extras
     * hold no CastDevice are ignored.
     */
    private val mediaRouterCallback = object : MediaRouter.Callback() {

        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            CastDevice.getFromBundle(route.extras)?.let {
                val deviceIp = it.inetAddress
                // A route with an IP that is already known neither replaces the entry nor
                // schedules an update event.
                if (!mDevices.containsKey(deviceIp)) {
                    mDevices[deviceIp] = it to route
                    with(handler) {
                        removeCallbacks(devicesChangedTimer)
                        postDelayed(devicesChangedTimer, 1000L)
                    }
                }
            }
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            CastDevice.getFromBundle(route.extras)?.let {
                val deviceKey = it.inetAddress
                mDevices.remove(deviceKey)
                with(handler) {
                    removeCallbacks(devicesChangedTimer)
                    postDelayed(devicesChangedTimer, 1000L)
                }
            }
        }

        // Replaces the stored entry without scheduling an update event.
        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            CastDevice.getFromBundle(route.extras)?.let {
                val deviceKey = it.inetAddress
                mDevices[deviceKey] = it to route
            }
        }

    }

    /**
     * Returns the icon for the first brand found in the string, ignoring case, in the order
     * listed. For example, a string containing both "philips" and "lg" gets the LG icon, because
     * "lg" is checked first.
     */
    private fun iconForModel(model: String) = when {
        model.contains("bravia", true) -> SoleaTypedItem.tv_bravia.nameAndSize
        model.contains("hisense", true) -> SoleaTypedItem.tv_hisense.nameAndSize
        model.contains("haier", true) -> SoleaTypedItem.tv_haier.nameAndSize
        model.contains("huawei", true) -> SoleaTypedItem.tv_huawei.nameAndSize
        model.contains("lg", true) -> SoleaTypedItem.tv_lg.nameAndSize
        model.contains("philips", true) -> SoleaTypedItem.tv_philips.nameAndSize
        model.contains("samsung", true) -> SoleaTypedItem.tv_samsung.nameAndSize
        model.contains("tcl", true) -> SoleaTypedItem.tv_tcl.nameAndSize
        model.contains("toshiba", true) -> SoleaTypedItem.tv_toshiba.nameAndSize
        model.contains("xiaomi", true) -> SoleaTypedItem.tv_xiaomi.nameAndSize
        else -> SoleaTypedItem.tvPlus_16.nameAndSize
    }

    /**
     * Unlike the 30-second stop, this also empties both device caches and unregisters the
     * connection listener, so a later startDiscovery starts from nothing.
     */
    override fun clear() {
        CastContext.getSharedInstance()?.let {
            it.setLaunchCredentialsData(CredentialsData.Builder().build())
        }
        mediaRouter.removeCallback(mediaRouterCallback)
        castUiSdkHelper.removeOnDeviceEventsListener(deviceEventsListener)
        dialDevicesAccumulated.clear()
        dialDevices = arrayOf()
        mDevices.clear()
        handler.removeCallbacks(dialRestartSearchRunnable)
        handler.removeCallbacks(dialStopSearchAfter30SecRunnable)
        handler.removeCallbacks(devicesChangedTimer)
        handler.removeCallbacks(castMessageRetry)
        handler.removeCallbacks(castConnectionFailedTimer)
        handler.removeCallbacks(dialSamsungSearchStopRunnable)
        handler.removeCallbacks(dialSamsungSearchStartRunnable)
        dialSdkHelper.stopDialDiscovery()
        dialSdkHelper.removeDialListener(dialDevicesListener)
    }

    /**
     * endSession and the work below are both posted to the UI thread, the first one earlier, so
     * the old session is ended before the new connection starts.
     */
    override fun connectToDevice(device: CastDeviceData, token: String) {
        endSession()
        crossPlatformSavedToken = token
        ThreadUtils.runOnUiThread {
            when (device.isDial) {
                true -> {
                    // With the DIAL toggle off, a DIAL device is silently not connected, but the
                    // token stays saved.
                    if (!DIAL_CROSSPLATFORM_AUTH.isOn) return@runOnUiThread
                    dialSdkHelper.connectToDevice(device.dialLocation,
                            "youtube",
                            device.deviceId,
                            device.deviceName)
                }
                false -> {
                    // The device is found by deviceId among the Chromecast routes still cached. If
                    // it is not there, nothing is connected.
                    val castDevice = mDevices.values
                            .firstOrNull { it.first.deviceId == device.deviceId }
                            ?.first ?: return@runOnUiThread

                    val credentialsData = CredentialsData.Builder()
                            .setCredentials(token).build()

                    CastContext.getSharedInstance()?.let {
                        it.setLaunchCredentialsData(credentialsData)
                    }

                    // Clears any selected route before castUiSdkHelper connects, once the launch
                    // credentials carry the new token.
                    mediaRouter.unselect(0)
                    castUiSdkHelper.connectToDevice(device.deviceName, castDevice, token)
                }
            }
        }
    }

    /**
     * Builds a new array on each read. It holds the Chromecast entries, then the DIAL entries,
     * then optionally one stub entry.
     */
    override val devices: Array<CastDeviceData> get() {
        val deviceDataList = mDevices.values.map {
            CastDeviceData().apply {
                deviceName = it.first.friendlyName
                deviceId = it.first.deviceId
                modelName = it.first.modelName
                // For Chromecast devices, the friendly name and the model name are joined before
                // the brand lookup.
                icon = iconForModel((deviceName ?: "") + modelName)
            }
        }.toTypedArray()

        // Read once, so the filter and the result below use the same snapshot.
        val dialDevices = this.dialDevices
        val dialDeviceNamesLowerCase =
              dialDevices.mapNotNull { it.deviceName?.lowercase(Locale.ROOT) }

        val filteredDevicesSRC: List<CastDeviceData> = deviceDataList
              .filter { deviceData ->
                  val targetDeviceNameLowerCase = deviceData.deviceName?.lowercase(Locale.ROOT)
                          ?: ""
                  // A Chromecast entry is dropped if any DIAL name contains its name, ignoring
                  // case. For example, "Living Room" is hidden by a DIAL device named "[TV] Living
                  // Room". Entries with no name are always kept.
                  targetDeviceNameLowerCase.isEmpty() ||
                          dialDeviceNamesLowerCase.none { it.contains(targetDeviceNameLowerCase) }
              }
        var result = filteredDevicesSRC + dialDevices

        // The stub entry carries only isStub, so readers must check isStub before using its name
        // or ID.
        if(isNotTheOneTvVisible.get()) {
            val displayedTV = CastDeviceData().apply {
                isStub = true
            }
            result += displayedTV
        }
        return result.toTypedArray()
    }

    /**
     * Every stream is a PublishSubject that delivers on the computation scheduler. A subscriber
     * receives only events emitted after it subscribed, and on a different thread from the one
     * that emitted them.
     */
    override fun getDeviceConnectedObservable(): Observable<Byte> {
        return connectedToDeviceSubject.observeOn(RxUtils.COMPUTATION_SCHEDULER)
    }

    override fun getDeviceUpdatedObservable(): Observable<Boolean> {
        return castDevicesUpdatedSubject.observeOn(RxUtils.COMPUTATION_SCHEDULER)
    }

    override fun getCastConnectionFailerObservable(): Observable<Boolean> {
        return castConnectionFailedSubject.observeOn(RxUtils.COMPUTATION_SCHEDULER)
    }

    override fun getCastDisconnectObservable(): Observable<Boolean> {
        return castDisconnectSubject.observeOn(RxUtils.COMPUTATION_SCHEDULER)
    }

    override fun easyAuthObservable(): Observable<String> {
        return messageReceiverSubject.observeOn(RxUtils.COMPUTATION_SCHEDULER)
    }

    override fun stopSearchObservable(): Observable<Boolean> {
        return stopSearchSubject.observeOn(RxUtils.COMPUTATION_SCHEDULER)
    }

    /**
     * Posted to the UI thread because MediaRouter must be called from the main thread.
     */
    override fun endSession() {
        ThreadUtils.runOnUiThread {
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED)
            castUiSdkHelper.endSession()
        }
    }

    override fun endDialSession() {
        ThreadUtils.runOnUiThread {
            castUiSdkHelper.endDialSession()
        }
    }

    /**
     * Resets the result of any previous search so old DIAL entries and tokens do not carry over.
     * mDevices is not cleared; it is only refilled from routes MediaRouter already knows.
     */
    override fun startDiscovery() {
        dialDevicesAccumulated.clear()
        dialDevices = arrayOf()
        isDial.set(false)
        isNotTheOneTvVisible.set(false)
        crossPlatformSavedToken = null
        // The interval is written inside the callback. The periodic restart below is scheduled
        // only if the value is already positive when this method reaches that check.
        versionInfoProvider.withVersion { _, info ->
            dialRestartIntervalMs = info.parameters.crossappSearchRequestInterval * 1000L
        }
        if (DIAL_CROSSPLATFORM_AUTH.isOn) {
            dialSdkHelper.startDialDiscovery()

            handler.removeCallbacks(dialSamsungSearchStopRunnable)
            handler.postDelayed(dialSamsungSearchStopRunnable, 3000L)

            handler.removeCallbacks(dialSamsungSearchStartRunnable)
            handler.postDelayed(dialSamsungSearchStartRunnable, 4000L)

            handler.removeCallbacks(dialRestartSearchRunnable)
            if (DIAL_CROSSPLATFORM_AUTH.isOn) {
                if (dialRestartIntervalMs > 0) {
                    handler.postDelayed(dialRestartSearchRunnable, dialRestartIntervalMs)
                }
            }
        }
        handler.removeCallbacks(dialStopSearchAfter30SecRunnable)
        // Whatever happens, the search ends 30 seconds after the last call to this method.
        handler.postDelayed(dialStopSearchAfter30SecRunnable, 30000L)

        // Routes found before this call do not trigger onRouteAdded again, so they are copied in
        // directly.
        mediaRouter.routes.forEach {
            CastDevice.getFromBundle(it.extras)?.let { device ->
                mDevices[device.inetAddress] = device to it
            }
        }

        val mediaRouteSelector: MediaRouteSelector = MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
                .addControlCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO)
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .build()

        // The active-scan flag makes MediaRouter search for routes actively instead of only
        // reporting known ones, until the callback is removed.
        mediaRouter.addCallback(mediaRouteSelector,
                mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)

        // Devices already cached produce an update event one second from now, even if no callback
        // fires.
        if (mDevices.isNotEmpty() || dialDevices.isNotEmpty()) {
            /** запущен 1-секундный таймер. После его окончания посылается событие */
            handler.removeCallbacks(devicesChangedTimer)
            handler.postDelayed(devicesChangedTimer, 1000L)
        }

        // The listeners are attached last, after the caches are reset, so early callbacks land in
        // empty state.
        castUiSdkHelper.addOnDeviceEventsListener(deviceEventsListener)
        castUiSdkHelper.setOnMessageReceivedListener(messageReceiveListener)
        if (DIAL_CROSSPLATFORM_AUTH.isOn) {
            dialSdkHelper.setDialListener(dialDevicesListener)
        }
    }

    /**
     * Saves the token so castMessageRetry can resend it. The message carries the master profile ID
     * at the top level and the current user ID in actionParams.
     */
    override fun sendMessageForEasyAuth(jsonMessageToken: String) {
        crossPlatformSavedToken = jsonMessageToken
        val castMessageFromMobile = CastMessageFromMobile()
        castMessageFromMobile.shouldCheckForAuth = true
        castMessageFromMobile.uid = userController.getMasterProfileId()
        castMessageFromMobile.crossPlatformToken = jsonMessageToken
        castMessageFromMobile.action = Action.EASY_AUTH.Token
        castMessageFromMobile.actionParams = ActionParams().apply {
            crossPlatformToken = jsonMessageToken
            uid = userController.getCurrentUserId()
        }

        val jsonMessage = Jsoner.toString(castMessageFromMobile)

        // Over cast the message is sent directly. Over DIAL it is posted to the UI thread.
        if (!isDial.get()) {
            castMessageController.sendMessage(jsonMessage)
        } else {
            ThreadUtils.runOnUiThread {
                dialSdkHelper.sendMessage(jsonMessage)
            }
        }
    }

    /**
     * Same delivery as sendMessageForEasyAuth, but it sets updateCode instead of
     * shouldCheckForAuth and puts no user ID at the top level.
     */
    override fun sendMessageForUpdateCode(jsonMessageToken: String) {
        crossPlatformSavedToken = jsonMessageToken
        val castMessageFromMobile = CastMessageFromMobile()
        castMessageFromMobile.updateCode = true
        castMessageFromMobile.crossPlatformToken = jsonMessageToken
        castMessageFromMobile.action = Action.EASY_AUTH.Token
        castMessageFromMobile.actionParams = ActionParams().apply {
            crossPlatformToken = jsonMessageToken
            uid = userController.getCurrentUserId()
        }

        val jsonMessage = Jsoner.toString(castMessageFromMobile)

        if (!isDial.get()) {
            castMessageController.sendMessage(jsonMessage)
        } else {
            ThreadUtils.runOnUiThread {
                dialSdkHelper.sendMessage(jsonMessage)
            }
        }
    }

    /**
     * Asks castUiSdkHelper on each read instead of caching the value from onDeviceConnected.
     */
    override val isAtvApp: Boolean get() = castUiSdkHelper.isAtvAppConnected()

    companion object
}
