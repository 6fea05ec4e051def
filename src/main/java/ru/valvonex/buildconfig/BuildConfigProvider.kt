package ru.valvonex.buildconfig

/**
 * Предоставляет данные о версии сборки.
 */
interface BuildConfigProvider {
    val versionName: String

    /**
     * Integer version, kept apart from the display string versionName.
     */
    val versionCode: Int
}
