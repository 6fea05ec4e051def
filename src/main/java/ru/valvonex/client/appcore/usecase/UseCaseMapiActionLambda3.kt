/*
 * Provides several Rx mapping functions in one class. Most branches ignore input and return
 * captured, either cast or asked for a value. Only branches 3 and 6 read input, and branch 6 still
 * returns captured.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.Segment
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.version.VersionData

// Several small functions share this class; classId selects which one runs.
class UseCaseMapiActionLambda3(val captured: Any?, val classId: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return when (classId) {
            // Wraps the captured event data in a one-item Observable so that a flatMap can emit
            // it.
            0 -> {
                Observable.just(captured as MapiActionEventData)
            }
            1 -> {
                captured as WhoAmI
            }
            2 -> {
                (captured as VersionInfoProvider.Runner).fromVersion()
            }
            3 -> {
                // Expects a VersionData. Its second part supplies the new-movies collection
                // parameter, its first part is passed to loadCollectionInfo, and each loaded item
                // is logged.
                val data = input as VersionData
                val newMoviesCollection = data.second.parameters.new_movies_collection
                val first = data.first
                (captured as ContentRepository).loadCollectionInfo(newMoviesCollection, first)
                        .doOnNext(BaseUseCase.l<Any?>("collection info loaded"))
            }
            4 -> {
                (captured as UserController).getCurrentUserSession()
            }
            5 -> {
                (captured as Auth).authVerimatrixUser()
            }
            6 -> {
                val segment = input as Segment?
                if (segment != null) {
                    segment.motivation_profile
                }
                captured as BaseUseCaseShowDialogsOnAppStart.ShowDialogsData
            }
            else -> {
                // Any classId above 6 or below 0 returns captured cast to Boolean.
                captured as Boolean
            }
        }
    }
}
