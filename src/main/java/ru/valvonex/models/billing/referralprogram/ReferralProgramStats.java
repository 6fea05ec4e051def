package ru.valvonex.models.billing.referralprogram;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ReferralProgramStats as its object map (ru.valvonex.processor.ReferralProgramStatsObjectMap) reads and writes it.
 */
public class ReferralProgramStats extends BaseValue {
    public int activated;
    public int payed;
}
