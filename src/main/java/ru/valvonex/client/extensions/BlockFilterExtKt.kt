/*
 * Copies the category ids and starting position into a new UnfinishedFilters request object.
 */
package ru.valvonex.client.extensions

import ru.valvonex.models.UnfinishedFilter
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters

fun UnfinishedFilter.toUnfinishedFilters() = UnfinishedFilters().also {
    it.categoryIds = categoryIds
    it.positionFrom = positionFrom
}
