/*
 * Adds per-index reads on top of an object interactor whose data is a list.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
abstract class BaseArrayDataInteractor<Params, Content> :
    BaseObjectDataInteractor<Params, List<Content>>() {

    fun getData(position: Int): Content? {
        // Position must hold a non-null item; getOrNull then gives null instead of throwing when
        // out of range.
        Assert.assertTrue(hasData(position))
        return data?.getOrNull(position)
    }

    fun hasData(position: Int): Boolean {
        return hasData() && data?.getOrNull(position) != null
    }
}
