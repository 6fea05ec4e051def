package ru.valvonex.models;

import androidx.annotation.NonNull;

import java.io.Serializable;

import ru.valvonex.mapping.CustomAfterRead;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

/**
 * Version response. After afterRead, parameters is non-null even when the JSON sent null.
 */
public final class VersionInfo
        extends BaseValue
        implements Serializable, CustomAfterRead {

    @Value(jsonKey = "version")
    public String version = null;

    @Value(jsonKey = "paywall")
    public boolean paywall = false;

    /** How many promos the main, blockbusters and subscription catalogues show; 0 leaves the default (PromoUtil). */
    @Value(jsonKey = "promo_count_main")
    public int promo_count_main;

    @Value(jsonKey = "promo_count_blockbusters")
    public int promo_count_blockbusters;

    @Value(jsonKey = "promo_count_subscription")
    public int promo_count_subscription;

    @Value(jsonKey = "description")
    public String description = null;

    @Value(jsonKey = "subsite_id")
    public int subsite_id = -1;

    @Value(jsonKey = "subsite_title")
    public String subsite_title = null;

    @Value(jsonKey = "last_version_id")
    public int last_version_id = -1;

    @Value(jsonKey = "adv_count_in_block")
    public int adv_count_in_block = 0;

    /** How many days after the user's first registration a trial may still be taken (UserController). */
    @Value(jsonKey = "trial_available_period")
    public int trial_available_period;

    @Value(jsonKey = "password_rules")
    public PasswordRules password_rules = null;

    @Value(jsonKey = "device_settings")
    public DeviceSettings[] device_settings = null;

    @Value(jsonKey = "content_formats")
    public String[] contents_formats = null;

    @Value
    public PlayerSettings PlayerSettings;

    @Value(jsonKey = "parameters")
    @NonNull
    public VersionInfoParameters parameters = new VersionInfoParameters();

    /** Whether this is the Filmo TV app. The version answer carries no such field, so it stays false. */
    public boolean isFilmoTvApp = false;

    /** Whether the TV menu offers TV channels. The version answer carries no such field, so it stays true. */
    public boolean tvchannels_enabled = true;

    /** Whether the TV menu shows its New Year icons. The version answer carries no such field, so it stays false. */
    public boolean show_new_year_decoration = false;

    /** The app's name. The version answer carries no such field, so it stays null. */
    public String name = null;

    public final int getTrialAvailablePeriod() {
        return trial_available_period;
    }

    /**
     * A JSON null for "parameters" is reported through Assert.fail. If that call returns, the
     * field gets a default VersionInfoParameters, so callers can use parameters without a null
     * check.
     */
    @Override
    public final void afterRead() {
        if (this.parameters == null) {
            Assert.fail("parameters is null after read");
            this.parameters = new VersionInfoParameters();
        }
    }
}
