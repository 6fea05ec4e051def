package ru.valvonex.player.adapter

import ru.valvonex.logging.L
import ru.valvonex.utils.BrandModelProvider

/**
 * Класс проверяет, находится ли данное устройство, его модель или бренд
 * в списке устройств, к которым нужно применить особую политику кэширования.
 */
object VideoCachePolicyChecker {

    /**
     * Проверяет входит ли данное устройство, модель или бренд в список предоставленных
     * значений. Если да - возвращает true.
     *
     * @param devicesToCachePolicy - Список производителей/устройств,
     * к которым нужно применить нужную политику кэширования.
     *
     * @return true - если нужно применить нужную политику кэширования.
     */
    @JvmStatic
    fun shouldApplyPolicyFromList(devicesToCachePolicy: Array<String>?): Boolean {
        // A null list means no policy applies, so the result is false, as it also is for an empty
        // list.
        if (devicesToCachePolicy != null) {
            val device = BrandModelProvider.device
            val model = BrandModelProvider.getModel()
            val brand = BrandModelProvider.getBrand()
            for (manufacturer in devicesToCachePolicy) {
                // Prefix match against the lowercased device, model or brand. Entries are not
                // lowercased, so an entry containing uppercase letters never matches. The first
                // matching entry wins and is logged.
                if (device.lowercase().startsWith(manufacturer)
                    || model.lowercase().startsWith(manufacturer)
                    || brand.lowercase().startsWith(manufacturer)) {
                    L.l4("device found in cache policy list", device, model, brand, manufacturer)
                    return true
                }
            }
        }
        return false
    }
}
