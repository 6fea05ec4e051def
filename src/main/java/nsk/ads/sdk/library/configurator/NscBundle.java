/*
 * Stores SDK configuration values in an Android Bundle with typed getters and chainable setters.
 * Each value is kept under the name() of a Fields constant, so every setter and its getter share
 * one key. Time units are stored as enum names and parsed back, falling back to MILLISECONDS when
 * the entry is missing or unknown. build returns the wrapped Bundle itself, so setter calls made
 * after build still change it. Missing entries read back as 0 for ints, false for booleans and
 * null for strings.
 */
package nsk.ads.sdk.library.configurator;

import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NscBundle {
    /**
     * Values live only in this Bundle, keyed by Fields names such as "SSID_FIELD".
     */
    private final Bundle bundle;

    public NscBundle() {
        bundle = new Bundle();
    }
    /**
     * Wraps the given Bundle directly, so the setters write into the caller's Bundle.
     */
    public NscBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * A missing key yields null and an unknown name yields an invalid name; both are caught and
     * give MILLISECONDS. Since valueOf is case-sensitive, "SECONDS" gives SECONDS, but "seconds"
     * falls back to MILLISECONDS.
     */
    private TimeUnit getTimeUnitConst(String value) {
        try {
            return TimeUnit.valueOf(value);
        } catch (IllegalArgumentException | NullPointerException e) {
            return TimeUnit.MILLISECONDS;
        }
    }

    /**
     * Stores name() so that valueOf in getTimeUnitConst reads back exactly the same constant.
     */
    private String getTimeUnitName(TimeUnit timeUnit) {
        return timeUnit.name();
    }

    public Bundle build() {
        // Returns the live instance, not a copy.
        return bundle;
    }

    public String getBundleId() {
        return bundle.getString(Fields.BUNDLE_ID_FIELD.name());
    }

    public int getConnectTimeout() {
        // Reads 0 when unset. The unit it is measured in is stored separately and read by
        // getTimeUnitConnect.
        return bundle.getInt(Fields.CONNECT_TIMEOUT_FIELD.name());
    }

    public Boolean getDebugEnvironment() {
        // Boxes the primitive read, so the result is false when unset and never null.
        return bundle.getBoolean(Fields.DEBUG_ENVIRONMENT_FIELD.name());
    }

    public String getDeviceType() {
        return bundle.getString(Fields.DEVICE_TYPE_FIELD.name());
    }

    public Boolean getExtendedLogging() {
        return bundle.getBoolean(Fields.EXTENDED_LOGGING_FIELD.name());
    }

    public String getGaid() {
        return bundle.getString(Fields.GAID_FIELD.name());
    }

    public String getHuaweiOaid() {
        return bundle.getString(Fields.HUAWEI_OAID_FIELD.name());
    }

    public String getIfatype() {
        return bundle.getString(Fields.IFA_TYPE_FIELD.name());
    }

    public String getLmt() {
        return bundle.getString(Fields.LMT_FIELD.name());
    }

    public String getNscId() {
        return bundle.getString(Fields.NSC_ID_FIELD.name());
    }

    public int getReadTimeout() {
        return bundle.getInt(Fields.READ_TIMEOUT_FIELD.name());
    }

    public String getSsid() {
        return bundle.getString(Fields.SSID_FIELD.name());
    }

    public TimeUnit getTimeUnitConnect() {
        // Each timeout has its own unit entry, so connect, read and write may use different units.
        return getTimeUnitConst(bundle.getString(Fields.TIME_UNIT_CONNECT_FIELD.name()));
    }

    public TimeUnit getTimeUnitRead() {
        return getTimeUnitConst(bundle.getString(Fields.TIME_UNIT_READ_FIELD.name()));
    }

    public TimeUnit getTimeUnitWrite() {
        return getTimeUnitConst(bundle.getString(Fields.TIME_UNIT_WRITE_FIELD.name()));
    }

    public String getUid() {
        return bundle.getString(Fields.UID_FIELD.name());
    }

    public int getWriteTimeout() {
        return bundle.getInt(Fields.WRITE_TIMEOUT_FIELD.name());
    }

    public NscBundle setBundleId(String value) {
        bundle.putString(Fields.BUNDLE_ID_FIELD.name(), value);
        return this;
    }

    public NscBundle setConnectTimeout(int value) {
        bundle.putInt(Fields.CONNECT_TIMEOUT_FIELD.name(), value);
        return this;
    }

    public NscBundle setDebugEnvironment(Boolean value) {
        // The value is stored as a primitive boolean.
        bundle.putBoolean(Fields.DEBUG_ENVIRONMENT_FIELD.name(), value);
        return this;
    }

    public NscBundle setDeviceType(String value) {
        bundle.putString(Fields.DEVICE_TYPE_FIELD.name(), value);
        return this;
    }

    public NscBundle setExtendedLogging(Boolean value) {
        bundle.putBoolean(Fields.EXTENDED_LOGGING_FIELD.name(), value);
        return this;
    }

    public NscBundle setGaid(String value) {
        bundle.putString(Fields.GAID_FIELD.name(), value);
        return this;
    }

    public NscBundle setHuaweiOaid(String value) {
        bundle.putString(Fields.HUAWEI_OAID_FIELD.name(), value);
        return this;
    }

    public NscBundle setIfatype(String value) {
        bundle.putString(Fields.IFA_TYPE_FIELD.name(), value);
        return this;
    }

    public NscBundle setLmt(String value) {
        bundle.putString(Fields.LMT_FIELD.name(), value);
        return this;
    }

    public NscBundle setNscId(String value) {
        bundle.putString(Fields.NSC_ID_FIELD.name(), value);
        return this;
    }

    public NscBundle setReadTimeout(int value) {
        bundle.putInt(Fields.READ_TIMEOUT_FIELD.name(), value);
        return this;
    }

    public NscBundle setSsid(String value) {
        bundle.putString(Fields.SSID_FIELD.name(), value);
        return this;
    }

    public NscBundle setTimeUnitConnect(TimeUnit value) {
        // The unit goes in as its name string, not as an enum, and is parsed back on read.
        bundle.putString(Fields.TIME_UNIT_CONNECT_FIELD.name(), getTimeUnitName(value));
        return this;
    }

    public NscBundle setTimeUnitRead(TimeUnit value) {
        bundle.putString(Fields.TIME_UNIT_READ_FIELD.name(), getTimeUnitName(value));
        return this;
    }

    public NscBundle setTimeUnitWrite(TimeUnit value) {
        bundle.putString(Fields.TIME_UNIT_WRITE_FIELD.name(), getTimeUnitName(value));
        return this;
    }

    public NscBundle setUid(String value) {
        bundle.putString(Fields.UID_FIELD.name(), value);
        return this;
    }

    public NscBundle setWriteTimeout(int value) {
        bundle.putInt(Fields.WRITE_TIMEOUT_FIELD.name(), value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NscBundle{\n")
            .append("    bundle=").append(bundle).append(",\n")
            .append("    values=[\n");
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            sb.append("        ").append(key).append(" => ").append(bundle.get(key)).append("\n");
        }
        sb.append("    ]\n").append("}");
        return sb.toString();
    }

    /**
     * The constant names themselves are the Bundle keys. Renaming a constant changes its key, so
     * values stored under the old name are no longer found.
     */
    public enum Fields {
        SSID_FIELD, GAID_FIELD, HUAWEI_OAID_FIELD, LMT_FIELD,
        IFA_TYPE_FIELD, DEVICE_TYPE_FIELD, BUNDLE_ID_FIELD, UID_FIELD,
        DEBUG_ENVIRONMENT_FIELD, EXTENDED_LOGGING_FIELD,
        TIME_UNIT_CONNECT_FIELD, TIME_UNIT_WRITE_FIELD, TIME_UNIT_READ_FIELD,
        CONNECT_TIMEOUT_FIELD, WRITE_TIMEOUT_FIELD, READ_TIMEOUT_FIELD,
        NSC_ID_FIELD
    }
}
