/*
 * Builds the common JSON payload of client analytics events from fields fixed at construction and
 * from optional provider callbacks. Each instance captures its code version, a process-wide
 * increasing event index and its creation time when it is constructed. The remaining fields and
 * providers are set afterwards, and getJson reads them all at serialization time. The details
 * getter merges provider-supplied basic details into mDetails at most once, and getJson then adds
 * device, memory, fingerprint and connectivity entries to that same object before writing it.
 */
package ru.valvonex.rocket

import android.text.TextUtils

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

import ru.valvonex.client.groot.GrootHelper
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

abstract class RocketFlyweightBase : RocketBaseEvent {
    @JvmField
    var mName: String? = null

    @JvmField
    val mCodeVersion: String? = GeneralConstants.sCodeVersion.provide()
    @JvmField
    val mEventIndex = UNIQUE_INDEX_GENERATOR.getAndIncrement()

    @JvmField
    var mSuccess: Boolean? = null
    @JvmField
    var mDetails: RocketBaseEvent.Details? = RocketBaseEvent.Details.EMPTY

    val details: RocketBaseEvent.Details?
        get() {
            // The first time basic details are available, merges them from mDetailsProvider into
            // the current details object, appending each key and value to the paired lists in the
            // same order. hasBasicDetails stops later calls from adding them again. If the
            // provider is missing or returns null, the flag stays false and the next call tries
            // again. A null mDetails returns null.
            return mDetails?.apply {
                if (!hasBasicDetails) {
                    mDetailsProvider?.basicDetails()?.let { details ->
                        for ((key, value) in details) {
                            mKeys.add(key)
                            mValues.add(value)
                        }
                        hasBasicDetails = true
                    }
                }
            }

        }

    @JvmField
    var mForcedRocketPath: String? = null

    final override fun getForcedRocketPath(): String? = mForcedRocketPath

    @JvmField
    var connectionInfoProvider: Rocket.ConnectionInfoProvider? = null
    @JvmField
    var mAbTestsProvider: Rocket.AbTestsProvider? = null
    @JvmField
    var mDeviceProvider: Rocket.DeviceProvider? = null
    @JvmField
    var mDetailsProvider: Rocket.DetailsProvider? = null
    @JvmField
    var mFingerprintProvider: Rocket.FingerprintProvider? = null
    @JvmField
    var mMemInfoProvider: Rocket.MemInfoProvider? = null
    @JvmField
    var mNotificationProvider: Rocket.NotificationProvider? = null
    @JvmField
    var mServerTimestampDeltaProvider: Rocket.TimestampDeltaProvider? = null
    @JvmField
    var mUserProvider: Rocket.UserProvider? = null
    @JvmField
    var mUtmProvider: Rocket.UtmProvider? = null
    @JvmField
    var mVersionProvider: Rocket.VersionProvider? = null


    // Construction time of the flyweight, used as the client timestamp
    @JvmField
    val mClientTimestamp = System.currentTimeMillis()

    override fun getJson(): JSONObject {
            val sets = JSONObject()
            RocketJsonTools.putNotEmpty(sets, "message_category", "client")
            RocketJsonTools.putNotEmpty(sets, "client", if (mVersionProvider != null) mVersionProvider!!.client() else null)
            RocketJsonTools.putNotEmpty(sets, "format_version", "v4")
            RocketJsonTools.putNotEmpty(sets, "timestamp_client", mClientTimestamp)
            // Server time is the client time plus the provider's delta: 1000000 plus 250 gives
            // 1000250. Without a provider, both timestamps are equal.
            RocketJsonTools.putNotEmpty(sets, "timestamp_server", mClientTimestamp + (if (mServerTimestampDeltaProvider == null) 0L else mServerTimestampDeltaProvider!!.serverTimestampDelta()))

            val latch = GrootHelper.UTM_INITIALIZED_LATCH
            // The app UUID is read from preferences. When it is missing or empty, it is generated
            // once and saved, so every later event reports the same value.
            var uuid = PreferencesManager.sInstance.get("groot_uuid", null as String?)
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString()
                PreferencesManager.sInstance.put("groot_uuid", uuid)
            }
            RocketJsonTools.putNotEmpty(sets, "app_uuid", uuid)
            // A missing version provider yields -1, which does not satisfy the positive-value
            // assertion that follows. The subsite check below works the same way.
            val appVersion = if (mVersionProvider != null) mVersionProvider!!.appVersion() else -1
            Assert.assertTrue(appVersion > 0)
            RocketJsonTools.putNotEmpty(sets, "app_version", appVersion)
            RocketJsonTools.putNotEmpty(sets, "code_version", mCodeVersion)
            val subsite = if (mVersionProvider != null) mVersionProvider!!.subsite() else -1
            Assert.assertTrue(subsite > 0)
            RocketJsonTools.putNotEmpty(sets, "subsite_id", subsite)
            RocketJsonTools.putNotEmpty(sets, "client_event_index", mEventIndex)
            RocketJsonTools.putNotEmpty(sets, "name", mName)
            val device = if (mDeviceProvider == null) null else mDeviceProvider!!.device()
            Assert.assertNotNull(device)
            RocketJsonTools.putNotEmpty(sets, "device", device)
            val user = if (mUserProvider == null) null else mUserProvider!!.user()
            Assert.assertNotNull(user)
            RocketJsonTools.putNotEmpty(sets, "user", user)
            val tests = if (mAbTestsProvider == null) null else mAbTestsProvider!!.abTests()
            Assert.assertNotNull(tests)
            RocketJsonTools.putNotEmpty(sets, "ab_tests", tests)
            RocketJsonTools.putNotEmpty(sets, "utm", if (mUtmProvider == null) null else mUtmProvider!!.utm(mName))
            RocketJsonTools.putNotEmpty(sets, "notification", if (mNotificationProvider == null) null else mNotificationProvider!!.notification())
            RocketJsonTools.putNotEmpty(sets, "success", mSuccess)
            // When the getter returns an object, the entries below are written into mDetails
            // itself. Otherwise a fresh Details object is used for this call only.
            val details = this.details ?: RocketBaseEvent.Details()
            if (!TextUtils.isEmpty(GeneralConstants.PARTNER_ID)) {
                // putOrSet takes the value first and the key second. Partner and device
                // identifiers are added only when they are non-empty.
                details.putOrSet(GeneralConstants.PARTNER_ID, "platform_partner_id")
            }
            if (!TextUtils.isEmpty(GeneralConstants.SBER_DEVICE_ID)) {
                details.putOrSet(GeneralConstants.SBER_DEVICE_ID, "device_id")
            }
            // Memory figures default to 0 without a provider and are always written. The
            // fingerprint, by contrast, is skipped when blank.
            val maxMem = if (mMemInfoProvider == null) 0 else mMemInfoProvider!!.max()
            val totalMem = if (mMemInfoProvider == null) 0 else mMemInfoProvider!!.total()
            val freeMem = if (mMemInfoProvider == null) 0 else mMemInfoProvider!!.free()
            details.putOrSet(maxMem, "max_memory")
            details.putOrSet(totalMem, "total_memory")
            details.putOrSet(freeMem, "free_memory")
            val fingerprint = if (mFingerprintProvider == null) null else mFingerprintProvider!!.fingerprint()
            if (!StringUtils.isBlank(fingerprint)) {
                details.putOrSet(fingerprint, "android_build_fp")
            }
            // This is null when there is no provider or the provider reports no state, and in that
            // case no offline entry is written.
            val isOffline = connectionInfoProvider?.isConnected()?.not()

            if (isOffline != null) {
                details.putOrSet(isOffline, "offline")
            }
            RocketJsonTools.putNotEmpty(sets, "details", details.toJson())
            return sets
        }

    fun setDetails(details: RocketBaseEvent.Details?) {
        Assert.assertNotNull(details)
        mDetails = details
    }

    companion object {
        @JvmField
        val UNIQUE_INDEX_GENERATOR = AtomicInteger(1)
    }
}
