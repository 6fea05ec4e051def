/*
 * Collects a labelled list of device, DRM, playback-capability, account and clock facts.
 * buildDeviceInfo and buildDeviceInfoFlow both zip one WhoAmI with one version result from the
 * injected runners and pass each pair to generateDeviceInfo. generateDeviceInfo builds the rows
 * synchronously from the Activity, Build constants, MediaDrm and MediaCodec probes and the two
 * server models. Each row is a label with a nullable value, and row order follows the order of the
 * add calls. Only the Rx path can also pass the rows to L.l4.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaFormat
import android.os.Build
import android.provider.Settings

import androidx.media3.common.C

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.logging.L
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.player.adapter.factory.MediaDrmChecker
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.tools.buildprop.BuildPropImpl
import ru.valvonex.utils.Assert
import ru.valvonex.client.utils.BuildConfigUtils
import ru.valvonex.utils.RootTools
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 * mContext is an Activity because it supplies the resources, the content resolver and the package
 * info. The two runners feed the zipped streams.
 */
class DeviceInfoProvider @Inject constructor(
    private val mContext: Activity,
    val mUserController: UserController,
    private val mTimeProvider: TimeProvider,
    private val mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    private val mVersionInfoRunner: VersionInfoProvider.Runner,
) {

    /**
     * Runs every probe on the calling thread and returns the filled list. It is internal so
     * DeviceInfoProviderBuildDeviceInfo1 can reach it. The label strings are fixed, and yes/no
     * rows use two fixed values.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("PrivateApi", "MissingPermission")
    internal fun generateDeviceInfo(
        isNeedToSaveToLog: Boolean,
        whoAmI: WhoAmI,
        versionInfo: VersionInfo,
    ): ArrayList<Pair<String, String?>> {
        Assert.assertNotNull("whoAmI is null", whoAmI)
        Assert.assertNotNull("versionInfo is null", versionInfo)

        val infoPairs = ArrayList<Pair<String, String?>>()

        // appVersion stays null when the package lookup throws NameNotFoundException, so the
        // version row is still added, with a null value.
        var appVersion: String? = null
        try {
            val packInfo = BuildConfigUtils.getPackageInfo(mContext)
            appVersion = mContext.getString(
                R.string.applicationVersionAndCode,
                packInfo.versionName,
                packInfo.versionCode.toString(),
            )
        } catch (_: PackageManager.NameNotFoundException) { }
        infoPairs.add(Pair("Версия приложения", appVersion))

        val brand = Build.BRAND
        infoPairs.add(Pair("Бренд", brand))

        var model = Build.MODEL
        // For models starting with BRAVIA, BuildPropImpl.modelName is used first, then the
        // device_name global setting. If both are null or empty, Build.MODEL is kept. For example,
        // an empty modelName and a device_name of X give X.
        if (model.startsWith("BRAVIA")) {
            var bravia_model: String? = BuildPropImpl.modelName
            if (bravia_model.isNullOrEmpty()) {
                bravia_model = Settings.Global.getString(mContext.contentResolver,"device_name")
                if (!bravia_model.isNullOrEmpty()) model = bravia_model
            }
            else {
                model = bravia_model
            }
        }
        infoPairs.add(Pair("Модель", model))

        val device = Build.DEVICE
        infoPairs.add(Pair("Девайс", device))

        val manufacturer = Build.MANUFACTURER
        infoPairs.add(Pair("Производитель", manufacturer))

        val sdkVersion = Build.VERSION.SDK_INT.toString()
        infoPairs.add(Pair("SDK уровень", sdkVersion))

        val dpi: Int = mContext.resources.displayMetrics.densityDpi
        // densityDpi 320 gives the text 320dpi.
        val dpiString: String = Integer.toString(dpi) + "dpi"

        infoPairs.add(Pair("Плотность экрана", dpiString))

        //WIDEVINE
        val widevineDrm = ThreadUtils.tryRunWithDeadlineEx { MediaDrm(C.WIDEVINE_UUID) }.getOrNull()
        // The instance is only a probe: it is closed at once, and only whether getOrNull returned
        // an instance is kept. The HDCP and security values are then read through MediaDrmChecker,
        // not from this instance.
        widevineDrm?.close()
        val widevinePropertiesSupported = widevineDrm != null
        infoPairs.add(Pair("Поддержка Widevine", if (widevinePropertiesSupported) "Да" else "Нет"))
        // These three rows exist only when Widevine is present, so the row count differs between
        // devices.
        if (widevinePropertiesSupported) {
            val HDCP_V = MediaDrmChecker.tryGetWidevineProperty("hdcpLevel") //get HDCP version for current device
            infoPairs.add(Pair("Текущий HDCP уровень", HDCP_V))

            val maxHDCP_V = MediaDrmChecker.tryGetWidevineProperty("maxHdcpLevel") //get max supported HDCP version for current device
            infoPairs.add(Pair("Макс. HDCP уровень", maxHDCP_V))

            val securityLevel = MediaDrmChecker.tryGetWidevineProperty("securityLevel") //get security level for current device
            infoPairs.add(Pair("Widevine уровень", securityLevel))
        }


        //PLAYREADY
        val playreadyDrm = ThreadUtils.tryRunWithDeadlineEx { MediaDrm(C.PLAYREADY_UUID) }.getOrNull()
        // PlayReady gets only the presence row and no property rows.
        playreadyDrm?.close()
        val playreadyPropertiesSupported = playreadyDrm != null
        infoPairs.add(Pair("Поддержка PlayReady", if (playreadyPropertiesSupported) "Да" else "Нет"))

        val isUhdSupport = PlayerCapabilitiesChecker.isUhdSupported(mContext)
        infoPairs.add(Pair("Поддержка UHD", if (isUhdSupport) "Да" else "Нет"))

        // HDR type codes: 2 - HDR10, 4 - HDR10+, 1 - Dolby Vision
        val isHdrSupport = PlayerCapabilitiesChecker.isHdrSupported(2, mContext)
        infoPairs.add(Pair("Поддержка HDR10", if (isHdrSupport) "Да" else "Нет"))

        val isHdrPlusSupport = PlayerCapabilitiesChecker.isHdrSupported(4, mContext)
        infoPairs.add(Pair("Поддержка HDR10+", if (isHdrPlusSupport) "Да" else "Нет"))

        val isDolbySupport = PlayerCapabilitiesChecker.isHdrSupported(1, mContext)
        infoPairs.add(Pair("Поддержка Dolby Vision", if (isDolbySupport) "Да" else "Нет"))

        val hasRoot = RootTools.INSTANCE.isRooted
        infoPairs.add(Pair("Root", if (hasRoot) "Да" else "Нет"))

        // The value -1 marks an unknown count. It stays when decoder creation or the capability
        // lookup throws (the error goes to Assert.nonFatal) or when the capabilities are null.
        var codecInstances = -1
        var codec: MediaCodec? = null
        try {
            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            val codecCaps = codec.codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
            if (codecCaps != null) {
                codecInstances = codecCaps.maxSupportedInstances
            }
        } catch (e: Exception) {
            Assert.nonFatal(e)
        } finally {
            // Release runs in finally, so a decoder created before a failure is still freed.
            if (codec != null) {
                codec.release()
            }
        }
        infoPairs.add(Pair("Макс. кол-во кодеков", "$codecInstances"))

        val userId = mUserController.getCurrentUserId().toString()
        infoPairs.add(Pair("User ID", userId))

        val currentSubsite = versionInfo.subsite_id.toString()
        infoPairs.add(Pair("Subsite", currentSubsite))

        // Comes from the server's WhoAmI, so it may differ from the installed version in the first
        // row.
        val currentAppVersion = whoAmI.actual_app_version.toString()
        infoPairs.add(Pair("Appversion", currentAppVersion))

        // IP and country share one row: the ip followed by the country name in parentheses.
        val ipCountry = "${whoAmI.ip} (${whoAmI.country_name})"
        infoPairs.add(Pair("IP адрес", ipCountry))

        // One formatter in the default locale and time zone formats both times, so the server and
        // client rows line up. getServerTime is read as epoch milliseconds by the Date
        // constructor.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val serverTime =  mTimeProvider.getServerTime()
        val serverTimeText = formatter.format(Date(serverTime))
        infoPairs.add(Pair("Серверное время", serverTimeText))

        val currentTimeMillis = System.currentTimeMillis()
        val currentTimeText = formatter.format(Date(currentTimeMillis))
        infoPairs.add(Pair("Клиентское время", currentTimeText))

        // Logging happens after the whole list is built. Each row is formatted with
        // StringUtils.twoColumn and passed to L.l4 in list order.
        if(isNeedToSaveToLog) {
            for (pair in infoPairs) {
                L.l4(StringUtils.twoColumn(pair.first, pair.second))
            }
        }

        // The caller gets the same mutable ArrayList that was filled above.
        return infoPairs
    }

    /**
     * The rows once WhoAmI and the version are known (zip pairs the n-th of each); each row is also
     * logged when isNeedToSaveToLog.
     */
    fun buildDeviceInfo(isNeedToSaveToLog: Boolean): Observable<List<Pair<String, String?>>> =
        Observable.zip(mWhoAmIRunner.withWhoAmI(), mVersionInfoRunner.fromVersion()) { whoAmI, version ->
            generateDeviceInfo(isNeedToSaveToLog, whoAmI, version.second)
        }

    /**
     * This is the Flow counterpart. zip pairs the n-th WhoAmI with the n-th version and completes
     * when either flow completes. Rows are never logged here and are returned as an array.
     */
    @Suppress("unused")
    fun buildDeviceInfoFlow(): Flow<Array<Pair<String, String?>>> =
        mWhoAmIRunner.withWhoAmIFlow()
            .zip(mVersionInfoRunner.fromVersionFlow()) { whoAmI, version ->
                generateDeviceInfo(false, whoAmI, version.second).toTypedArray()
            }

}
