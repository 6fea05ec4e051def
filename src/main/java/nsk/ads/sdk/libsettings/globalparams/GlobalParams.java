/*
 * Collects SDK-wide settings through a Builder and freezes them into an Android Bundle that the
 * rest of the SDK reads by string key. Builder takes bundle ID, device type, publisher uid and lmt
 * as required values and lets optional calls switch on debug mode, extended logging or a Huawei
 * OAID. build() passes the builder to the GlobalParams constructor, which copies every field into
 * the Bundle. It also sets the global NLog extended-log switch, so building a second instance
 * overrides the logging setting of the first.
 */
package nsk.ads.sdk.libsettings.globalparams;

import android.os.Bundle;

import androidx.annotation.NonNull;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.enums.DeviceType;

public class GlobalParams {
    private static final String BUNDLE_ID = "bundleId";
    private static final String DEBUG_ENVIRONMENT = "debugEnvironment";
    /**
     * Filled once in the constructor; getGlobalParamsBundle returns this same Bundle, so callers
     * that modify it change the shared settings.
     */
    private final Bundle globalParams = new Bundle();
    private static final String GAID = "gaid";
    private static final String HUAWEI_OAID = "huaweiOaid";
    private static final String IFATYPE = "ifatype";
    private static final String LMT = "lmt";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String UID = "uid";
    private static final String EXTENDED_LOGGING = "extendedLogging";

    public GlobalParams(@NonNull Builder builder) {
        globalParams.putString(GAID, builder.gaid);
        globalParams.putString(HUAWEI_OAID, builder.huaweiOaid);
        globalParams.putString(LMT, builder.lmt);
        globalParams.putString(IFATYPE, builder.ifatype);
        globalParams.putString(DEVICE_TYPE, builder.deviceType);
        globalParams.putString(BUNDLE_ID, builder.bundleId);
        globalParams.putString(UID, builder.uid);
        // The Boolean builder fields are unboxed here; their defaults of false keep them non-null
        // unless a builder method sets them.
        globalParams.putBoolean(DEBUG_ENVIRONMENT, builder.debugEnvironment);
        globalParams.putBoolean(EXTENDED_LOGGING, builder.extendedLogging);
        // enable logs
        NLog.setExtendedLog(builder.extendedLogging);
        // Runs after setExtendedLog, so it is printed or suppressed according to the flag just
        // applied.
        NLog.printConfLog("debugEnvironment outside = " + builder.debugEnvironment);
    }

    /**
     * Returns global parameters bundle
     *
     * @return global parameters bundle
     */
    public Bundle getGlobalParamsBundle() {
        return globalParams;
    }

    public static class Builder {
        // required
        private final String bundleId;
        private final String deviceType;
        private final String uid;
        private final String lmt;
        // optional
        private String gaid = "";
        private String huaweiOaid = "";
        /**
         * Identifier type sent with the params: stays "gaid" unless setHuaweiOaid switches it.
         */
        private String ifatype = "gaid";
        private Boolean debugEnvironment = false;
        private Boolean extendedLogging = false;

        /**
         * Constructor builder
         *
         * @param bundleId    application bundle id
         * @param deviceType  application device type (mobile, stb)
         * @param uid         publisher uuid
         * @param lmt         limit ad trecking. Possible values - "0" or 0, "1" or 1
         */

        public Builder(@NonNull String bundleId, @NonNull DeviceType deviceType, @NonNull String uid, @NonNull String lmt) {
            this.bundleId = bundleId;
            // Only DeviceType.mobile maps to "mobile"; every other enum value is sent as "stb".
            if (deviceType == DeviceType.mobile) {
                this.deviceType = "mobile";
            }else {
                this.deviceType = "stb";
            }
            this.uid = uid;
            // Stored as given without validation; the doc names "0" and "1" as expected values.
            this.lmt = lmt;
        }

        /**
         * Send debug environment bool to sdk
         *
         * @return [Builder]
         */
        public Builder debugEnvironment() {
            this.debugEnvironment = true;
            return this;
        }

        /**
         * Allows to look guts of the sdk
         */
        public Builder setExtendedLog() {
            this.extendedLogging = true;
            return this;
        }

        /**
         * Use this method when application has huawei oaid
         *
         * @param huaweiOaid - Huawei OAID
         * @return [Builder]
         */
        public Builder setHuaweiOaid(@NonNull String huaweiOaid) {
            this.huaweiOaid = huaweiOaid;
            // Setting an OAID also changes ifatype, so the two keys always agree after this call.
            this.ifatype = "huaweioaid";
            return this;
        }

        /**
         * GlobalParams creates instance
         *
         * @return [GlobalParams]
         */
        public GlobalParams build() {
            GlobalParams globalParams = new GlobalParams(this);
            // Logged after construction, so the extended-log flag from this builder is already in
            // effect for this message.
            NLog.printConfLog(this.toString());
            return globalParams;
        }

        @Override
        public String toString() {
            // Lists every field, including uid and both advertising identifiers, for the
            // configuration log.
            return "GlobalParams{" +
                    "bundleId='" + bundleId + '\'' +
                    ", gaid='" + gaid + '\'' +
                    ", huaweiOaid='" + huaweiOaid + '\'' +
                    ", ifatype='" + ifatype + '\'' +
                    ", lmt='" + lmt + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", uid='" + uid + '\'' +
                    ", debugEnvironment=" + debugEnvironment +
                    ", extendedLogging=" + extendedLogging +
                    '}';
        }
    }
}
