/*
 * Lists five messenger apps, each tied to its Android package name, a lowercase key and a display
 * name shown to users.
 */
package ru.valvonex.models.screen.state

enum class Messenger(
    val packageName: String,
    val key: String,
    val appName: String
) {
    WHATSAPP(
        packageName = "com.whatsapp",
        key = "whatsapp",
        appName = "WhatsApp"
    ),

    TELEGRAM(
        packageName = "org.telegram.messenger",
        key = "telegram",
        appName = "Telegram"
    ),

    /**
     * This key, vkontakte, differs from the lowercased constant name, so match keys by the key
     * field.
     */
    VK(
        packageName = "com.vkontakte.android",
        key = "vkontakte",
        appName = "Вконтакте"
    ),

    VIBER(
        packageName = "com.viber.voip",
        key = "viber",
        appName = "Viber"
    ),

    ODNOKLASSNIKI(
        packageName = "ru.ok.android",
        key = "odnoklassniki",
        appName = "Одноклассники"
    )
}
