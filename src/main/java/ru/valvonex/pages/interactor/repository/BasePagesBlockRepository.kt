/*
 * A contract for loading a range of block items as an Observable, given extra parameters and a
 * load type.
 */
package ru.valvonex.pages.interactor.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.LoadType

interface BasePagesBlockRepository<Result> {
    fun request(
        fromPosition: Int,
        toPosition: Int,
        extendParams: Map<String, String>,
        loadType: LoadType,
    ): Observable<*>
}
