/*
 * Declares the operations for checking whether a player can open without a content card, for
 * opening it with a completion callback, and for getting that action as an `Observable`.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.content.IContent

interface ShowPlayerWithoutContentCardController {

    fun canShowPlayerWithoutContentCard(): Boolean

    fun showPlayerWithoutContentCard(content: IContent, onSecondaryCompleted: Consumer<Any?>)

    fun getShowPlayerWithoutContentCardObservable(content: IContent): Observable<Any?>

}
