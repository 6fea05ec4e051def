/*
 * Renders each subscription purchase option as a grid card. The adapter owns a presenter that
 * holds the option list and works out prices, discount, bonus text and colour by position.
 * onCreateViewHolder inflates a card and caches its views. onBindViewHolder fills those views from
 * the presenter. The buy button passes the bound position back to the presenter, which hands the
 * matching option to the listener.
 */
package ru.valvonex.client.view.subscription;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;

import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.tools.drawable.InclineDrawable;
import ru.valvonex.tools.view.UIKitButton;

/**
 * Адаптер отображающий варианты тарифов
 */
public final class SubscriptionPurchaseOptionAdapter extends RecyclerView.Adapter {
    /**
     * The presenter copies the options once when it is built and has no reload method, so the item
     * count is fixed for this adapter's lifetime.
     */
    final SubscriptionBuyOptionsPresenter mPresenter;

    /**
     * @param colors - массив цветов для фона цены
     */
    public SubscriptionPurchaseOptionAdapter(final SubscriptionBuyOptionsPresenter.OnBuySubscriptionListener listener, final int... colors) {
        // colors must hold at least one value, because getBonusColor takes the position modulo its
        // length.
        mPresenter = new SubscriptionBuyOptionsPresenterImpl(listener, colors);
    }

    @Override
    public int getItemCount() {
        return mPresenter.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubscriptionPurchaseOptionViewHolder myHolder = (SubscriptionPurchaseOptionViewHolder) viewHolder;
        Resources resources = myHolder.itemView.getResources();
        final int padding = resources.getDimensionPixelSize(R.dimen.purchase_option_item_padding);
        // One colour per card tints the bonus badge, the full-price text and the discount badge.
        // For example, with 3 colours, position 4 uses colours[1].
        final int color = mPresenter.getBonusColor(position);

        //бонус блок вывод
        final String bonus = mPresenter.getBonusInfoText(position);
        myHolder.bonusInfo.setText(bonus);
        // The background is reset to null when there is no bonus, because recycled holders would
        // otherwise keep the previous card's badge.
        myHolder.bonusInfo.setBackground((TextUtils.isEmpty(bonus)) ? null : new InclineDrawable(color, padding, 0));
        //количество месяцев
        final int month = mPresenter.getLengthInMonth(position);
        myHolder.countMonth.setText(String.valueOf(month));
        // The plural form is chosen from the month count, so 1, 3 and 12 can each get a different
        // word.
        myHolder.countMonthDescription.setText(resources.getQuantityString(R.plurals.length_count_month, month));
        //валюта, для неизвестного кода выводится сам код
        final TextView currency = myHolder.currency;
        final String currencyCode = mPresenter.getCurrency(position);
        String textCurrency;
        // RUB, EUR and USD map to localized symbols. Any other code is shown as the raw code.
        switch (currencyCode) {
            case "RUB":
                textCurrency = resources.getString(R.string.currency_rub);
                break;
            case "EUR":
                textCurrency = resources.getString(R.string.currency_eur);
                break;
            case "USD":
                textCurrency = resources.getString(R.string.currency_usd);
                break;
            default:
                textCurrency = currencyCode;
                break;
        }
        currency.setText(textCurrency);
        //полная цена
        myHolder.fullPrice.setText(CurrencyUtils.getRoundPrice(mPresenter.getFullPrice(position)));
        myHolder.fullPrice.setTextColor(color);
        //цена со скидкой
        myHolder.priceWithDiscount.setText(CurrencyUtils.getRoundPrice(mPresenter.getDiscountPrice(position)));
        //процентная скидка
        final int discount = mPresenter.getDiscount(position);
        // The presenter returns (price - fullPrice) * 100 / fullPrice, truncated, so cheaper
        // options come out negative. For example, a 6-month option at 1499 with a 299 monthly
        // price gives full 1794 and (1499 - 1794) * 100 / 1794 = -16.4, shown as "-16%". Zero
        // shows an empty text.
        String discountText = (discount == 0) ? "" : discount + "%";
        myHolder.percentDiscount.setText(discountText);
        myHolder.percentDiscount.setBackground(new InclineDrawable(color, padding, 1));
        //кнопка купить
        final String purchaseId = (mPresenter.isBuy()) ? resources.getString(R.string.buy_purchase) : resources.getString(R.string.prolongate);
        // "Buy" or "Prolong" is decided on every bind from whether the current user has an active
        // subscription.
        myHolder.buySubscription.setTitle(purchaseId);
        // The position is stored in the tag at each bind, and the click reads it back then, so a
        // recycled button always reports the card it currently shows.
        myHolder.buySubscription.setTag(position);
        myHolder.buySubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onBuyClick((int) v.getTag());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attach set to false applies the parent's layout params while leaving the
        // attaching to RecyclerView.
        return new SubscriptionPurchaseOptionViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.subscription_purchase_option_item, viewGroup, false));
    }

    /**
     * Each view is looked up once when the holder is created, so binding does no findViewById
     * calls.
     */
    protected final static class SubscriptionPurchaseOptionViewHolder extends RecyclerView.ViewHolder {
        // инфо о бонусе
        private final TextView bonusInfo;
        // Срок действия
        private final TextView countMonth;
        // Срок действия описание месяц/месяца/месяцев
        private final TextView countMonthDescription;
        // Полная цена
        private final TextView fullPrice;
        // Цена со скидкой
        private final TextView priceWithDiscount;
        // Процентная скидка
        private final TextView percentDiscount;
        // Кнопка купить
        private final UIKitButton buySubscription;
        // Валюта цены
        private final TextView currency;

        private SubscriptionPurchaseOptionViewHolder(final View itemView) {
            super(itemView);
            bonusInfo = (TextView) itemView.findViewById(R.id.subscription_purchase_option_bonus_info);
            countMonth = (TextView) itemView.findViewById(R.id.subscription_purchase_option_count_month);
            countMonthDescription = (TextView) itemView.findViewById(R.id.subscription_purchase_option_month_description);
            currency = (TextView) itemView.findViewById(R.id.subscription_purchase_option_currency);
            fullPrice = (TextView) itemView.findViewById(R.id.subscription_purchase_option_full_price);
            priceWithDiscount = (TextView) itemView.findViewById(R.id.subscription_purchase_option_price_with_discount);
            percentDiscount = (TextView) itemView.findViewById(R.id.subscription_purchase_option_percent_discount);
            buySubscription = (UIKitButton) itemView.findViewById(R.id.subscription_purchase_option_buy);
        }
    }
}
