package ru.valvonex.client.view.subscription;

import ru.valvonex.models.billing.PurchaseOption;

/**
 * Интерфейс для формирование вёрстки "Варианты покупки подписки"
 */
public interface SubscriptionBuyOptionsPresenter {

    /**
     * Количество опций покупки
     * @return - целое число >= 0
     */
    int getCount();

    /**
     * Скидка на тариф в процентах относительно полной цены
     * @param position - номер элемента
     * @return - целое число, 0 если месячного тарифа нет
     */
    int getDiscount(final int position);

    /**
     * Полная цена тарифа без учета разных скидок
     * @param position - номер элемента
     * @return - вещественное число, 0 если месячного тарифа нет
     */
    float getFullPrice(final int position);

    /**
     * Цена с учётом скидки
     * @param position - номер элемента
     * @return - положительное вещественное число
     */
    float getDiscountPrice(final int position);

    /**
     * Обработчик события нажатия на ссылку купить в выбранном тарифе
     * @param position - номер позиции тарифа на которую нажали
     */
    void onBuyClick(int position);

    /**
     * Длительность подписки в месяцах
     * @param position - номер позиции тарифа
     * @return - количество месяцев
     */
    int getLengthInMonth(int position);

    /**
     * Узнать наименование валюты
     * @param position - номер позиции тарифа, так как валюты в одной локации могут быть разными
     * @return - код валюты в формате ISO4217 e.g. RUB,USD
     */
    String getCurrency(int position);

    /**
     * Текст бонуса, получаемого при покупке данного варианта
     * @param position - номер позиции тарифа
     * @return - строка
     */
    String getBonusInfoText(int position);

    /**
     * Вернуть текст для кнопки "купить"или "продлить", в зависимости от того есть ли активная подписка
     * @return true: вернуть "купить", иначе "продлить"
     */
    boolean isBuy();

    /**
     * Возвращает цвет в который необходимо окрасить элемент тарифа под номером position
     */
    int getBonusColor(int position);

    /**
     * Интерфейс для выполнения покупки тарифа
     */
    interface OnBuySubscriptionListener {
        /**
         * Receives the chosen PurchaseOption itself rather than a position. The presenter maps the
         * tapped position to its option before calling, so implementations need not know the list
         * order. The presenter skips the call when no listener was given.
         */
        void onBuyClick(PurchaseOption option);
    }
}
