package ru.valvonex.dskt

import ru.valvonex.dskt.generated.organism.DsBankCard.Bank
import ru.valvonex.dskt.generated.organism.DsBankCard.Bank.BaseBank

object DsUtils {

    /** The banks by key: each bank object's name in lower case (sberbank, alfabank, vtb24, ...). */
    private val banksByKey: Map<String, BaseBank> by lazy {
        Bank.all.associateBy { it.javaClass.simpleName.lowercase() }
    }

    @JvmStatic
    fun getBank(key: String?): BaseBank {
        if (key == null) return Bank.Other

        return try {
            // Missing keys and lookup failures both fall back to Bank.Other.
            val value = banksByKey[key.lowercase()]
            value ?: Bank.Other
        } catch (e: Exception) {
            Bank.Other
        }
    }

    @JvmStatic
    fun getBankKey(b: BaseBank?): String = b?.let { banksByKey.entries.firstOrNull { e -> e.value == it } }?.key ?: ""

}
