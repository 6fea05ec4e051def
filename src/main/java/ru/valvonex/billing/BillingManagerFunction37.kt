/*
 * Collects small one-step mappers behind a single Rx Function, picked by the from code fixed at
 * construction; apply keeps no other state. The codes pull a field out of a user, WhoAmI, version
 * or request result, wrap results and errors in WhoAmICheckResult or LogoutModel, or turn an item
 * into an Observable that emits it or fails. Code 0 maps any item to true, which is how
 * BillingManagerFunction32 marks a finished Google Play buy. Code 18 builds a periodic ticker that
 * reuses code 19.
 */
package ru.valvonex.billing

import androidx.core.util.Pair

import com.android.billingclient.api.Purchase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.version.AppVersionInfoChangeData
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult
import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData
import ru.valvonex.client.anr.AnrHandlerLambda1
import ru.valvonex.client.appcore.entity.AuthImplLambda7
import ru.valvonex.client.appcore.entity.LogoutModel
import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.referralprogram.ReferralProgramState
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.utils.ArrayUtils

class BillingManagerFunction37 : Function<Any?, Any?> {

    override fun apply(p: Any?): Any? {
        when (from) {
            0 -> return true
            1 -> return (p as RequestResult<*>).get()
            2 -> {
                val event = p as AppStatesGraph.StateEvent<*>
                // Events other than Connected become an empty stream, so flat-mapping through this
                // passes only Connected events.
                return if (event is Connected) Observable.just(event) else ObservableEmpty.INSTANCE
            }
            3 -> return (p as User).master_uid
            4 -> {
                return (p as ReferralProgramState).availability
            }
            5 -> {
                val result = p as RequestResult<*>
                // Only a ServerAnswerError carries an error container, and the WhoAmI may still be
                // null.
                val errorContainer = if (result is ServerAnswerError) result.mErrorContainer else null
                val whoAmI = result.get() as WhoAmI?
                return WhoAmICheckResult(WhoAmICheckResultData(whoAmI, errorContainer))
            }
            6 -> {
                // The error is logged and turned into a result with no WhoAmI and a network error
                // container, so the stream gets a value instead of failing.
                val e = p as Throwable
                L.e("UseCaseAppCheckWhoAmIOnStart whoami exception", e)
                val networkMapiError = IviHttpRequester.getNetworkMapiError(e)
                return WhoAmICheckResult(
                    WhoAmICheckResultData(null, RequestRetrier.MapiErrorContainer(networkMapiError))
                )
            }
            7 -> {
                return (p as VersionInfoCheckResultData).mVersion
            }
            8 -> return Jsoner.toString((p as Pair<*, *>).second as VersionInfo as Any)
            9 -> return (p as WhoAmICheckResultData).mWhoAmI
            10 -> return (p as Pair<*, *>).first as String
            11 -> return (p as Pair<*, *>).second as WhoAmI
            12 -> return (p as User).isActiveProfileChild()
            13 -> return (p as AppStatesGraph.StateEvent<*>).data() as User
            14 -> {
                val aData = p as AppVersionInfoChangeData

                // True when the paywall value differs between the new and old version info,
                // compared with equals.
                return (aData.NewAppVersionInfo.second as VersionInfo).paywall != (aData.OldAppVersionInfo.second as VersionInfo).paywall
            }
            15 -> return (p as WhoAmICheckResultData).mWhoAmI.timestamp
            16 -> {
                val options = p as ProductOptions
                // An option list that ArrayUtils reports as empty becomes a zero-length array.
                return if (!ArrayUtils.isEmpty(options.purchase_options)) options.purchase_options else arrayOfNulls<PurchaseOption>(0)
            }
            17 -> {
                val purchase = p as Purchase?
                return if (purchase != null) purchase.getPurchaseToken() else ""
            }
            // Emits first after 600 seconds and then every 600 seconds on the computation
            // scheduler, with each tick mapped by code 19 to a fresh Any.
            18 -> return Observable.interval(600, 600, TimeUnit.SECONDS, Schedulers.computation())
                .map(BillingManagerFunction37(19))
            19 -> return Any()
            20 -> return p as Pair<*, *>
            21 -> return (p as AppVersionInfoChangeData).NewAppVersionInfo
            22 -> return (p as User).getActiveProfileId()
            23 -> {
                val result = p as RequestResult<*>

                // With no server error, the VerimatrixUser passes through a no-op consumer,
                // AnrHandlerLambda1 code 8 and AuthImplLambda7 code 1; any server error fails the
                // stream with a plain Exception.
                return if (!result.hasServerError()) Observable.just(result.get() as VerimatrixUser).doOnNext(
                    RxUtils.EMPTY_CONSUMER
                ).filter(AnrHandlerLambda1(8)).map(AuthImplLambda7(1)) else Observable.error<Any>(Exception())
            }
            24 -> return (p as User).id
            25 -> return (p as RequestResult<*>).get() as Boolean
            // Codes 26 and 28 both build a LogoutModel with false as the first value; code 28
            // derives the second value from a SuccessResult check.
            26 -> return LogoutModel(false, p as Boolean)
            27 -> return p is SuccessResult<*>
            28 -> return LogoutModel(false, p is SuccessResult<*>)
            else -> {
                val result = p as RequestResult<*>

                // Behaves like code 23 but emits the VerimatrixUser without any further steps.
                return if (!result.hasServerError()) Observable.just(result.get() as VerimatrixUser) else Observable.error<Any>(Exception())
            }
        }
    }

    /**
     * Fixed at construction; any value not listed above reaches the last branch.
     */
    val from:Int

    /* synthetic */ constructor(from:Int) {
        this.from = from
    }
}
