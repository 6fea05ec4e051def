package ru.valvonex.client.screensimpl.verticalseries.player

/**
 * Определяет варианты типов нажатия на определённое место
 */
enum class InteractionType(val eventName: String) {
    /** нажатие на кнопку */
    BUTTON("button"),

    /**
     * Anything that is neither a button press nor a click; eventName is "other".
     */
    OTHER("other"),

    /** клик/нажатие */
    CLICK("click");
}
