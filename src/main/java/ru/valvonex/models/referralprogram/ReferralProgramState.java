/*
 * Holds the referral program state from JSON: a code that may be null, an availability flag, a
 * certificate URL, and nested ReferralProgramStats counters under the stats key.
 */
package ru.valvonex.models.referralprogram;

import androidx.annotation.Nullable;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public class ReferralProgramState extends BaseValue {

    @Value(jsonKey = "code")
    @Nullable
    public String code;

    @Value(jsonKey = "availability")
    public boolean availability;

    @Value(jsonKey = "cert_url")
    public String certUrl;

    @Value(jsonKey = "stats")
    public ReferralProgramStats stats;
}
