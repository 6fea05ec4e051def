package ru.valvonex.appcore.utils

import android.content.Context
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.usecase.LanguageManager
import ru.valvonex.preference.PreferenceType
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.utils.LocaleUtils

object LanguageUtils {

    @JvmStatic
    val isTurkish: Boolean
        get() {
            // Read on every access, so a later change of default locale applies.
            return LocaleUtils.getDefault().language == Language.Turkish.key
        }

    /** Applies the language to the app's locale and keeps it as the chosen language. */
    @JvmStatic
    fun setForceLocale(context: Context, language: String, preferences: PreferencesManager) {
        LocaleUtils.setForceLocale(context, language)
        preferences.put(LanguageManager.PREF_LANGUAGE_KEY, language, PreferenceType.Default, null)
    }

    /** Applies Russian to the app's locale; the caller keeps the choice. */
    @JvmStatic
    fun setForceRuLocale(context: Context) {
        LocaleUtils.setForceLocale(context, Language.Russian.key)
    }

}
