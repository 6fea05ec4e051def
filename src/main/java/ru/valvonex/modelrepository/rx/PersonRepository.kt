package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinct
import kotlinx.coroutines.flow.Flow

interface PersonRepository {
    fun getPersons(
        extendParams: Map<*, *>,
        from: Int,
        to: Int,
        nPersonType: Int
    ): Observable<*>

    fun getVideoPersonBlock(videoId: Int, nPersonType: Int): Observable<*>

    /**
     * Returns an ObservableDistinct, unlike the other methods here that return an Observable.
     */
    fun getPersonInfo(personId: Int, videoId: Int): ObservableDistinct<*>

    /**
     * These are Flow versions of getVideoPersonBlock and getPersonInfo and take the same
     * arguments.
     */
    fun getVideoPersonBlockFlow(videoId: Int, nPersonType: Int): Flow<*>

    fun getPersonInfoFlow(personId: Int, videoId: Int): Flow<*>
}
