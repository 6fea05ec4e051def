/*
 * Copies an array of person packs so that each pack's persons are deduplicated, keeping the pack
 * order, id and title. It fills fresh PersonsPack objects and only reads the input packs.
 */
package ru.valvonex.client.screensimpl.contentcard.utils

import java.util.ArrayList

import ru.valvonex.models.content.PersonsPack

internal fun distinctPersons(styledPersonsPacks: Array<PersonsPack>): Array<PersonsPack> {
    return ArrayList<PersonsPack>(styledPersonsPacks.size).apply {
        for (pack in styledPersonsPacks) {
            PersonsPack().run {
                id = pack.id
                title = pack.title
                // distinct() compares persons with equals and keeps the first occurrence in order,
                // so [a, b, a, c] becomes [a, b, c].
                persons = pack.persons.distinct().toTypedArray()
                add(this)
            }
        }
    }.toTypedArray()
}
