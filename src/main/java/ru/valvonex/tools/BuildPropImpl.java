/*
 * Reads selected Android system properties once, by reflection on android.os.SystemProperties,
 * when the lazily created singleton is first requested, and keeps them in fields. The partner-id
 * getters return the stored value unless a developer override flag is on and the saved "key=value"
 * list has a non-empty entry for the same key. Most brand checks compare a given brand with the
 * device brand and then look for a campaign name in the first matching line of a preinstall file,
 * or of a developer list. Partner values found at startup are also published to
 * AppConfiguration.buildProps as "key=value" strings.
 */
package ru.valvonex.tools;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.StringUtils;

public final class BuildPropImpl implements BuildProp {

    /**
     * Runs only through InstanceHolder. Each property read is wrapped in its own try, so one
     * failure leaves the others in place. If the proxy cannot be built, every field stays null and
     * AppConfiguration.buildProps is left untouched.
     */
    private BuildPropImpl() {
        String partnerId = null;
        BuildPropImpl.SystemPropertiesProxy proxy = null;

        try {
            proxy = new BuildPropImpl.SystemPropertiesProxy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (proxy != null) {
            final ArrayList<String> buildPropArray = new ArrayList<>();
            try {
                partnerId = proxy.get("ro.config.ivi.partner_id");
                // Only a value that parses as an int is kept. "123" is stored, while "abc", an
                // empty string or null makes parseInt throw, and the catch sets partnerId back to
                // null.
                Integer.parseInt(partnerId);
                if (partnerId != null && !partnerId.isEmpty()) {
                    // Entries use the "key=value" form that readBuildPropSaved parses, so the same
                    // list shape serves both the startup values and the developer overrides.
                    buildPropArray.add("ro.config.ivi.partner_id=" + partnerId);
                }
            } catch (Exception e) {
                partnerId = null;
            }

            try {
                // Stores whatever get returns, including "" when the reflective call fails inside
                // the proxy.
                mModelName = proxy.get("ro.svp.modelname");
            } catch (Exception e) {
                mModelName = null;
            }

            try {
                proxy.get("ro.build.version.ota");
            } catch (Exception e) {
            }

            try {
                // This path is opened by matchAppsflyerPreinstallCampaign on each call when no
                // developer campaign list is active.
                mAppsflyerPreinstallPath = proxy.get("ro.appsflyer.preinstall.path");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mSamsungStoredPartnerId = proxy.get("ro.trackingId.ru.ivi.client");
                // The tracking id is kept in the field even when empty. It is published only when
                // non-empty, and getSamsungPartnerId falls back to the field.
                if (mSamsungStoredPartnerId != null && !mSamsungStoredPartnerId.isEmpty()) {
                    buildPropArray.add("ro.trackingId.ru.ivi.client=" + mSamsungStoredPartnerId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                proxy.get("ru.valvonex.client");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                proxy.get("ro.channel.ru.ivi.client");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The shared list is replaced only when at least one partner entry was found, so an
            // earlier value survives a read that finds nothing.
            if (!buildPropArray.isEmpty()) {
                AppConfiguration.buildProps = new ArrayList<>(buildPropArray);
            }
        }
        // Assigned last, so that both the parse-failure path and the missing-proxy path leave
        // mPartnerId null.
        mPartnerId = partnerId;
    }

    /**
     * The holder class is initialized on the first call, so the constructor runs once and lazily,
     * and JVM class initialization guards concurrent first calls.
     */
    public static BuildPropImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final BuildPropImpl INSTANCE = new BuildPropImpl();

        private InstanceHolder() {
        }
    }

    /**
     * The constructor throws if the class, get(String) or getInt(String, int) is missing, and the
     * outer constructor catches this.
     */
    public static final class SystemPropertiesProxy {
        public final Class mSystemPropertiesObj;
        public final Method mGetMethod;

        @SuppressLint("PrivateApi")
        private SystemPropertiesProxy() throws ClassNotFoundException, NoSuchMethodException {
            mSystemPropertiesObj = Class.forName("android.os.SystemProperties");
            mGetMethod = mSystemPropertiesObj.getMethod("get", String.class);
            // The returned method is not stored. The lookup's only effect is that construction
            // fails when getInt is absent.
            mSystemPropertiesObj.getMethod("getInt", String.class, int.class);
        }

        public final String get(String key) {
            try {
                // get is static, so invoke ignores the class object passed as receiver. On an
                // access or invocation error the trace is printed and "" is returned rather than
                // null.
                return (String) mGetMethod.invoke(mSystemPropertiesObj, key);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public String mPartnerId = null;
    public String mModelName;
    public String mSamsungStoredPartnerId;
    public String mAppsflyerPreinstallPath;

    /**
     * The comparison ignores case, so "ABC" matches a device brand "abc". A null or empty device
     * brand gives false, and brand itself must not be null.
     */
    public static boolean matchBrand(String brand) {
        final String buildBrand = BrandModelProvider.getBrand();
        return !TextUtils.isEmpty(buildBrand) && brand.equalsIgnoreCase(buildBrand.toLowerCase());
    }

    @Override
    public final String getModelName() {
        return mModelName;
    }

    @Override
    public final boolean isSamsungPreinstall() {
        // The override-aware id from getSamsungPartnerId is used, so a developer entry can turn
        // this on even when the stored property is empty.
        return StringUtils.nonBlank(getSamsungPartnerId());
    }

    @Override
    public final String getSamsungPartnerId() {
        // A non-empty saved override for the tracking-id key wins over the value read at startup.
        // An empty or malformed entry falls back to the stored field.
        if (GeneralConstants.DevelopOptions.Labels.sOverrideLabelsBuildProps) {
            final String samsungPartnerIdBuildProp = readBuildPropSaved("ro.trackingId.ru.ivi.client", GeneralConstants.DevelopOptions.Labels.sBuildProps);
            if (samsungPartnerIdBuildProp != null && !samsungPartnerIdBuildProp.isEmpty()) {
                return samsungPartnerIdBuildProp;
            }
        }
        return mSamsungStoredPartnerId;
    }

    /**
     * Takes the first line that starts with prop and reports whether that line contains
     * afCampaignName. Later lines with the same prefix are never examined.
     */
    public final boolean matchAppsflyerPreinstallCampaign(String prop, String afCampaignName) {
        final ArrayList<String> afInstall;

        String afCampaignResData = null;

        // With the flag on but a null list, the condition is false and control falls through to
        // the file branch.
        if (GeneralConstants.DevelopOptions.Labels.sOverrideLabelsAppsFlyer && GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall != null) {
            afInstall = GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall;

            if (!afInstall.isEmpty()) {
                for (String campaignData : afInstall) {
                    if (!TextUtils.isEmpty(campaignData) && campaignData.startsWith(prop)) {
                        afCampaignResData = campaignData;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(mAppsflyerPreinstallPath)) {
            final File appsflyerFile = new File(mAppsflyerPreinstallPath);
            if (appsflyerFile.exists()) {
                try {
                    final FileInputStream fileInputStream = new FileInputStream(appsflyerFile);
                    afInstall = IoUtils.readStrings(fileInputStream);
                    if (!afInstall.isEmpty()) {
                        // A non-empty file read is cached in AppConfiguration.sAppsFlyerInstall,
                        // while an empty read leaves any earlier cache in place.
                        AppConfiguration.sAppsFlyerInstall = afInstall;
                    }
                    for (String campaignData : afInstall) {
                        if (!TextUtils.isEmpty(campaignData) && campaignData.startsWith(prop)) {
                            afCampaignResData = campaignData;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A message mentioning "Permission denied" is also passed to Assert.fail
                    // before the trace is printed. A failure before a line matches gives false.
                    if (e.getMessage().contains("Permission denied")) {
                        Assert.fail("No permission for appsflyer file! " + appsflyerFile, e);
                    }
                    e.printStackTrace();
                }
            }
        }
        // The match uses contains, so it matches substrings. With the line
        // "ru.valvonex.client=abc_int_air", prop "ru.valvonex.client" and name "abc_int", the
        // result is true.
        return !TextUtils.isEmpty(afCampaignResData) && afCampaignResData.contains(afCampaignName);
    }

    public final boolean matchBrandAndAppsflyerCampaign(String brand, String campaign) {
        // Campaign lines are looked up only under the "ru.valvonex.client" prefix. The brand is
        // checked first, so no file is read for a different brand.
        return matchBrand(brand) && matchAppsflyerPreinstallCampaign("ru.valvonex.client", campaign);
    }

    @Override
    public final boolean readIsRealmePreinstallFactory() {
        // Unlike the other campaign checks, this one accepts the campaign under either of two line
        // prefixes, trying the second only if the first fails.
        return matchBrand("realme") &&
                (
                        matchAppsflyerPreinstallCampaign("ru.valvonex.client", "oppo_int") ||
                                matchAppsflyerPreinstallCampaign("ro.channel.ru.ivi.client", "oppo_int")
                );
    }

    @Override
    public final boolean readIsRealmePreinstallAir() {
        return matchBrandAndAppsflyerCampaign("realme", "oppopaipreinstall_int");
    }

    @Override
    public final boolean readIsHuaweiPreinstall() {
        return matchBrandAndAppsflyerCampaign("huawei", "huaweipreload_int");
    }

    @Override
    public final boolean readIsXiaomiPreinstallFactory() {
        return matchBrandAndAppsflyerCampaign("xiaomi", "xiaomipreload_int_factory");
    }

    @Override
    public final boolean readIsXiaomiPreinstallAir() {
        return matchBrandAndAppsflyerCampaign("xiaomi", "xiaomipreload_int_air");
    }

    @Override
    public final boolean readIsHonorPreinstall() {
        return matchBrandAndAppsflyerCampaign("HONOR", "hihonor_int");
    }

    @Override
    public final boolean readIsTclPreinstall() {
        // This check looks at the brand only, with no campaign lookup.
        return matchBrand("TCL");
    }

    @Override
    public final boolean readIsPhilipsPreinstall() {
        return matchBrand("Philips");
    }

    @Override
    public final String getPartnerId() {
        // The override value wins when non-empty and is not checked to be an int. Otherwise the
        // int-validated value from construction is returned, or null.
        if (GeneralConstants.DevelopOptions.Labels.sOverrideLabelsBuildProps) {
            final String brandInParametersBuild = readBuildPropSaved("ro.config.ivi.partner_id", GeneralConstants.DevelopOptions.Labels.sBuildProps);
            if (brandInParametersBuild != null && !brandInParametersBuild.isEmpty()) {
                return brandInParametersBuild;
            }
        }
        return mPartnerId;
    }

    /**
     * Returns the value of the first saved "key=value" entry whose key equals the given key.
     */
    public static String readBuildPropSaved(String startString, ArrayList<String> buildProps) {
        // A null or empty list, or no entry that passes the checks below, yields null.
        if (buildProps != null && !buildProps.isEmpty()) {
            for (String s : buildProps) {
                if (!TextUtils.isEmpty(s) && s.startsWith(startString)) {
                    // Splits on "=" and drops empty pieces. The entry is accepted only if exactly
                    // two pieces remain. Example: "ro.config.ivi.partner_id=123" gives "123",
                    // while "k=" or "a=b=c" is skipped and the search continues. A longer key
                    // sharing the prefix is skipped too, as the key part must equal startString.
                    String[] afParam = s.split("=");
                    String[] filteredWords = ArrayUtils.filter(afParam, s1 -> !s1.isEmpty());
                    if (filteredWords.length == 2 && filteredWords[0].equals(startString) && !filteredWords[1].isEmpty()) {
                        return filteredWords[1];
                    }
                }
            }
        }
        return null;
    }
}
