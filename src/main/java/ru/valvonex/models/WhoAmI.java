package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.IAppVersionHolder;

public final class WhoAmI
        extends BaseValue
        implements IAppVersionHolder {
    @Value(jsonKey = "ip")
    public String ip;

    @Value(jsonKey = "country_code")
    public String country_code;

    @Value(jsonKey = "country_name")
    public String country_name;

    @Value(jsonKey = "timestamp")
    public String timestamp;

    @Value(jsonKey = "is_anonymous")
    public boolean isAnonymous;

    /** The service is closed to this address (a VPN block): the app shows its VPN informer. */
    @Value(jsonKey = "you_shall_not_pass")
    public boolean youShallNotPass;

    /** The user is told of a move between countries, so no country change informer is shown. */
    @Value(jsonKey = "teleportation_notice")
    public boolean teleportationNotice;

    @Value(jsonKey = "actual_app_version")
    public int actual_app_version;

    public Integer mDeveloperAppVersion;

    /**
     * Boxed types let a missing value stay null, unlike actual_app_version, which is a primitive
     * int and defaults to 0.
     */
    @Value(jsonKey = "country_place_id")
    public Integer country_place_id;

    @Value(jsonKey = "kids_app_version")
    public Integer kids_app_version;

    /** The AB bucket and tests as the older framework's AbTestsManager reads them; null unless set. */
    public String user_ab_bucket;
    public ru.valvonex.models.abtests.AbTest[] user_ab_tests;

    @Override
    public final int getActualAppVersion() {
        return this.actual_app_version;
    }

    /**
     * May return null when no developer version has been assigned.
     */
    @Override
    public final Integer getDeveloperAppVersion() {
        return this.mDeveloperAppVersion;
    }

    /**
     * May return null when kids_app_version was not set.
     */
    @Override
    public final Integer getKidsAppVersion() {
        return this.kids_app_version;
    }
}
