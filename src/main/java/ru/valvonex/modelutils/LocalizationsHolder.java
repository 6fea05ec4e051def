/*
 * Keeps one shared table of Language objects keyed by id, which fillLocalizations replaces as a
 * whole when given a non-empty array.
 */
package ru.valvonex.modelutils;

import android.util.LongSparseArray;

import ru.valvonex.models.content.Language;
import ru.valvonex.utils.ArrayUtils;

public final class LocalizationsHolder {
    static final LongSparseArray<Language> LOCALIZATIONS = new LongSparseArray<>();

    public static void fillLocalizations(Language[] languageArr) {
        if (!ArrayUtils.isEmpty(languageArr)) {
            synchronized (LOCALIZATIONS) {
                // Old entries are dropped first, so ids missing from the new array disappear; a
                // repeated id keeps the last language in the array.
                LOCALIZATIONS.clear();
                for (Language language : languageArr) {
                    LOCALIZATIONS.put(language.id, language);
                }
            }
        }
    }

}
