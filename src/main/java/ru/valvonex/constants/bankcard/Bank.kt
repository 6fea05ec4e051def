/*
 * Banks, each with an optional display label; OTHER and DEFAULT carry none.
 */
package ru.valvonex.constants.bankcard

enum class Bank(private val label: String?) {
    ALFABANK("Альфа-Банк"),
    CITIBANK("Ситибанк"),
    GAZPROMBANK("Газпромбанк"),
    MKB("МКБ"),
    OPEN("Открытие"),
    PSBBANK("Промсвязьбанк"),
    RAIFEISEN("Райффайзен"),
    ROSBANK("Росбанк"),
    SBERBANK("СберБанк"),
    /**
     * Shares SBERBANK's label, so both yield the same name.
     */
    SBERPAY("СберБанк"),
    UNICREDIT("ЮниКредит"),
    TINKOFF("Тинькофф"),
    URALSIB("Уралсиб"),
    VTB24("ВТБ24"),
    OTHER(null),
    DEFAULT(null);

    /**
     * Calls the lambda only when label is null.
     */
    fun getBankName(requireLocalizedValue: () -> String): String = label ?: requireLocalizedValue()
    /**
     * Throws IllegalArgumentException for OTHER and DEFAULT.
     */
    fun getRequireBankName(): String = requireNotNull(label)
}
