/*
 * Shows the account balance on a PlateTileCardView. It fills the title and caption only once the
 * LocalBalanceModel reports it is no longer loading; while loading, the card is left as created.
 * The title comes from the injected StringResourceWrapper rather than from the context.
 */
package ru.valvonex.client.tv.ui.components.presenter.profile

import ru.valvonex.client.R

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.profile.LocalBalanceModel
import ru.valvonex.client.tv.ui.components.card.tile.PlateTileCardView
import ru.valvonex.tools.StringResourceWrapper

class ProfileBalanceViewPresenter(context: Context?, @JvmField val mStrings: StringResourceWrapper) : BaseCardPresenter<PlateTileCardView, LocalBalanceModel>(context!!) {

    override fun onCreateView(): PlateTileCardView {
        return PlateTileCardView(context, 2, true)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val model = item as LocalBalanceModel
        val view = viewGroup as PlateTileCardView
        if (!model.mIsLoading) {
            view.setTitle(mStrings.getString(R.string.personal_bill))
            val balance = model.mBalance
            // Formats the balance amount together with its currency symbol through CurrencyUtils.
            view.setCaption(CurrencyUtils.getPriceWithCurrency(balance.balance, balance.currency_symbol))
        }
    }

    companion object
}
