package ru.valvonex.client.material.listeners;

/**
 * Either flag may be false. Both false means nothing can be bought.
 */
public interface SubscriptionOptionsLoadedListener {
    /**
     * вызывается при получении данных о возможных опциях для покупки
     * @param hasPurchaseOption есть опция не пробной покупки
     * @param hasTrialOption есть пробная опция покупки
     */
    void onOptionsLoaded(boolean hasPurchaseOption, boolean hasTrialOption);
}
