/*
 * Turns the user balance into a flow of BalanceState for the profile screen. The balance is
 * fetched with the version data's first value, and the Rx source is bridged into a coroutine flow.
 * A loading state goes out before anything else. Each balance is then formatted into display text.
 * An error stops the stream with a hidden state.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.user.Balance
import ru.valvonex.models.version.VersionData

internal class VersionBalanceFlow(private val presenter: ProfileScreenPresenter) {
    suspend operator fun invoke(versionData: VersionData): Flow<BalanceState> {
        val balanceFlow = presenter.billingRepository.getUserBalance(versionData.first).asFlow()
            .map { balance: Balance ->

                val balanceValueStr: String =
                    if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) {
                        CurrencyUtils.getRoundedPriceWithCurrency(
                            balance.balance,
                            balance.currency_symbol
                        )
                    } else {
                        with(presenter.strings) { CurrencyUtils.getPriceWithCurrency(balance.balance, balance.currency_symbol) }
                    }
                // This is an exact float comparison. Only 0.0 sets isZero, so 0.001 leaves it
                // false.
                val isZero = balance.balance == 0.0f
                BalanceState().apply {
                    this.balance = balanceValueStr
                    this.isZero = isZero
                    isLoading = false
                    isVisible = true
                }
            }
            .onStart {
                emit(BalanceState().apply {
                    balance = ""
                    isLoading = true
                    isVisible = true
                })
            }
            .catch {
                // On failure the balance block is hidden
                emit(BalanceState().apply {
                    balance = ""
                    isLoading = false
                    isVisible = false
                })
            }
        return balanceFlow
    }
}
