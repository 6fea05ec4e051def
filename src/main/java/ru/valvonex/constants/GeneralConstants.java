/*
 * Holds process-wide settings as static fields. DevelopOptions keeps overrides for keys, platform,
 * player, downloads, purchases, device build, version, adverts, labels and drawing, and most of
 * them start off, -1, 0, empty or null. The outer class keeps the platform parameter lists, a
 * counter, ids and two replaceable lambdas: sUserAgentProvider builds the user agent text on each
 * call, and sCodeVersion reads Api.COD_VERSION. Nothing here locks, and most fields are non-final,
 * so any code may reassign them.
 */
package ru.valvonex.constants;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class GeneralConstants {

    public static final class DevelopOptions {

        /**
         * A concurrent map, so threads may add titles without outside locking; it rejects null
         * keys and values, and get returns null for an unknown id.
         */
        public static final ConcurrentHashMap<Integer, String> CONTENTS_IDS_TO_TITLES = new ConcurrentHashMap<>();

        public static long sPlayerControlsHideDelayMs = -1;
        public static boolean sDisableFillColorRunner = false;
        public static String[] sNoPreviewDevices = null;
        public static int sAppVersion = -1;
        public static String sPlatformParameter = "";
        public static int sSubsiteId = -1;
        public static String sKey = "";
        public static String sK1 = "";
        public static String sK2 = "";
        public static String sCustomReceiverApplicationId = "";
        public static boolean sReplay = false;
        public static boolean sDisableCache = false;
        public static boolean sEnableRocketLogging = false;
        public static boolean sDisableGooglePlayBilling = false;
        public static boolean sDisableVpnCheck = false;
        public static boolean sIsUiTests = false;

        /**
         * Only delegates to UrlReplacer.applyUrlReplacement.
         */
        public static String applyUrlReplacement(String url) {
            return ru.valvonex.tools.UrlReplacer.applyUrlReplacement(url);
        }
        public static boolean sIsDisableMainPageCollectionPreview = false;
        public static boolean sIsPlayerMarathonActive = false;
        public static String sLeakCanaryDumpDir = "";
        /**
         * This flag and sRestartAppOnComposeError are the only DevelopOptions booleans, nested
         * classes included, that start true.
         */
        public static boolean sIsProtobuffToJsonEnabled = true;
        public static boolean sIsProtobuffHeaderRewriteEnabled = false;
        public static boolean sRestartAppOnComposeError = true;
        public static boolean sAlwaysShowPlayerTipGuides = false;
        public static boolean sDisableDrmAvailability = false;
        public static boolean sInfinityShowCurrentVideoDebugInfo = false;
        public static boolean sIsIgnoreCountryCode = false;
        public static boolean sDisableTimeSync = false;
        public static boolean sSkipExpireCheckForDownloads = false;
        public static boolean sEnableDownloadAll = false;
        /** Download info comes from content get instead of content download while it is on. */
        public static boolean sDownloadFromContentGet = false;
        public static boolean sUsePixelToPixelOverlay = false;
        public static String sPurchaseRedirectUrl = "";
        public static boolean sShowTextSizesLongClick = false;
        /**
         * Only the developer options set it; while false, the purchase screens ask an unauthorized
         * user to sign in first.
         */
        public static boolean sAllowUnauthorizedPurchases = false;

        /**
         * Within DevelopOptions this class shadows android.os.Build, so the simple name Build
         * there means this class; its strings start null.
         */
        public static class Build {

            public static String sBrand;
            public static String sManufacturer;
            public static String sModel;
            public static String sProduct;
            public static String sMacAddress;
            public static boolean sOverrideBuild = false;
        }

        public static final class Version {
            public static boolean sUseCustom = false;
            public static boolean sPaywall = false;
        }

        public static class AdvReplacement {
            public static boolean sUseGetOrder = false;
            public static int sAdrOrderId = 0;
            public static boolean sUseMadForceId = false;
            public static int sForceId = 0;

            /**
             * Gives the order id only while sUseGetOrder is on and the id is nonzero, and null
             * otherwise: on with 42 gives 42, while on with 0, or off, gives null. The ternary's
             * type is Integer, so returning null does not throw.
             */
            public static Integer getAdrOrderId() {
                return sUseGetOrder && sAdrOrderId != 0 ? sAdrOrderId : null;
            }
        }

        public static class Labels {
            public static boolean sOverrideLabelsAppsFlyer = false;
            /**
             * Raw lists, null until set, so their element type is not checked.
             */
            public static ArrayList sAppsFlyerInstall = null;
            public static boolean sOverrideLabelsBuildProps = false;
            public static ArrayList sBuildProps = null;
        }

        public static class Drawing {
            /**
             * With no initializer it starts false, like the grid flags below it.
             */
            public static boolean isIsEnableDebugGrid;
            public static boolean sIsEnableGrid = false;
            public static boolean sIsEnableEvenGrid = false;
            public static boolean sIsEnableTrafficLight = false;
        }

    }

    public static long sActivityCreateCounter = 0;
    /** Set by the player screens: true in the TV player, false in the phone ones. */
    public static boolean sUsingAndroidTvUiNow = false;
    public static String PARTNER_ID;
    public static String SBER_DEVICE_ID;

    /**
     * The lambda reads Api.COD_VERSION on each provide() call, and replacing sCodeVersion changes
     * what later callers get.
     */
    public static SimpleProvider<String> sCodeVersion = () -> Api.COD_VERSION;

    /**
     * final fixes only the array reference, not its entries; huawei-android and samsung-android
     * also appear in TV_PLATFORM_PARAMETERS.
     */
    public static final CharSequence[] MOBILE_PLATFORM_PARAMETERS = {"huawei-android", "xiaomi-android", "vendor-android",
            "samsung-android"};
    /** The platforms PlatformRetrieverImpl gives a TV build, offered by the TV developer options. */
    public static final CharSequence[] TV_PLATFORM_PARAMETERS = {"selenga-android", "divisat-android",
            "vmedia-android", "invin-android", "kivi-android", "sony-android", "huawei-android", "samsung-android"};
    /**
     * Builds the agent anew on each call. Version V on maker M, model X and Android release R
     * gives "webappIvi/V M-X/R", followed by " BUILD_TYPE: " with the platform flavor and "
     * BUILD_CHANNEL: " with the channel.
     */
    public static UserAgentProvider sUserAgentProvider = () -> {
        // Build here is android.os.Build, since DevelopOptions.Build is only in scope inside
        // DevelopOptions.
        final StringBuilder userAgentBuilder = new StringBuilder("webappIvi/")
                .append(BuildConfig.VERSION_NAME)
                .append(' ')
                .append(Build.MANUFACTURER)
                .append('-')
                .append(Build.MODEL)
                .append('/')
                .append(Build.VERSION.RELEASE);

        // Only debug builds add " BUILD_DATE: " and the timestamp, which comes before the type and
        // channel.
        if (BuildConfig.DEBUG) {
            userAgentBuilder.append(" BUILD_DATE: ").append(BuildConfig.TIMESTAMP);
        }

        userAgentBuilder.append(" BUILD_TYPE: ").append(BuildConfig.FLAVOR_platform);
        userAgentBuilder.append(" BUILD_CHANNEL: ").append(BuildConfig.CHANNEL);

        return userAgentBuilder.toString();
    };

    public static final class CachePaths {
    }

    public static final class PerformanceMetricOptions {
    }

    public static final class WidevineClassicParams {
    }

    public static final class WidevineModularParams {
    }

    public static class ApplicationStorageKeys {
    }

    public static class CatalogSort {
    }

    public static class IviSortRatingModel {
    }

    public static class IviSortRatingPart {
    }

    public static class CollectionsSort {
    }

    public static class MessageTypeId {
    }

    /**
     * Has one abstract method, so a lambda can serve as the provider.
     */
    public interface UserAgentProvider {

        String provideUserAgent();
    }
}
