package ru.valvonex.appcore.utils

import ru.valvonex.appcore.entity.Language
import ru.valvonex.utils.LocaleUtils

object LanguageUtils {

    @JvmStatic
    val isTurkish: Boolean
        get() {
            // Read on every access, so a later change of default locale applies.
            return LocaleUtils.getDefault().language == Language.Turkish.key
        }

}
