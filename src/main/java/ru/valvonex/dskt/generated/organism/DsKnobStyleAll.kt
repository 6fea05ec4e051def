/*
 * Supplies a lookup from lowercase string keys to the 19 DsKnob.Style members. The result is typed
 * only as Any, so callers must cast it to a map before reading it.
 */
package ru.valvonex.dskt.generated.organism

internal object DsKnobStyleAll : () -> Any {
    /**
     * Each key is the member name in lower case, with underscores kept, so "apple_dark" gives
     * Apple_dark. Every key is distinct, so no later entry replaces an earlier one.
     */
    override fun invoke(): Any = mapOf(
        "rakash" to DsKnob.Style.Rakash,
        "ekon" to DsKnob.Style.Ekon,
        "ajin" to DsKnob.Style.Ajin,
        "makas" to DsKnob.Style.Makas,
        "teza" to DsKnob.Style.Teza,
        "juma" to DsKnob.Style.Juma,
        "vkontakte" to DsKnob.Style.Vkontakte,
        "facebook" to DsKnob.Style.Facebook,
        "twitter" to DsKnob.Style.Twitter,
        "odnoklassniki" to DsKnob.Style.Odnoklassniki,
        "instagram" to DsKnob.Style.Instagram,
        "yandex" to DsKnob.Style.Yandex,
        "mailru" to DsKnob.Style.Mailru,
        "telegram" to DsKnob.Style.Telegram,
        "whatsapp" to DsKnob.Style.Whatsapp,
        "messenger" to DsKnob.Style.Messenger,
        "apple_bright" to DsKnob.Style.Apple_bright,
        "apple_dark" to DsKnob.Style.Apple_dark,
        "viber" to DsKnob.Style.Viber,
    )
}
