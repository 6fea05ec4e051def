/*
 * Cashback state read from JSON, including the scale of steps and the current percent.
 */
package ru.valvonex.models.cashback;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public class CashbackState extends BaseValue {

    @Value(jsonKey = "cashback_status")
    public String cashbackStatus;

    @Value(jsonKey = "current_days_in_subscription")
    public int currentDaysInSubscription;

    @Value(jsonKey = "current_percent")
    public int currentPercent;

    @Value(jsonKey = "cashback_scale")
    public CashbackScaleItem[] cashbackScale;

    @Value(jsonKey = "has_active_subscription")
    public boolean hasActiveSubscription;

    /**
     * Returns the first index whose percent equals currentPercent; for example, percents [0, 5,
     * 10] give 1 when the current percent is 5. No match or an empty scale also gives 0, and a
     * null scale throws.
     */
    public int getCurrentPercentPosition() {
        for (int i = 0; i < cashbackScale.length; i++) {
            final CashbackScaleItem item = cashbackScale[i];
            if (item.percent == currentPercent) {
                return i;
            }
        }
        return 0;
    }
}
