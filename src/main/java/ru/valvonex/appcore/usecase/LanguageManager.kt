/*
 * Holds the preference key for the user's chosen language and the set of language keys the app
 * supports.
 */
package ru.valvonex.appcore.usecase

import ru.valvonex.appcore.entity.Language

object LanguageManager {
    const val PREF_LANGUAGE_KEY = "DefaultLanguageKey"

    val supportedLanguages = setOf(
        Language.Russian.key,
        Language.English.key,
        Language.Uzbek.key,
        Language.Kazakh.key
    )
}
