/*
 * Loads the user's balance. Each emission of the version stream is a Pair whose first element is
 * the version used for the balance request, and only the balance value is emitted.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import android.support.v4.util.Pair
import io.reactivex.Observable
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository

/**
 * Получение баланса через репозиторий
 *
 */
class ChatProfileBalanceInteractor(versionInfoProviderRunner: VersionInfoProvider.Runner,
                                   val mUserRepository: UserRepository) {

    private val mVersionInfoProviderRunner: VersionInfoProvider.Runner

    init {
        mVersionInfoProviderRunner = versionInfoProviderRunner
    }

    fun doBusinessLogic(): Observable<Float> {
        return mVersionInfoProviderRunner.fromVersion()
                .flatMap ({ o ->
                    val pair = o as Pair<*, *>
                    mUserRepository.getUserBalance((pair.first as Int))
                            .map { it.balance }
                },
                Int.MAX_VALUE)
    }

}
