/*
 * Connects a bound device-info service to in-process listeners and to one-shot MAC address
 * queries. Service pushes arrive on the two binder stubs, which launch jobs on scope; those jobs
 * cache the newest value and pass it to listeners under listenerMutex. The register, unregister
 * and release jobs take the same lock, so the lists and cached values change only under it. The
 * public register, unregister and release methods just launch that work and return before it runs.
 * MAC lookups turn a binder callback into a suspending call.
 */
package ru.evlatix.services.published.deviceinfo

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.evlatix.common.binderhelper.BinderHelper
import ru.evlatix.common.binderhelper.entities.BinderState
import ru.evlatix.common.coroutines.CoroutineDispatchers
import ru.evlatix.common.logger.Logger
import ru.evlatix.services.published.deviceinfo.callbacks.IMacAddressCallback
import ru.evlatix.services.published.deviceinfo.entities.PublicDeviceInfo
import ru.evlatix.services.published.deviceinfo.entities.PublicDeviceInfoListener
import ru.evlatix.services.published.deviceinfo.entities.SaluteIdListener
import ru.evlatix.services.published.deviceinfo.utils.repeatOnState

/**
 * Реализация работы с API публичных сервисов информации об устройстве.
 *
 * @param coroutineDispatchers Набор пулов работы корутин для диспатчеров [CoroutineDispatchers].
 * @param helper Вспомогательный класс для работы с соединением с сервисом.
 * @param scope [CoroutineScope]
 */
class PublicDeviceInfoManagerImpl(
    private val coroutineDispatchers: CoroutineDispatchers,
    internal val helper: BinderHelper<IPublicDeviceInfoService>,
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io),
) : PublicDeviceInfoManager {
    internal val logger = Logger.get("PublicDeviceInfoManagerImpl")
    /**
     * Plain ArrayList, since listenerMutex rather than the list guards every change and iteration;
     * duplicates are not checked, so one listener can be added twice.
     */
    internal val deviceInfoListeners = ArrayList<PublicDeviceInfoListener>()
    internal val saluteIdListeners = ArrayList<SaluteIdListener>()
    /**
     * Each cache write and its broadcast happen under this lock, and so does each registration's
     * replay-then-add. A listener registering during an update therefore gets that value once,
     * either as the replay or in the broadcast.
     */
    internal val listenerMutex = Mutex()

    /**
     * Null until the service first pushes device info; replayed to each listener that registers
     * afterwards.
     */
    @Volatile
    internal var lastDeviceInfo: PublicDeviceInfo? = null

    @Volatile
    internal var lastSaluteId: String? = null

    /**
     * Binder callbacks can arrive on a binder thread, so this one only logs and launches a
     * DeviceInfoJob on scope instead of taking the lock itself.
     */
    internal val deviceInfoListener = object : IPublicDeviceInfoListener.Stub() {
        override fun onPublicDeviceInfo(dto: PublicDeviceInfoDto) {
            logger.debug(DeviceInfoLog(dto))
            val action = DeviceInfoJob(this@PublicDeviceInfoManagerImpl, dto)
            scope.launch(block = action)
        }
    }

    /**
     * Same hand-off as deviceInfoListener, with a SaluteIdJob carrying the id.
     */
    internal val saluteIdListener = object : ISaluteIdListener.Stub() {
        override fun onSaluteId(saluteId: String) {
            logger.debug(SaluteIdLog())
            val action = SaluteIdJob(this@PublicDeviceInfoManagerImpl, saluteId)
            scope.launch(block = action)
        }
    }

    /**
     * Three blocks are tied to the helper's state: the first two pass the stubs to the service
     * under CONNECTED, and the third calls connect under DISCONNECTED.
     */
    init {
        scope.repeatOnState(helper, BinderState.CONNECTED) {
            logger.debug { "registerDeviceInfoListener()" }
            helper.execute {
                registerDeviceInfoListener(deviceInfoListener)
            }
        }

        scope.repeatOnState(helper, BinderState.CONNECTED) {
            logger.debug { "registerSaluteIdListener()" }
            helper.execute {
                registerSaluteIdListener(saluteIdListener)
            }
        }

        scope.repeatOnState(helper, BinderState.DISCONNECTED) {
            logger.debug { "connecting" }
            helper.connect()
        }
    }

    override suspend fun getEthernetMacAddress(): Result<String?> {
        logger.debug { "getEthernetMacAddress" }
        return fetchMacAddress(
            { service, callback ->
                service.fetchEthernetMacAddress(callback)
            }, "getEthernetMacAddress"
        )
    }

    override suspend fun getWifiMacAddress(): Result<String?> {
        logger.debug { "getWifiMacAddress" }
        return fetchMacAddress(
            { service, callback ->
                service.fetchWifiMacAddress(callback)
            }, "getWifiMacAddress"
        )
    }

    /**
     * Returns before the listener is stored. Under the lock it first gets the cached value, if
     * any, and is then added, so a concurrent DeviceInfoJob cannot deliver the same value to it
     * twice.
     */
    override fun registerDeviceInfoListener(listener: PublicDeviceInfoListener) {
        logger.debug { "registerDeviceInfoListener $listener" }
        scope.launch {
            listenerMutex.withLock {
                lastDeviceInfo?.let {
                    listener.onPublicDeviceInfo(it)
                }
                deviceInfoListeners.add(listener)
            }
        }
    }

    /**
     * Also deferred: a broadcast already holding the lock can still reach this listener once.
     * ArrayList.remove drops only the first match, so a listener added twice keeps one entry.
     */
    override fun unregisterDeviceInfoListener(listener: PublicDeviceInfoListener) {
        logger.debug { "unregisterDeviceInfoListener $listener" }
        scope.launch {
            listenerMutex.withLock {
                deviceInfoListeners.remove(listener)
            }
        }
    }

    /**
     * Same deferred pattern as the device-info listener, delegated to RegisterSaluteIdJob.
     */
    override fun registerSaluteIdListener(listener: SaluteIdListener) {
        logger.debug(RegisterSaluteIdLog(listener))
        val action = RegisterSaluteIdJob(this, listener)
        scope.launch(block = action)
    }

    override fun unregisterSaluteIdListener(listener: SaluteIdListener) {
        logger.debug(UnregisterSaluteIdLog(listener))
        val action = UnregisterSaluteIdJob(this, listener)
        scope.launch(block = action)
    }

    /**
     * The teardown runs later in ReleaseJob under listenerMutex; this call returns at once.
     */
    override fun release() {
        logger.debug(ReleaseLog())
        val action = ReleaseJob(this)
        scope.launch(block = action)
    }

    /**
     * Returns a build-time constant synchronously and needs no service connection.
     */
    override fun getVersionForSdk(): String {
        logger.debug(GetVersionLog())
        return BuildConfig.PUBLIC_SALUTE_FRAMEWORK_VERSION
    }

    /**
     * function gets the connected service and a callback and must start the request that later
     * calls onSuccess or onFailure.
     */
    private suspend fun fetchMacAddress(
        function: (IPublicDeviceInfoService, IMacAddressCallback) -> Unit,
        calledFromMethodName: String
    ): Result<String?> {
        logger.debug { "fetchMacAddress($calledFromMethodName)" }
        // The result is nested: the outer Result comes from the helper and the inner one from the
        // callback. For example, onFailure("x") gives
        // success(failure(IllegalStateException("x"))), which is logged at debug and mapped to
        // success(null). Only an outer failure is logged as an error and returned as a failure.
        val macAddress = helper.suspendExecuteWithResult {
            suspendCoroutine<Result<String>> { continuation ->
                val callback = object : IMacAddressCallback.Stub() {
                    override fun onFailure(exception: String) {
                        // The service reports errors as a message string, which is wrapped here so
                        // it fits Result.
                        continuation.resume(Result.failure(IllegalStateException(exception)))
                    }

                    override fun onSuccess(data: String) {
                        continuation.resume(Result.success(data))
                    }
                }
                // Called inside suspendCoroutine, so the caller stays suspended until the service
                // invokes one of the callback methods.
                function(this, callback)
            }
        }.onFailure {
            logger.error(it) {
                "fetchMacAddress($calledFromMethodName), failure during mac address getting"
            }
        }.onSuccess {
            logger.debug { "fetchMacAddress($calledFromMethodName), macAddress = $it" }
        }.map {
            it.getOrNull()
        }
        return macAddress
    }
}
