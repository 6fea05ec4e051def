/*
 * Applies request-signing keys and base configuration at startup, then notifies every config
 * listener that was waiting; it also restores cached VersionInfo and WhoAmI records. applyAppKeys
 * registers keys in layers: the app's own keys, then parameter group values, then developer
 * options. Both read methods first try a JSON string under a newer cache key and fall back to an
 * older object key, and they reject records that fail a sanity check.
 */
package ru.valvonex.appcore.appstart;

import java.util.ArrayList;

import ru.valvonex.appcore.AppKeysInfo;
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysParamGroup;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.VersionInfoParameters;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class AppKeysUtil {
    public static void applyAppKeys(AppKeysInfo appKeysInfo, AppKeysParamGroup group) {
        // -1 means the config has not been read yet
        if (AppConfiguration.sBaseAppVersion != -1) {
            L.d("config already read");
            return;
        }

        Assert.assertNotNull(appKeysInfo);
        Assert.assertTrue(appKeysInfo.getAppVersion() > 0);
        Assert.assertTrue(appKeysInfo.getSubsite() > 0);

        AppConfiguration.sBaseAppVersion  = appKeysInfo.getAppVersion();
        AppConfiguration.baseSubsite      = appKeysInfo.getSubsite();
        RequestSignatureKeysHolder.registerKeys(appKeysInfo.getAppVersion(),
                appKeysInfo.getKey(),
                appKeysInfo.getK1(),
                appKeysInfo.getK2());

        if (group != null) {
            try {
                // If a group value is missing or has the wrong type, the cast throws and the error
                // is only logged; sBaseAppVersion may already hold the group version when the
                // failure comes from a later key cast.
                AppConfiguration.sBaseAppVersion = (Integer) group.appVersion.value;
                RequestSignatureKeysHolder.registerKeys((Integer) group.appVersion.value,
                        (String) group.kk.value,
                        (String) group.k1.value,
                        (String) group.k2.value);
            } catch (Throwable th) {
                L.e(th);
            }
        }

        // -1 means there is no developer override. The override registers keys under the developer
        // version but leaves sBaseAppVersion unchanged, and it falls back to the appKeysInfo keys
        // unless all three developer keys are non-empty.
        if (GeneralConstants.DevelopOptions.sAppVersion != -1) {
            if (!StringUtils.isEmpty(GeneralConstants.DevelopOptions.sKey) &&
                    !StringUtils.isEmpty(GeneralConstants.DevelopOptions.sK1) &&
                    !StringUtils.isEmpty(GeneralConstants.DevelopOptions.sK2)) {
                RequestSignatureKeysHolder.registerKeys(GeneralConstants.DevelopOptions.sAppVersion,
                        GeneralConstants.DevelopOptions.sKey,
                        GeneralConstants.DevelopOptions.sK1,
                        GeneralConstants.DevelopOptions.sK2);
            } else {
                L.d("developer options enabled, appVersion should be replaced, but some keys are undefined, we will use previous keys");
                RequestSignatureKeysHolder.registerKeys(GeneralConstants.DevelopOptions.sAppVersion,
                        appKeysInfo.getKey(),
                        appKeysInfo.getK1(),
                        appKeysInfo.getK2());
            }
        }

        // Listeners are copied and the shared list is cleared under its lock, then called outside
        // the lock, so each waiting listener fires once and a listener that registers again during
        // the loop does not block.
        ArrayList<AppConfiguration.ConfigListener> listeners = new ArrayList<>();
        synchronized (AppConfiguration.CONFIG_LISTENERS) {
            listeners.addAll(AppConfiguration.CONFIG_LISTENERS);
            AppConfiguration.CONFIG_LISTENERS.clear();
        }

        for (AppConfiguration.ConfigListener listener : listeners) {
            listener.onConfigReady();
        }
    }

    public static VersionInfo readStoredVersionInfo(int appVersion, ICache repository, Boolean ignoreNewVersionCode) {
        VersionInfo versionInfo = null;
        // ignoreNewVersionCode must be non-null because it is unboxed; when it is true and this is
        // a new version code, nothing is read and null is returned.
        if (!ignoreNewVersionCode || !AppConfiguration.isNewVersionCode) {
            // Cache keys carry the version: appVersion 5 reads "last_version_info_string5" and
            // then falls back to "last_version_info5".
            String versionInfoString = (String) repository.getCachedObject(String.class, "last_version_info_string" + appVersion);
            if (versionInfoString != null) {
                try {
                    versionInfo = (VersionInfo) Jsoner.read(versionInfoString);
                } catch (Exception e) {
                    L.e(e);
                }
                if (versionInfo != null) {
                    VersionInfoParameters parameters = versionInfo.parameters;
                    // A parsed record without parameters or feature toggles returns null at once,
                    // with no fallback to the old format.
                    if (parameters == null || parameters.feature_toggles == null) {
                        return null;
                    }
                }
            }
            if (versionInfo == null) {
                //читаем старый формат.
                versionInfo = (VersionInfo) repository.getCachedObject(VersionInfo.class, "last_version_info" + appVersion);
            }
        }
        return versionInfo;
    }

    public static WhoAmI readStoredWhoAmI(ICache repository) {
        WhoAmI whoAmI = null;
        //читаем новый формат
        String whoAmiString = (String) repository.getCachedObject(String.class, "whoAmI2_string");
        if (whoAmiString != null) {
            try {
                whoAmI = JacksonJsoner.read(WhoAmI.class, whoAmiString);
            } catch (Exception e) {
                L.e(e);
            }
            // A record whose actual_app_version is zero or negative counts as invalid, so the
            // old-format key is tried next; if that record is also invalid, the result is null.
            if (whoAmI != null && whoAmI.actual_app_version <= 0) {
                whoAmI = null;
            }
        }
        if (whoAmI == null) {
            //читаем старый формат.
            whoAmI = (WhoAmI) repository.getCachedObject(WhoAmI.class, "whoAmI2");
            if (whoAmI != null && whoAmI.actual_app_version <= 0) {
                whoAmI = null;
            }
        }

        return whoAmI;
    }
}
