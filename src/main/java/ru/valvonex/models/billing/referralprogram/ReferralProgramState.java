/*
 * Holds the referral program state read from JSON: whether it is available, a code that may be
 * null, its stats and a certificate URL.
 */
package ru.valvonex.models.billing.referralprogram;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class ReferralProgramState extends BaseValue {
    @Value(jsonKey = "availability")
    public boolean availability;
    @Value(jsonKey = "code")
    @Nullable
    public String code;
    @Value(jsonKey = "stats")
    public ReferralProgramStats stats;
    @Value(jsonKey = "cert_url")
    public String certUrl;
}
