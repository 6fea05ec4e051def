/*
 * Carries an optional content item and the messenger buttons to enable, both read-only JVM fields
 * fixed at construction, so changing them needs a new state.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.content.IContent

@StabilityInferred(parameters = 0)
class ShareScreenState(@JvmField val content: IContent?,
                       @JvmField val enabledButtons: Array<Messengers>) : ScreenState() {

    /**
     * Each entry pairs an Android package name, a lowercase key and a display label.
     */
    enum class Messengers(val packageName: String,
                          val key: String,
                          val value: String) {
        WHATSAPP("com.whatsapp","whatsapp", "WhatsApp"),
        TELEGRAM("org.telegram.messenger","telegram", "Telegram"),
        VK("com.vkontakte.android","vkontakte", "Вконтакте"),
        VIBER("com.viber.voip", "viber", "Viber"),
        /**
         * The key here is odnoklassniki, which does not match the constant name.
         */
        CLASSMATES("ru.ok.android", "odnoklassniki"
                         , "Одноклассники");
    }
}
