/*
 * Orders genres by count, highest first, because b's count is compared before a's; ids missing
 * from the map count as zero.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import ru.valvonex.models.content.Genre

class GenreCountComparator(
    private val genresToCount: Map<Int, Int>,
) : Comparator<Genre> {
    override fun compare(a: Genre, b: Genre): Int = compareValues(
        genresToCount.getOrDefault(b.id, 0),
        genresToCount.getOrDefault(a.id, 0)
    )
}
