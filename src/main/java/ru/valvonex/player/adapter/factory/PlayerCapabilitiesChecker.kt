/*
 * Checks device playback capabilities: whether Widevine DRM can be opened, whether the default
 * display reports a given HDR type, and whether the device can output UHD. Every check lives in
 * the companion object and is recomputed on each call, so no state is shared. The mContext field
 * is not read by these checks. isUhdSupported first applies an HDCP 2.2 gate on the NVIDIA SHIELD.
 * It then tests the current display mode, and then each supported mode, against the 4K content
 * size.
 */
package ru.valvonex.player.adapter.factory

import android.content.Context
import android.graphics.Point
import android.media.MediaDrm
import android.util.Log
import android.view.Display
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.DisplayCompat
import androidx.media3.common.C
import androidx.media3.common.util.Util
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.utils.BrandModelProvider
import ru.valvonex.utils.ThreadUtils

@RequiresApi
class PlayerCapabilitiesChecker(@JvmField val mContext: Context) {
    companion object {
        val isDrmSupported: Boolean
            get() {
                // The developer option forces false before any MediaDrm is created.
                if (GeneralConstants.DevelopOptions.sDisableDrmAvailability) {
                    return false
                }

                val uuid = C.WIDEVINE_UUID
                // Opening a Widevine MediaDrm is the probe; if the attempt yields no instance, DRM
                // counts as unsupported.
                val mediaDrm = ThreadUtils.tryRunWithDeadlineEx { MediaDrm(uuid) }.getOrNull()

                // The probe instance is closed at once, since only whether it opened matters.
                mediaDrm?.close()
                return mediaDrm != null
            }

        /** The device is the NVIDIA SHIELD Android TV, the one device isUhdSupported tells apart. */
        fun isNvidiaShield(): Boolean =
            BrandModelProvider.getManufacturer() == "NVIDIA" && BrandModelProvider.getModel() == "SHIELD Android TV"

        /** DRM content plays on the SHIELD when its Widevine DRM opens (isDrmSupported). */
        fun canPlayDrmOnNvidiaShield(): Boolean = isDrmSupported

        fun isHdrSupported(type: Int, context: Context?): Boolean {
            val display: Display? = try {
                (context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            } catch (e: Exception) {
                Log.e("DeviceUtils", "getDefaultDisplay", e)
                null
            }

            // A display without HDR capabilities, or without a type array, yields false.
            val capabilities = display!!.hdrCapabilities
            if (capabilities != null && capabilities.supportedHdrTypes != null) {
                for (curType in capabilities.supportedHdrTypes) {
                    if (curType == type) {
                        return true
                    }
                }
                return false
            }

            return false
        }

        fun isUhdSupported(context: Context): Boolean {
            // On NVIDIA SHIELD, UHD is only reported with HDCP 2.2
            if (BrandModelProvider.getManufacturer() == "NVIDIA" && BrandModelProvider.getModel() == "SHIELD Android TV") {
                // On the SHIELD, a missing hdcpLevel property or any value other than "HDCP-2.2"
                // rules out UHD before the display is checked.
                val hdcpLevel = MediaDrmChecker.tryGetWidevineProperty("hdcpLevel")
                if (hdcpLevel == null || "HDCP-2.2" != hdcpLevel) {
                    return false
                }
            }
            val display = DisplayManagerCompat.getInstance(context).getDisplay(Display.DEFAULT_DISPLAY)
            // Starting at 0x0 makes a missing display fail the size test and fall through to the
            // null check.
            var displaySize: Point = Point(0, 0)
            if (display != null) displaySize = Util.getCurrentDisplayModeSize(context, display)
            // Both width and height must reach the 4K size, so a mode that is wide enough but too
            // short fails.
            if (displaySize.x >= ContentQuality.ULTRA_HD_4K.width && displaySize.y >= ContentQuality.ULTRA_HD_4K.height) {
                return true
            }
            if (display == null) {
                return false
            }
            // A display running a lower mode still counts as UHD if any supported mode physically
            // reaches 4K.
            val modesPerfect = DisplayCompat.getSupportedModes(context, display)
            for (modePerfect in modesPerfect) {
                if (modePerfect.physicalWidth >= ContentQuality.ULTRA_HD_4K.width && modePerfect.physicalHeight >= ContentQuality.ULTRA_HD_4K.height) {
                    return true
                }
            }
            return false
        }
    }
}
