/*
 * Screen contract that adds the SMS cooldown display, the remaining SMS count and the rate-limit
 * error to the base auth view.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.phone;

import org.joda.time.Period;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthView;

public interface AuthPhoneView extends BaseAuthView {
    void setCooldown(Period period);

    void showLimitExceedError();

    void setSmsLeft(int smsLeft);
}
