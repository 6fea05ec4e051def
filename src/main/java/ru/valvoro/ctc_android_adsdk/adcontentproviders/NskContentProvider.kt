/*
 * Supplies ad data and a reusable view for the NSK ads SDK through the AdContentProvider
 * interface. getData builds an NskAds instance on the main dispatcher, either from a prebuilt
 * bundle in the settings or from global parameters, network timeouts and Everest parameters. It
 * then packs that instance with the settings, manifest tags and playback position into a
 * DataWrapper. The companion factory turns a failed construction into null instead of an
 * exception.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import nsk.ads.sdk.NskAds
import nsk.ads.sdk.libsettings.globalparams.EverestParams
import nsk.ads.sdk.libsettings.globalparams.GlobalParams
import nsk.ads.sdk.libsettings.net.NetworkTimeouts
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.ctc_android_adsdk.nsk.deviceTypeMapper
import ru.valvoro.ctc_android_adsdk.view.NskAdsView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta

class NskContentProvider constructor(
    private val nskSettings: NskSettings,
    private val context: Context,
    private val tagsListManifest: List<String> = emptyList(),
    private val currentPosition: Long? = null,
    private val isDebugEnvironment: Boolean,
    private val connectTimeoutMs: Int,
    private val readTimeoutMs: Int,
    private val writeTimeoutMs: Int,
    private val gaid: String?
) : AdContentProvider<NskAdsView> {

    /**
     * Built on first adView call from the stored context, then the same instance is returned on
     * every later call.
     */
    private val view: NskAdsView by lazy { NskAdsView(context) }

    @Suppress("SwallowedException")
    companion object {
        /**
         * Tags and position are not passed here, so providers made this way get an empty tag list
         * and a null position.
         */
        fun create(
            nskSettings: NskSettings,
            context: Context,
            isDebugEnvironment: Boolean,
            connectTimeoutMs: Int,
            readTimeoutMs: Int,
            writeTimeoutMs: Int,
            gaid: String?
        ): NskContentProvider? {
            // Any Exception thrown while constructing becomes a null result, so callers must
            // handle null rather than catch.
            return try {
                NskContentProvider(
                    nskSettings = nskSettings,
                    context = context,
                    isDebugEnvironment = isDebugEnvironment,
                    connectTimeoutMs = connectTimeoutMs,
                    readTimeoutMs = readTimeoutMs,
                    writeTimeoutMs = writeTimeoutMs,
                    gaid = gaid
                )
            } catch (e: Exception) {
                null
            }
        }

        private const val EMPTY_GAID = "00000000-0000-0000-0000-000000000000"
    }

    /**
     * coroutineScope returns only after its child async finishes, so the returned Deferred is
     * already complete and awaiting it does not suspend further.
     */
    override suspend fun getData(): Deferred<DataWrapper> {
        return coroutineScope {
            // SDK objects are constructed on the main dispatcher regardless of the caller's
            // context.
            async(Dispatchers.Main) {
                // A non-null bundle takes precedence, and all builder-based configuration below is
                // then skipped.
                val ads = if (nskSettings.bundle == null) {
                    val params = GlobalParams.Builder(
                        nskSettings.bundleId,
                        deviceTypeMapper(nskSettings.deviceType),
                        nskSettings.uid,
                        nskSettings.lmt
                    ).apply {
                        // A blank or whitespace-only Huawei id leaves the OAID unset.
                        if (nskSettings.huaweiId.isNotBlank()) {
                            setHuaweiOaid(nskSettings.huaweiId)
                        }
                        if (isDebugEnvironment) {
                            debugEnvironment()
                        }
                    }.build()

                    // The constructor values are read as milliseconds, so a connectTimeoutMs of
                    // 5000 gives a five-second connect timeout.
                    val nskTimeouts: NetworkTimeouts = NetworkTimeouts.Builder()
                        .setConnectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                        .setWriteTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
                        .setReadTimeOut(readTimeoutMs, TimeUnit.MILLISECONDS)
                        .build()

                    // When everestSettings is null, every Everest setter below receives null.
                    val everestSettings = nskSettings.everestSettings
                    val everestParams = EverestParams.Builder()
                        .setChannelSlug(everestSettings?.channelSlug)
                        .setValvoroUid(everestSettings?.valvoroUid)
                        .setValvoroSdkVersion(everestSettings?.valvoroSdkVersion)
                        .setValvoroSlug(everestSettings?.valvoroSlug)
                        .setContractorProjectId(everestSettings?.contractorProjectId)
                        .setContractorSeasonId(everestSettings?.contractorSeasonId)
                        .setContractorCategoryId(everestSettings?.contractorCategoryId)
                        .setRenExtOrInt(everestSettings?.renExtOrInt)
                        .build()

                    NskAds.Builder(params)
                        .setNetworkTimeouts(nskTimeouts)
                        .setEverestParams(everestParams)
                        .build()
                } else {
                    Log.e("NSK", "initNsk from bundle")
                    // This path ignores the timeouts, the debug flag and the Everest values.
                    NskAds(nskSettings.bundle)
                }

                DataWrapper(
                    initializedNskAds = ads,
                    nskSettings = nskSettings,
                    tagsListManifest = tagsListManifest,
                    currentPosition = currentPosition
                )
            }
        }
    }

    override fun adView(): NskAdsView = view

    /**
     * Runs in the caller's context and, like getData, hands back an already completed Deferred
     * holding an empty NskMeta.
     */
    override suspend fun getMeta(): Deferred<NskMeta> {
        return coroutineScope {
            async {
                NskMeta()
            }
        }
    }

    /**
     * Carries the SDK instance together with the inputs used to build it, so consumers need not
     * read them from the provider.
     */
    data class DataWrapper(
        val initializedNskAds: NskAds?,
        val nskSettings: NskSettings,
        val tagsListManifest: List<String> = emptyList(),
        val currentPosition: Long? = null
    )

    /**
     * Holds no data and only fulfils the AdMeta type.
     */
    class NskMeta : AdMeta
}
