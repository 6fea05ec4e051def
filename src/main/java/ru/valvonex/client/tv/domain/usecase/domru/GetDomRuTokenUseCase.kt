/*
 * Requests a DomRu token from the repository, keyed by the current server time and a device
 * identifier of the form "mac:<address>". The address comes from the develop-options override when
 * sOverrideBuild is set, and from NetworkUtils otherwise.
 */
package ru.valvonex.client.tv.domain.usecase.domru

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.modelrepository.rx.DomRuRepository
import ru.valvonex.models.domru.DomRuToken
import ru.valvonex.utils.NetworkUtils

@StabilityInferred(parameters = 0)
class GetDomRuTokenUseCase @Inject constructor(
    private val mDomRuRepository: DomRuRepository,
    private val mTimeProvider: TimeProvider,
    mContext: Context,
) : UseCase<DomRuToken, GetDomRuTokenUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?)
    : Observable<DomRuToken> = mDomRuRepository.getToken(
        mTimeProvider.serverTime,
        "mac:${if (GeneralConstants.DevelopOptions.Build.sOverrideBuild) GeneralConstants.DevelopOptions.Build.sMacAddress else NetworkUtils.getMacAddress()}"
    )

    /**
     * Carries no data; buildUseCaseObservable never reads params, so null may be passed.
     */
    class Params
}
