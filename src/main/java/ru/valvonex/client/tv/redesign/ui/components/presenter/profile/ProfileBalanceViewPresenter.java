/*
 * Binds the profile balance into a plate tile card. While loading, only the loading state is set.
 * Once loaded, the card shows the balance formatted with its currency and a fixed status string.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import ru.valvonex.billing.R;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalBalanceModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.PlateTileCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class ProfileBalanceViewPresenter extends BaseCardPresenter {

    public ProfileBalanceViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new PlateTileCardView(mContext, 2);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalBalanceModel balanceModel = (LocalBalanceModel) item;
        final PlateTileCardView cardView = (PlateTileCardView) view;

        final boolean isLoading = balanceModel.mIsLoading;

        cardView.setIsLoading(isLoading);

        if (!isLoading) {
            final Resources res = mContext.getResources();
            final float balance = balanceModel.mBalance.balance;

            // The integer format is used when the first two decimal digits, truncated toward zero,
            // are 0. For example, 12.50 gives 50 and uses price_float, while 12.004 gives 0 and
            // uses price_int.
            String rawBalance;

            // Whole amounts are shown without the fractional part
            if (((int) (balance % 1 * 100)) == 0) {
                rawBalance = res.getString(R.string.price_int, balance);
            } else {
                rawBalance = res.getString(R.string.price_float, balance);
            }

            cardView.setTitle(CurrencyUtils.getCurrencyPrice(res, rawBalance, balanceModel.mBalance.currency));
            cardView.setStatus(res.getString(ru.valvonex.client.appivi.R.string.profile_balance_ivi));

            // Runs after the status text is set, which restores the default status look on every
            // loaded bind.
            cardView.setDefaultStatus();
        }
    }
}
