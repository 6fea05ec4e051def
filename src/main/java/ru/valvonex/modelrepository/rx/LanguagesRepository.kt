/*
 * Declares one source of languages, as an observable whose element type is left open.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

interface LanguagesRepository{

    fun languages(): Observable<*>

}
