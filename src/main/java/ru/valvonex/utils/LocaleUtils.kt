/*
 * Forces the app locale and keeps the system from resetting it. setForceLocale picks a locale,
 * sets it as the JVM default and on the resources configuration, and passes it to applyConfig.
 * applyConfig stores it in the nearest LockedConfigurationContext, which reapplies it on later
 * resource reads. The chosen language is then saved in the default shared preferences.
 */
package ru.valvonex.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.preference.PreferenceManager

import java.util.Locale

object LocaleUtils {

    /** The Russian locale (ru_RU), the one setForceLocale gives for "ru". */
    @JvmField
    val ruLocale: Locale = Locale("ru", "RU")

    /** The app's current default locale. */
    @JvmStatic
    fun getDefault(): Locale = Locale.getDefault()

    /** Language of the app's current default locale, e.g. "ru". */
    @JvmStatic
    fun getDefaultLanguage(): String = Locale.getDefault().language
    /**
     * Unwraps ContextWrapper layers until a LockedConfigurationContext is found. A context with no
     * such wrapper is reported through Assert.fail, and if that returns, its own resources are
     * updated directly.
     */
    fun applyConfig(context: Context, configuration: Configuration) {
        if (context is LockedConfigurationContext) {
            context._configuration = Configuration(configuration)
            context._locale = context._configuration.locales[0]
            val resources: Resources = context.baseContext.resources
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else if (context is ContextWrapper) {
            applyConfig(context.baseContext, configuration)
        } else {
            Assert.fail("Контексты должны быть обернуты в LockedConfigurationContext для предотвращения ресета локали системой")
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }

    fun setForceLocale(context: Context, language: String, callback: () -> Unit = {}) {
        val applicationContext = context.applicationContext
            ?: throw IllegalArgumentException("У компонента нету в хостах application, пожалуйста используйте ui контекст")
        val configuration = context.resources.configuration
        val locale = when (language.lowercase(Locale.ROOT)) {
            "ru" -> Locale("ru", "RU")
            "tr" -> Locale("tr", "TR")
            else -> {
                // Any language other than ru or tr, in any letter case, is retried as ru.
                Assert.fail("Неподдерживаемый язык $language. Откатываемся до ru")
                return setForceLocale(context, "ru", callback)
            }
        }
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        applyConfig(context, configuration)
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // When the saved language already matches, the preferences will not change, so the
        // callback runs at once. Otherwise the listener is registered before the synchronous
        // commit writes the key.
        if (preferences.getString("DefaultLanguageKey", null) == locale.language) {
            callback()
            return
        }
        preferences
            .apply {
                registerOnSharedPreferenceChangeListener(SingleOnSharedPreferenceChanged(callback))
            }.edit()
            .putString("DefaultLanguageKey", locale.language)
            .commit()
    }
}
