package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.VideoPersonBlock

/** Persons (actors, directors): their info, their films by block, and lists of persons. */
interface PersonRepository {
    /** Persons from..to of a list narrowed by extendParams; cached answers first, then the server's. */
    fun getPersons(
        extendParams: Map<String, String>,
        version: Int,
        from: Int,
        to: Int,
    ): Observable<Array<Person>>

    fun getVideoPersonBlock(version: Int, personId: Int): Observable<Array<VideoPersonBlock>>

    fun getPersonInfo(version: Int, personId: Int): Observable<Person>

    fun getVideoPersonBlockFlow(version: Int, personId: Int): Flow<Array<VideoPersonBlock>>

    fun getPersonInfoFlow(version: Int, personId: Int): Flow<Person>
}
