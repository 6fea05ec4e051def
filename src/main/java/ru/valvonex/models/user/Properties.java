/*
 * Holds the user's account flags and consent answers as mapped from the properties JSON:
 * personalization, buyer and trial status, several agreements, the contacts given with the
 * transfer agreement, an age restriction id and a birth year and month. Flags default to false and
 * ints to -1 until a value is read. Equality covers six flags and the age restriction id only; the
 * contact strings, birth fields, hide_who_is_watching and onboarding_passed do not take part.
 */
package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class Properties extends BaseValue {

    /**
     * Carries no jsonKey, unlike most fields here.
     */
    @Value
    public String[] hide_who_is_watching;

    @Value(jsonKey = "is_personalizable")
    public boolean is_personalizable = false;

    @Value(jsonKey = "is_buyer")
    public boolean is_buyer = false;

    @Value(jsonKey = "is_trial_available")
    public boolean is_trial_available = false;

    @Value(jsonKey = "agreed_mts_tvchannels")
    public boolean agreed_mts_tv_channels = false;

    @Value(jsonKey = "agreed_gdpr")
    public boolean agreed_gdpr = false;

    @Value(jsonKey = "agreed_contacts_transfer")
    public boolean agreed_contacts_transfer = false;

    @Value(jsonKey = "agreed_contacts_transfer_msisdn")
    public String agreed_contacts_transfer_msisdn;

    @Value(jsonKey = "agreed_contacts_transfer_email")
    public String agreed_contacts_transfer_email;

    /**
     * Defaults to -1 until a value is read, as do the birth year and month below.
     */
    @Value(jsonKey = "age_restriction_id")
    public int age_restriction_id = -1;

    @Value(jsonKey = "year_of_birth")
    public int year_of_birth = -1;

    @Value(jsonKey = "month_of_birth")
    public int month_of_birth = -1;

    /**
     * A boxed Boolean, so besides true and false it can be null when nothing was read.
     */
    @Value
    public Boolean onboarding_passed;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Properties.class != o.getClass()) return false;
        final Properties that = (Properties) o;
        return is_personalizable == that.is_personalizable &&
                is_buyer == that.is_buyer &&
                is_trial_available == that.is_trial_available &&
                agreed_mts_tv_channels == that.agreed_mts_tv_channels &&
                agreed_gdpr == that.agreed_gdpr &&
                agreed_contacts_transfer == that.agreed_contacts_transfer &&
                age_restriction_id == that.age_restriction_id;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Folds each flag in as 1 or 0, then the age restriction id, with the usual multiplier 31,
        // over the same fields equals compares.
        result = 31 * result + (is_personalizable ? 1 : 0);
        result = 31 * result + (is_buyer ? 1 : 0);
        result = 31 * result + (is_trial_available ? 1 : 0);
        result = 31 * result + (agreed_mts_tv_channels ? 1 : 0);
        result = 31 * result + (agreed_gdpr ? 1 : 0);
        result = 31 * result + (agreed_contacts_transfer ? 1 : 0);
        result = 31 * result + age_restriction_id;
        return result;
    }
}
