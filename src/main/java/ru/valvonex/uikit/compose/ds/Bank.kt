/*
 * Lists banks, each with a display name; three entries have an empty name, so any code showing
 * bankName must expect blank text.
 */
package ru.valvonex.uikit.compose.ds

internal enum class Bank(val bankName: String) {
    ALFABANK("Альфа-Банк"),
    CITIBANK("Ситибанк"),
    GAZPROMBANK("Газпромбанк"),
    MKB("МКБ"),
    OPEN("Открытие"),
    PSBBANK("Промсвязьбанк"),
    RAIFEISEN("Райффайзен"),
    ROSBANK("Росбанк"),
    SBERBANK("Сбербанк"),
    SBERPAY(""),
    UNICREDIT("ЮниКредит"),
    TINKOFF("Тинькофф"),
    URALSIB("Уралсиб"),
    VTB24("ВТБ24"),
    OTHER(""),
    DEFAULT(""),

    ;
}
