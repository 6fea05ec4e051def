/*
 * Two integer counters read from JSON, activated and payed; unlike ReferralProgramState, this
 * class does not extend BaseValue.
 */
package ru.valvonex.models.referralprogram;

import ru.valvonex.processor.Value;

public class ReferralProgramStats {

    @Value(jsonKey = "activated")
    public int activated;

    @Value(jsonKey = "payed")
    public int payed;
}
