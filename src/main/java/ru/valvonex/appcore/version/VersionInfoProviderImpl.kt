/*
 * Loads and caches the VersionInfo for one app version, either reading it from CoreDataDao or
 * fetching it from CoreDataRequester with retries. A caller can get the cached value at once, join
 * a pending request through the shared listener set, or force a new request. A forced request
 * either runs on Dispatchers.IO or blocks the caller. The AtomicBoolean stops a second non-forced
 * request from starting while one is running. When a request finishes, performRequest resets that
 * flag, stores a successful result, notifies the direct listener and every queued listener once,
 * then clears the set.
 */
package ru.valvonex.appcore.version

import android.content.Context
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.logging.Buglytics
import ru.valvonex.mapi.requester.CoreDataRequester
import ru.valvonex.modelrepository.SimpleVersionInfoListener
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.Either
import ru.valvonex.tools.retrier.withRetry
import ru.valvonex.utils.NetworkUtils

/**
 * get the version info for a specific appVersion.
 */
class VersionInfoProviderImpl(
    private val appVersion: Int,
    private val context: Context,
    private val coreDataRequester: CoreDataRequester,
    private val preferencesManager: PreferencesManager,
    private val scope: CoroutineScope,
    private val coreDataDao: CoreDataDao,
    ) : VersionInfoProvider {

    @Volatile
    private var cachedVersionInfo: VersionInfo? = null
    /**
     * Listeners waiting for the current request; performRequest iterates under
     * synchronized(listeners) because the wrapper's iterator is not locked by itself.
     */
    private val listeners = Collections.synchronizedSet(HashSet<VersionInfoProvider.OnVersionInfoListener>())
    /**
     * True while a request runs; set by compareAndSet in requestVersionInfo and cleared at the end
     * of performRequest.
     */
    private val requestStarted = AtomicBoolean(false)

    init {
        Buglytics.assertStateMessage(appVersion > 0) { "AppVersion must be more than 0, but was $appVersion" }
    }

    fun checkAppVersion() {
        // Reports only while online, so a non-positive version with no network passes without a
        // report.
        if (appVersion <= 0 && NetworkUtils.isNetworkConnected(context)) {
            Buglytics.assertStateMessage(false) { "Version for this provider is not set!!!" }
        }
    }

    override fun getStoredAppVersion(): Int = appVersion

    /**
     * The cache argument is not used; any exception thrown by storedVersionInfo, including its
     * requireNotNull failure, turns into null.
     */
    override fun getStoredVersionInfo(cache: PersistCache): VersionInfo? = runCatching { storedVersionInfo }.getOrNull()

    override fun getVersionInfo(listener: SimpleVersionInfoListener?, forceLoad: Boolean) {
        // With a listener, notifyOnVersionInfo may answer from the cache; without one, this only
        // starts a background request that fills the cache.
        if (listener != null) {
            notifyOnVersionInfo(listener, forceLoad)
        } else {
            checkAppVersion()
            requestVersionInfo(appVersion, null, forceRequest = forceLoad, sync = false)
        }
    }

    override fun getVersionInfoSync(listener: SimpleVersionInfoListener?) {
        checkAppVersion()

        // Always forced, so it skips the in-flight check and blocks this thread until the retried
        // request ends.
        requestVersionInfo(appVersion, listener, forceRequest = true, sync = true)
    }

    /**
     * Reads the DAO only while nothing is cached; a failed read is reported and then reaches
     * requireNotNull, which throws IllegalArgumentException.
     */
    val storedVersionInfo: VersionInfo
        get() {
            if (cachedVersionInfo == null) {
                try {
                    cachedVersionInfo = coreDataDao.readStoredVersionInfoBlocking(appVersion)
                } catch (e: Exception) {
                    if (Buglytics.validateException(e)) {
                        Buglytics.recordException(e, 6)
                        Buglytics.showAssertReport(e)
                    }
                }
            }
            requireNotNull(cachedVersionInfo) { "VersionInfo is null for appVersion=$appVersion" }
            return cachedVersionInfo as VersionInfo
        }

    override fun notifyOnVersionInfo(
        listener: SimpleVersionInfoListener,
        forceRequest: Boolean,
    ) {
        checkAppVersion()

        // && binds tighter than ||, so a non-forced call returns here when a value is cached or
        // appVersion is not positive.
        if (cachedVersionInfo != null && !forceRequest || appVersion <= 0 && !forceRequest) {
            cachedVersionInfo?.let { listener.onVersionInfo(appVersion, it) }
            return
        }
        // The listener is removed once a request delivers its result or error. Passing
        // forceRequest = false joins a request already in flight.
        listeners.add(listener)
        // A forced call still skips the cache check above, but it shares any running request
        // instead of starting a second one.
        requestVersionInfo(appVersion, null, forceRequest = false, sync = false)
    }

    override fun notifyOnVersionInfoSync(listener: SimpleVersionInfoListener) {
        checkAppVersion()

        requestVersionInfo(appVersion, listener, forceRequest = true, sync = true)
    }

    fun requestVersionInfo(
        appVersion: Int,
        listener: SimpleVersionInfoListener?,
        forceRequest: Boolean,
        sync: Boolean,
    ) {
        Buglytics.assertStateMessage(
            appVersion > 0,
        ) { "requestVersionInfo cannot be executed if appVersion is 0" }
        // compareAndSet runs first, so forced calls also set the flag. Example: two non-forced
        // calls; the first changes false to true and starts, the second sees true and returns.
        if (!requestStarted.compareAndSet(false, true) && !forceRequest) {
            return
        }
        // sync runs the request on the caller's thread through runBlocking; otherwise it is
        // launched in the provider's scope and this method returns at once.
        if (sync) {
            // be aware, this will block current thread!
            runBlocking {
                performRequest(appVersion, listener)
            }
        } else {
            scope.launch(Dispatchers.IO) {
                performRequest(appVersion, listener)
            }
        }
    }

    /**
     * withRetry is given times = 2 and retries on any failure; the Either it returns passes
     * through also unchanged.
     */
    private suspend fun performRequest(
        appVersion: Int,
        listener: VersionInfoProvider.OnVersionInfoListener?,
    ) = withRetry(times = 2, shouldRetry = { true }) {
        coreDataRequester.getVersionInfo(appVersion, preferencesManager.uid)
    }.also {
        // Cleared before any listener runs, so a listener that asks again starts a fresh request.
        requestStarted.set(false)
        // Left carries the fetched VersionInfo; the cache is set before listeners run, so they can
        // read it back through storedVersionInfo.
        if (it is Either.Left) {
            val versionInfo = it.value
            versionInfo?.let { info ->
                cachedVersionInfo = info
                listener?.onVersionInfo(appVersion, info)
                // The lock makes add() in notifyOnVersionInfo wait, so a new listener is either
                // notified here or added after clear.
                synchronized(listeners) {
                    listeners.forEach { it.onVersionInfo(this.appVersion, info) }
                    listeners.clear()
                }
            }
        }
        if (it is Either.Right) {
            val error = it.value
            listener?.onError(error)
            // An error empties the queue in the same way and leaves any earlier cachedVersionInfo
            // in place.
            synchronized(listeners) {
                listeners.forEach { it.onError(error) }
                listeners.clear()
            }
        }
    }

    companion object

}
