/*
 * Listens, from construction onward, for version-check results and turns them into a localized
 * subscription price. When a result's parameters enable specialTextsGpe, it connects the billing
 * manager, loads details for one fixed SKU, and stores the price number and currency symbol in
 * GPEReplacer.priceWithCurrency. Success and failure both file the same "gpe finished" assert
 * report through Buglytics. The Rx chain is bridged to a Flow and collected in a coroutine from
 * AliveRunner, so it runs as long as that scope does.
 */
package ru.valvonex.billing

import android.icu.util.Currency
import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.version.VersionInfoCheckResult
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics

@Singleton
class UseCaseGPE @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    billingManager: BillingManager
) : BaseUseCase() {

    init {
        Buglytics.log(Buglytics.concatenateLogMessage { "gpe usecase init" })
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            // flatMap starts one inner chain per version-check event, so a later event begins
            // another connect-and-fetch even while an earlier one runs; the empty collect after
            // asFlow only subscribes, keeping the chain alive.
            appStatesGraph
                .eventsOfTypeWithData(
                    AppStatesGraph.Type.VERSION_INFO_CHECK_RESULT,
                    VersionInfoCheckResult::class.java
                )
                .flatMap { data: VersionInfoCheckResultData ->
                    val isGpeUsed =
                        data.mVersion?.second?.parameters?.specialTextsGpe
                    Buglytics.log(Buglytics.concatenateLogMessage { "gpe question result $isGpeUsed" })
                    if (isGpeUsed == true) {
                        // Only the first connect result is used; a false result is filtered out,
                        // so the chain completes without fetching details and without the finished
                        // report, which is filed only on success or error.
                        billingManager.tryConnectIfNecessary()
                            .take(1)
                            .filter { obj: Boolean? -> obj == true }
                            .flatMap {
                                Buglytics.log(Buglytics.concatenateLogMessage { "gpe billingManager initial stage done" })
                                billingManager.getSkuDetails("world.ivi.svod.notrial.1month")
                                    .doOnNext { skuDetails: SkuDetails ->
                                        val price = skuDetails.price
                                        // Takes the first run of digits with an optional dot or
                                        // comma decimal part, so US$4.99 yields 4.99 and 1,99 €
                                        // yields 1,99.
                                        val numberOnly = Regex("\\d+(?:[.,]\\d+)?")
                                            .find(price)
                                            ?.value
                                        val currency =
                                            Currency.getInstance(skuDetails.priceCurrencyCode)
                                        // Typed as Any because the fallback is the Char '$' while
                                        // getSymbol returns a String; both interpolate the same
                                        // way.
                                        val currencySymbol: Any =
                                            currency?.getSymbol(Locale.getDefault()) ?: '$'
                                        //Добавляю неразрывный пробел после цифры в тексте
                                        GPEReplacer.priceWithCurrency
                                            .set("$numberOnly\u00A0$currencySymbol")
                                        Buglytics.log(Buglytics.concatenateLogMessage { "gpe billingManager set gpe done" })
                                        val finished = Buglytics.AssertReportException(
                                            Buglytics.concatenateLogMessage { "gpe finished" }
                                        )
                                        if (Buglytics.validateException(finished)) {
                                            Buglytics.recordException(finished, 6)
                                            Buglytics.showAssertReport(finished)
                                        }
                                    }
                            }
                            .onErrorResumeNext { _: Throwable? ->
                                val finished = Buglytics.AssertReportException(
                                    Buglytics.concatenateLogMessage { "gpe finished" }
                                )
                                if (Buglytics.validateException(finished)) {
                                    Buglytics.recordException(finished, 6)
                                    Buglytics.showAssertReport(finished)
                                }
                                Observable.empty<SkuDetails>()
                            }
                    } else {
                        // A result without the flag maps to a stream that completes at once,
                        // leaving the price untouched.
                        ObservableEmpty.INSTANCE
                    }
                }
                .asFlow()
                .collect()
        }
    }
}
