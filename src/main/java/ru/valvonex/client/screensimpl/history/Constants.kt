package ru.valvonex.client.screensimpl.history

internal object Constants {
    /**
     * Типы элементов, исключаемые фильтром
     */
    @JvmField
    val ITEMS_FILTER = arrayOf("header", "spacer", "go_up_button")
}
