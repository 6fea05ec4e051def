/*
 * Supplies device identifiers built from a Verimatrix token. A non-blank token stored in
 * preferences is used directly; otherwise one is registered with the server using the app version,
 * then logged and saved. The Rx and Flow getters share that path, and getDeviceId and
 * getDeviceUUID build on the Rx one. Construction publishes the instance through VerimatrixUtils,
 * and two legacy preference keys can be inspected and removed on their own.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.logging.DeviceParametersLogger
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.RequesterAuthVerimatrix
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.ParamSetter
import ru.valvonex.mapi.verimatrix.VerimatrixUtils
import ru.valvonex.models.user.VerimatrixToken
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.tools.SecureIdProvider
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DeviceUtils

@Singleton
class DeviceIdProviderImpl @Inject constructor(
    private val mPreferencesManager: PreferencesManager,
    private val mResultRetrier: ConnectionAwareResultRetrier,
    private val mVersionProvider: VersionInfoProvider.Runner,
    activityCleaner: ActivityCleaner,
) : DeviceIdProvider {

    /**
     * Puts this instance in the static VerimatrixUtils field. The block given to activityCleaner
     * sets that field back to null when it runs.
     */
    init {
        VerimatrixUtils.sDeviceIdProvider = this
        activityCleaner {
            VerimatrixUtils.sDeviceIdProvider = null
        }
    }

    override fun getDeviceId(): Observable<String> {
        // Joins the device model, "_" and the token's first five characters, so the token must be
        // at least five long. For example, model "Pixel 7" and token "abcdef12" give "Pixel
        // 7_abcde".
        return getVerimatrixToken()
            .map { token -> DeviceUtils.getDeviceModel() + "_" + token.substring(0, 5) }
    }

    override fun getDeviceUUID(): String {
        try {
            // blockingFirst blocks the calling thread until a token is emitted, which can include
            // a network registration when none is stored.
            val verimatrixToken = getVerimatrixToken().blockingFirst()
            val deviceModel = verimatrixToken + DeviceUtils.getDeviceModel()
            // A name-based UUID of the token followed by the model in UTF-8, so the same token and
            // model always give the same UUID.
            return UUID.nameUUIDFromBytes(deviceModel.toByteArray(Charsets.UTF_8)).toString()
        } catch (e: Exception) {
            Assert.fail(e)
        }
        // Reached only after Assert.fail reports an exception from the steps above.
        return ""
    }

    /**
     * Returns null when neither legacy key holds a non-blank value, otherwise the keys that do.
     * When both do, the order is PREF_DEVICE_ID then PREF_DEVICE_ID_NO_MAC.
     */
    override fun getNotEmptyOldKeys(): Array<String>? {
        val oldPref = getVerimatrixTokenOld(PREF_DEVICE_ID)
        val oldPrefNoMAC = getVerimatrixTokenOld(PREF_DEVICE_ID_NO_MAC)
        return when {
            oldPref == null && oldPrefNoMAC == null -> null
            oldPref == null -> arrayOf(PREF_DEVICE_ID_NO_MAC)
            oldPrefNoMAC == null -> arrayOf(PREF_DEVICE_ID)
            else -> arrayOf(
                PREF_DEVICE_ID,
                PREF_DEVICE_ID_NO_MAC
            )
        }
    }


    override fun getStoredVerimatrixToken(): String? {
        val token =
            mPreferencesManager.get(PREF_DEVICE_ID_VERIMATRIX_FROM_SERVER, "")

        // The "" default and any whitespace-only value both count as no token.
        return if (token!!.isBlank()) null else token
    }

    /**
     * A stored token is emitted at once. Otherwise the version lookup feeds a POST that registers
     * a token, wrapped in the retrier with the regular strategy. Each emitted token is logged and
     * then saved, so later calls take the stored path.
     */
    override fun getVerimatrixToken(): Observable<String> {
        val tokenExists = getStoredVerimatrixToken()
        return if (tokenExists != null) {
            DeviceParametersLogger.INSTANCE.applyVerimatrixId(tokenExists)
            Observable.just(tokenExists)
        } else {
            // A new strategy is made for each call, so separate requests do not share retry state.
            val retryStrategy = RetryStrategy.regular()
            val version: Observable<VersionData> = mVersionProvider.fromVersion()
            val request = version.flatMap { versionData ->
                val call = RequesterAuthVerimatrix.AUTH_VERIMATRIX_API.registerVerimatrixToken(
                    CustomParams(
                        ParamSetter.AppVersionSetter(
                            versionData.first
                        ), ParamSetter.PartnerIdSetter
                    )
                )
                // versionData.first is sent as the app version parameter of the registration call.
                IviHttpRequester.getWithRxNoCache(
                    MapiRetrofitPostRequest<VerimatrixToken>(
                        call,
                        VerimatrixToken::class.java
                    ), false
                )
            }
            return mResultRetrier.requestOrRetryAwaitConnection(
                retryStrategy,
                request
            )
                .map { `object` -> `object`.token }
                .doOnNext { token -> DeviceParametersLogger.INSTANCE.applyVerimatrixId(token) }
                .doOnNext { token ->
                    mPreferencesManager.put(
                        PREF_DEVICE_ID_VERIMATRIX_FROM_SERVER,
                        token
                    )
                }
        }
    }

    /**
     * Same steps as getVerimatrixToken, but the result is bridged to a Flow. The logging and
     * saving in onEach happen only while the Flow is collected.
     */
    override fun getVerimatrixTokenFlow(): Flow<String> {
        val tokenExists = getStoredVerimatrixToken()

        return if (tokenExists != null) {
            DeviceParametersLogger.INSTANCE.applyVerimatrixId(tokenExists)
            flowOf(tokenExists)
        } else {
            val retryStrategy = RetryStrategy.regular()
            val version: Observable<VersionData> = mVersionProvider.fromVersion()
            val request = version.flatMap { versionData ->
                val call = RequesterAuthVerimatrix.AUTH_VERIMATRIX_API.registerVerimatrixToken(
                    CustomParams(
                        ParamSetter.AppVersionSetter(
                            versionData.first
                        ), ParamSetter.PartnerIdSetter
                    )
                )
                IviHttpRequester.getWithRxNoCache(
                    MapiRetrofitPostRequest<VerimatrixToken>(
                        call,
                        VerimatrixToken::class.java
                    ), false
                )
            }
            mResultRetrier.requestOrRetryAwaitConnection(
                retryStrategy,
                request
            )
                .map { `object` -> `object`.token }
                .asFlow()
                .onEach { token -> DeviceParametersLogger.INSTANCE.applyVerimatrixId(token) }
                .onEach { token ->
                    mPreferencesManager.put(
                        PREF_DEVICE_ID_VERIMATRIX_FROM_SERVER,
                        token
                    )
                }
        }
    }

    /**
     * Reads any preference key with the same blank-means-absent rule; getNotEmptyOldKeys uses it
     * for the legacy keys.
     */
    override fun getVerimatrixTokenOld(key: String): String? {
        val token = mPreferencesManager[key, ""]
        return if (token!!.isBlank()) null else token
    }


    /**
     * If given the server token key, the next token request registers again.
     */
    override fun removeStoredVerimatrixToken(key: String) {
        mPreferencesManager.remove(key)
    }

    override fun secureId(): String {
        // Returns the Android id held by SecureIdProvider and does not depend on the Verimatrix
        // token.
        return SecureIdProvider.sAndroidId
    }

    companion object {
        private const val PREF_DEVICE_ID = "PREF_DEVICE_ID"
        private const val PREF_DEVICE_ID_NO_MAC = "PREF_DEVICE_ID_NO_MAC"
        /**
         * Holds the token returned by the server. The two keys above are only checked and removed
         * as legacy values.
         */
        private const val PREF_DEVICE_ID_VERIMATRIX_FROM_SERVER = "PREF_DEVICE_ID_VERIMATRIX_FROM_SERVER"
    }
}
