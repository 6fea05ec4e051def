/*
 * Decides whether a device needs a video codec workaround, either from a fixed set of device names
 * or from a caller-supplied list of prefixes. appliedByDefault is a separate mutable flag.
 */
package ru.valvonex.player.adapter

import java.util.Locale
import ru.valvonex.logging.L
import ru.valvonex.utils.BrandModelProvider

object VideoCodecWorkaroundChecker {

    var appliedByDefault: Boolean = false

    // Устройства, для которых workaround включён всегда
    fun shouldApplyForHardcoded(): Boolean {
        // Needs an exact, case-sensitive match on the device name alone. Any other name returns
        // false before the final return true is reached.
        when (BrandModelProvider.device) {
            "a3y17lte",
            "SM-A520F",
            "JSN-L21",
            "HWJSN-H",
            "HWCOL",
            "COL-L29",
            "HWBAH2",
            "HWEML",
            "HWHRY-HF",
            "HWHRY-H",
            -> {
                L.l4(
                    "device found in hardcoded workaround list",
                    BrandModelProvider.device,
                    BrandModelProvider.getModel(),
                )
            }
            else -> return false
        }
        return true
    }

    /**
     * Проверяет, есть ли устройство в списке устройств, для которых запускаем workaround
     */
    fun shouldApplyFromList(list: Array<String>?): Boolean {
        if (list != null) {
            val device = BrandModelProvider.device
            val model = BrandModelProvider.getModel()
            for (dev in list) {
                // Device and model are lowercased but list entries are not, so only lowercase
                // entries can match. For example, entry "sm-a5" matches model "SM-A520F". A null
                // list returns false.
                if (device.lowercase(Locale.getDefault()).startsWith(dev)
                    || model.lowercase(Locale.getDefault()).startsWith(dev)
                ) {
                    L.l4("device found in workaround list", device, model, dev)
                    return true
                }
            }
        }
        return false
    }
}
