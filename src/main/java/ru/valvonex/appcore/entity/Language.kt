/*
 * Lists the five supported interface languages as singleton objects. Each carries a locale code, a
 * short display label, a string resource for its name and an icon key. The companion's invoke maps
 * a code string back to its object.
 */
package ru.valvonex.appcore.entity

import ru.valvonex.utils.Assert

sealed interface Language {
    val key: String
    val displayKey: String
    val nameRes: Int
    val soleaIconKey: String
    data object Russian : Language {
        override val key = "ru"
        override val displayKey = "РУ"
        override val nameRes = R.string.menu_language_russian_dialog
        override val soleaIconKey = "flag_rus"
    }
    data object Turkish : Language {
        override val key = "tr"
        override val displayKey = "TR"
        override val nameRes = R.string.menu_language_turkish_dialog
        override val soleaIconKey = "flag_turk"
    }
    data object English : Language {
        override val key = "en"
        override val displayKey = "EN"
        override val nameRes = R.string.menu_language_english_dialog
        override val soleaIconKey = "flag_gbr"
    }
    data object Uzbek : Language {
        override val key = "uz"
        override val displayKey = "UZ"
        override val nameRes = R.string.menu_language_uzbek_dialog
        override val soleaIconKey = "flag_uzb"
    }
    data object Kazakh : Language {
        override val key = "kk"
        /**
         * displayKey is KZ while key is kk, so the two differ for this language.
         */
        override val displayKey = "KZ"
        override val nameRes = R.string.menu_language_kazakh_dialog
        override val soleaIconKey = "flag_kaz"
    }

    companion object {
        /**
         * Matching is exact on key, so "RU" or "ru-RU" reach the else branch, which reports
         * through Assert.fail; when that returns, Russian is used.
         */
        operator fun invoke(language: String): Language =
            when (language) {
                Russian.key -> Russian
                Turkish.key -> Turkish
                English.key -> English
                Uzbek.key -> Uzbek
                Kazakh.key -> Kazakh
                else -> {
                    Assert.fail("$language not in the supported language list. fallback to russian")
                    Russian
                }
            }
    }
}
