/*
 * Defines cold, warm and hot start types, and grootName repeats each constant's name.
 */
package ru.valvonex.appcore.performance

/** Тип запуска приложения */
enum class StartupType(val grootName: String) {
    COLD(grootName = "COLD"),
    WARM(grootName = "WARM"),
    HOT(grootName = "HOT"),
}
