/*
 * Acts as a zero-argument function that returns a map from lowercase keys to DsBankCard.Bank
 * entries. The return type is Any, so callers must cast it, and each call builds a new map.
 */
package ru.valvonex.dskt.generated.organism

internal object DsBankCardBankAll : () -> Any {

    /**
     * Keys are lowercased entry names, so "sberpay" maps to SberPay and "vtb24" maps to Vtb24.
     */
    override fun invoke(): Any = mapOf(
        "other" to DsBankCard.Bank.Other,
        "alfabank" to DsBankCard.Bank.Alfabank,
        "citibank" to DsBankCard.Bank.Citibank,
        "gazprombank" to DsBankCard.Bank.Gazprombank,
        "mkb" to DsBankCard.Bank.Mkb,
        "open" to DsBankCard.Bank.Open,
        "psbbank" to DsBankCard.Bank.Psbbank,
        "raifeisen" to DsBankCard.Bank.Raifeisen,
        "rosbank" to DsBankCard.Bank.Rosbank,
        "sberbank" to DsBankCard.Bank.Sberbank,
        "sberpay" to DsBankCard.Bank.SberPay,
        "unicredit" to DsBankCard.Bank.Unicredit,
        "tinkoff" to DsBankCard.Bank.Tinkoff,
        "uralsib" to DsBankCard.Bank.Uralsib,
        "vtb24" to DsBankCard.Bank.Vtb24
    )

}
