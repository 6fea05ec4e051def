/*
 * Holds what the language modal shows: a title, the incoming and selected language, and the
 * languages on offer. The secondary constructors set the selected language to the incoming one.
 * They also build the offered list as a sorted set of Russian and Turkish whose comparator puts
 * the incoming language first, which the screen relies on to mark the current choice.
 */
package ru.valvonex.client.screensimpl.profile.selectlanguage

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import java.util.Comparator

import kotlin.collections.sortedSetOf

import ru.valvonex.appcore.entity.Language
import ru.valvonex.models.screen.state.ModalScreenState

@Stable
@Immutable
class SelectLanguageState(
    override val title: String,
    val initLanguage: Language,
    val selectedLanguage: Language,
    val supportedLanguages: Collection<Language>,
) : ModalScreenState() {
    /**
     * Gives an empty title, which makes isContentEmpty report true.
     */
    constructor(initLanguage: Language) : this(
        title = "",
        initLanguage = initLanguage
    )

    /**
     * With Russian as initLanguage, Russian compares as -1 against Turkish, so the set iterates
     * Russian, Turkish and selectedLanguage is Russian.
     */
    constructor(title: String, initLanguage: Language) : this(
        title = title,
        initLanguage = initLanguage,
        selectedLanguage = initLanguage,
        supportedLanguages = sortedSetOf(
            SelectedLanguageComparator(initLanguage),
            Language.Russian,
            Language.Turkish,
        )
    )

    /**
     * Equal languages compare as 0; otherwise only the selected language decides the order.
     */
    class SelectedLanguageComparator(private val selected: Language) : Comparator<Language> {
        override fun compare(o1: Language, o2: Language): Int {
            // Equal elements give 0; otherwise a non-selected element compared as o1 gets 1. So with
            // Russian and Turkish and Turkish selected, the set iterates Turkish, Russian.
            return if (o1 == o2) {
                0
            } else if (o1 == selected) {
                -1
            } else {
                1
            }
        }
    }

    override fun isContentEmpty(): Boolean = title.isEmpty()

    /**
     * Compares all four fields; the sets use Set equality, so the same two languages in either
     * order count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectLanguageState) return false

        if (title != other.title) return false
        if (initLanguage != other.initLanguage) return false
        if (selectedLanguage != other.selectedLanguage) return false
        if (supportedLanguages != other.supportedLanguages) return false

        return true
    }

    /**
     * Mixes the four field hashes with the multiplier 31, covering the same fields that equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + initLanguage.hashCode()
        result = 31 * result + selectedLanguage.hashCode()
        result = 31 * result + supportedLanguages.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectLanguageState(title=$title, initLanguage=$initLanguage, selectedLanguage=$selectedLanguage, supportedLanguages=$supportedLanguages)"
    }
}
