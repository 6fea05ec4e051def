/*
 * Logs out several devices at once by starting one repository logout per login id and merging the
 * streams. Arrived results are collected, and a single RequestResult<Boolean> is emitted when all
 * have arrived or when a server error appears.
 */
package ru.valvonex.client.screensimpl.devicelimiter.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.rx.LoginRepository

/** Интеракт для разлогина устройств */
@BasePresenterScope
class DeviceLimiterLogoutInteractor @Inject constructor(
    private val mLoginRepository: LoginRepository
) {

    /**
     * runningFold emits the growing list, and drop(1) skips its empty seed. With three ids, only
     * the list of size 3 passes unless a ServerAnswerError is already in it. Each later list also
     * passes. An empty id list emits nothing.
     */
    fun logoutDevices(loginIds: List<Int>): Flow<RequestResult<Boolean>> =
        loginIds
            .map { loginId ->
                @Suppress("UNCHECKED_CAST")
                mLoginRepository.requestLogout(loginId).asFlow().map { it as RequestResult<Boolean> }
            }.merge()
            .runningFold(emptyList<RequestResult<Boolean>>()) { acc, result ->
                // накапливаем пришедшие результаты
                acc + result
            }
            .drop(1)
            .filter { results: List<RequestResult<Boolean>> ->
                /** ожидаем, когда все результаты придут */
                results.size == loginIds.size
                        // ИЛИ уже пришёл отлуп от сервера в результатах
                        || results.any { it is ServerAnswerError<*> }
            }
            .map { results ->
                if (results.any { it is ServerAnswerError<*> }) {
                    // Any server error becomes this one generic error, so no per-device detail is
                    // passed on.
                    ServerAnswerError("deviceLimiterLogoutError")
                } else {
                    // Otherwise the first non-success result is returned. SuccessResult(true) is
                    // built only when every result succeeded.
                    results.firstOrNull { it !is SuccessResult } ?: SuccessResult(true)
                }
            }
            .throwApiExceptionIfServerError()
            .throwApiExceptionIfNoResult()
}
