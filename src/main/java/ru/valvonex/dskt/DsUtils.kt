/*
 * Converts between bank keys and Bank.all entries. Keys are lowercased before lookup, and a null,
 * unknown or failing key yields Bank.Other. The reverse direction is a linear search of the
 * entries.
 */
package ru.valvonex.dskt

import ru.valvonex.dskt.generated.organism.DsBankCard.Bank
import ru.valvonex.dskt.generated.organism.DsBankCard.Bank.BaseBank

object DsUtils {

    @JvmStatic
    fun getBank(key: String?): BaseBank {
        if (key == null) return Bank.Other

        return try {
            val value = Bank.all[key.lowercase()]
            value ?: Bank.Other
        } catch (e: Exception) {
            Bank.Other
        }
    }

    @JvmStatic
    fun getBankKey(b: BaseBank?): String = b?.let { Bank.all.entries.firstOrNull { e -> e.value == it } }?.key ?: ""

}
