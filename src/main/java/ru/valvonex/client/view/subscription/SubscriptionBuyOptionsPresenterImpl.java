package ru.valvonex.client.view.subscription;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.billing.PurchaseOption;

/**
 * Copies the options from UserController once, at construction. Later changes there are not seen.
 * Full prices and discounts are measured against the first 30-day option.
 */
public final class SubscriptionBuyOptionsPresenterImpl implements SubscriptionBuyOptionsPresenter {
    private final List<PurchaseOption> mSubscriptionBuyOptions = new ArrayList<>();
    private final OnBuySubscriptionListener mListener;
    private PurchaseOption mMonthPurchaseOption;
    private final int[] mColors;

    /**
     *
     * @param listener - листенер покупки подписки
     * @param colors - массив цветов для фона цены
     */
    public SubscriptionBuyOptionsPresenterImpl(final OnBuySubscriptionListener listener, final int... colors) {
        final UserController userController = UserController.getInstance();
        final List<PurchaseOption> buyOption = userController.getBuySubscriptionPurchaseOptions();
        // This runs before mColors and mListener are assigned, and it uses neither.
        setBuyOption(buyOption);
        mColors = colors;
        mListener = listener;
    }

    private void setBuyOption(final List<PurchaseOption> buyOption) {
        mSubscriptionBuyOptions.clear();
        // With null or empty input the list stays empty, so getCount returns 0.
        // mMonthPurchaseOption keeps its previous value, which is null when called from the
        // constructor.
        if (buyOption == null || buyOption.size() <= 0) {
            return;
        }
        mSubscriptionBuyOptions.addAll(buyOption);
        mMonthPurchaseOption = null;
        // 2592000 is 30 × 86400 seconds. The first matching option becomes the monthly baseline,
        // and later matches are ignored.
        for (int i = 0; i < buyOption.size(); ++i) {
            // 30 дней в секундах
            if (buyOption.get(i).renewal_initial_period == 2592000) {
                mMonthPurchaseOption = buyOption.get(i);
                break;
            }
        }
    }

    /**
     * Количество опций покупки
     *
     * @return - целое число >= 0
     */
    @Override
    public int getCount() {
        return mSubscriptionBuyOptions.size();
    }

    /**
     * Скидка на тариф в процентах относительно полной цены
     *
     * @param position - номер элемента
     * @return - целое число, 0 если месячного тарифа нет
     */
    @Override
    public int getDiscount(int position) {
        if (mMonthPurchaseOption == null) {
            return 0;
        }
        final PurchaseOption option = mSubscriptionBuyOptions.get(position);
        final float fullPrice = getFullPrice(position);
        // Example: monthly price 299, a 3-month option priced 749. Full price is 897, and (749 −
        // 897) × 100 / 897 = −16.5, which the cast truncates to −16. Cheaper options therefore
        // give negative values.
        return (int) ((option.getPriceValue() - fullPrice) * 100 / fullPrice);
    }

    /**
     * Полная цена тарифа без учета разных скидок
     *
     * @param position - номер элемента
     * @return - вещественное число, 0 если месячного тарифа нет
     */
    @Override
    public float getFullPrice(int position) {
        final float monthValue = (mMonthPurchaseOption == null) ? 0 : mMonthPurchaseOption.getPriceValue();
        final PurchaseOption option = mSubscriptionBuyOptions.get(position);
        // Monthly price times months, e.g. 299 × 3 = 897. It is 0 when no 30-day option exists.
        return monthValue * option.getRenewalInitialPeriodInMonth();
    }

    /**
     * Цена с учётом скидки
     *
     * @param position - номер элемента
     * @return - положительное вещественное число
     */
    @Override
    public float getDiscountPrice(int position) {
        return mSubscriptionBuyOptions.get(position).getPriceValue();
    }

    /**
     * Обработчик события нажатия на ссылку купить в выбранном тарифе
     */
    @Override
    public void onBuyClick(int position) {
        if (mListener != null) {
            mListener.onBuyClick(mSubscriptionBuyOptions.get(position));
        }
    }

    /**
     * Длительность подписки в месяцах
     *
     * @param position - номер позиции тарифа
     * @return - количество месяцев
     */
    @Override
    public int getLengthInMonth(int position) {
        return mSubscriptionBuyOptions.get(position).getRenewalInitialPeriodInMonth();
    }

    /**
     * Узнать наименование валюты
     *
     * @param position - номер позиции тарифа, так как валюты в одной локации могут быть разными
     * @return - код валюты в формате ISO4217 e.g. RUB,USD
     */
    @Override
    public String getCurrency(int position) {
        final PurchaseOption option = mSubscriptionBuyOptions.get(position);
        return option.currency;
    }

    /**
     * Текст бонуса, получаемого при покупке данного варианта
     *
     * @param position - номер позиции тарифа
     * @return - строка
     */
    @Override
    public String getBonusInfoText(int position) {
        final PurchaseOption option = mSubscriptionBuyOptions.get(position);
        final String bonusText = option.bonus_info;
        // Null or empty bonus text becomes "", never "+".
        return TextUtils.isEmpty(bonusText) ? "" : "+" + bonusText;
    }

    /**
     * Вернуть текст для кнопки купить или продлить в зависимости от того есть ли активная подписка
     *
     * @return - true, если активной подписки нет
     */
    @Override
    public boolean isBuy() {
        return !UserController.getInstance().getCurrentUser().hasActiveSubscription();
    }

    /**
     * Возвращает цвет в который необходимо окрасить элемент тарифа под номером position
     *
     * @param position - индекс текущего тарифа
     */
    @Override
    public int getBonusColor(int position) {
        // Colors cycle by position: with 3 colors, position 4 uses colors[1]. An empty array makes
        // the modulo throw ArithmeticException, so at least one color is required.
        return mColors[position % mColors.length];
    }
}
