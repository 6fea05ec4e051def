/*
 * Resolves the billing currency code once and keeps it for later callers. getCurrency returns the
 * stored value directly when one is set. Otherwise it builds a cached request for subscription
 * product options, takes the first option that has a currency or falls back to "RUB", and stores
 * it through setCurrency.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.modelrepository.rx.BillingRepository

@Singleton
class CurrencyController @Inject constructor(
    private val billingRepository: BillingRepository
) {
    @Volatile
    private var currency: String? = null
    fun getCurrency(): Observable<String> {
        return if (currency == null) {
            synchronized(this) {
                if (currency == null) {
                    billingRepository.getSubscriptionProductOptions(
                        true,
                        true,
                        false
                    )
                        .flatMap { result ->
                            val optionsToShowPaywall = result.purchase_options
                            val currency = optionsToShowPaywall?.let { options ->
                                options.firstOrNull { it?.currency != null }?.let {
                                    it.currency
                                }
                            } ?: "RUB"
                            setCurrency(currency)
                            Observable.just(currency)
                        }
                        .cache()
                } else {
                    Observable.just(currency!!)
                }
            }

        } else {
            Observable.just(currency!!)
        }
    }

    /**
     * The first write wins and later calls are ignored, so a value set before the repository
     * answers replaces the looked-up currency.
     */
    fun setCurrency(currency: String) {
        if (this.currency == null) {
            synchronized(this) {
                if (this.currency == null) {
                    this.currency = currency
                }
            }
        }
    }
}
