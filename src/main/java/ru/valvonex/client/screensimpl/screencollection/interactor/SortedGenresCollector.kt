/*
 * For each count map, sends on the given genres, keeping only those with a positive count, sorted
 * highest first. For example, counts {1:5, 2:0, 3:9} give genres 3, then 1.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.content.Genre

class SortedGenresCollector(
    private val downstream: FlowCollector<Array<Genre>>,
    private val filters: Array<Genre>,
) : FlowCollector<Map<Int, Int>> {
    override suspend fun emit(value: Map<Int, Int>) {
        downstream.emit(
            filters
                .filter { value.getOrDefault(it.id, 0) > 0 }
                .sortedWith(GenreCountComparator(value))
                .toTypedArray()
        )
    }
}
