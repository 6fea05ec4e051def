/*
 * Maps the running device to a platform identifier by looking up its build brand and model, or its
 * product for one brand, in a static table that initPlatforms fills. getDeviceProperty picks
 * either the real Build field or a developer override, isPropertyValid rejects null or empty
 * values, and getPlatform then scans the table in insertion order, returning the first match's
 * value or null. Matching is by prefix: the table's model or product must start with the device's
 * value.
 */
package ru.valvonex.mapi;

import android.os.Build;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ru.valvonex.constants.GeneralConstants;

public final class PlatformRetriever {
    /**
     * Insertion order matters because every lookup returns the first matching entry.
     */
    private final static Map<DeviceName, String> sDevices = new LinkedHashMap<>();

    /**
     * Must run before getPlatform; until then the table is empty and every lookup returns null.
     */
    public static void initPlatforms() {
        sDevices.put(new DeviceName("SELENGA", "SELENGA"), "selenga-android");
        String[] models = new String[]{
                "IPC002", "W95",
                "KM5", "KM6", "KM7", "KM8", "KM9", "KM10",
                "X2", "X3", "X4", "X5", "X6", "X7",
                "W5", "W6", "W7", "W8", "W9", "W10",
                "KM5pro", "KM6pro", "KM7pro", "KM8pro", "KM9pro", "KM10pro",
                "KM6", "KM7", "KM8", "KM9", "KM10", "KM11",
                "X92", "X96"
        };
        for (String model : models) {
            sDevices.put(new DeviceName("Amlogic", model), "invin-android");
        }
        sDevices.put(new DeviceName("Amlogic", "DIVISAT J-Link"), "divisat-android");
        sDevices.put(new DeviceName("Android", "OPTIMA"), "divisat-android");
        sDevices.put(new DeviceName("Amlogic", "T96"), "divisat-android");
        sDevices.put(new DeviceName("VBOX_M905X", "VBOX7"), "vmedia-android");
        sDevices.put(new DeviceName("Amlogic", "VBOX7"), "vmedia-android");
        sDevices.put(new DeviceName("Xiaomi", "MiTV-MSSP0", "amelie"), "xiaomi-android");
        sDevices.put(new DeviceName("Xiaomi", "MiTV-MSSP1", "nino"), "xiaomi-android");
    }

    public static String getPlatform() {
        final String brand = getDeviceProperty(Build.BRAND, GeneralConstants.DevelopOptions.Build.sBrand);
        if (!isPropertyValid(brand)) {
            return null;
        }
        final String model;
        // For this brand the product name, read directly from Build.PRODUCT with no override,
        // stands in for the model.
        if ("xiaomi".equalsIgnoreCase(brand)) {
            model = Build.PRODUCT;
        } else {
            model = getDeviceProperty(Build.MODEL, GeneralConstants.DevelopOptions.Build.sModel);
        }

        // The other special-cased brand may have an empty model, since its lookup compares the
        // brand only.
        if (!isPropertyValid(model) && !"sony".equalsIgnoreCase(brand)) {
            return null;
        }

        final String platform;
        if ("xiaomi".equalsIgnoreCase(brand)) {
            platform = null;
            Set<Map.Entry<DeviceName, String>> entries = sDevices.entrySet();
            boolean productStartsWith;
            for (Map.Entry<DeviceName, String> entry : entries) {
                final DeviceName name = entry.getKey();
                // Brand is not compared here, and entries built without a product are skipped; an
                // entry matches when its product starts with the device product.
                productStartsWith = name.mProduct != null && name.mProduct.startsWith(model);
                if (productStartsWith) {
                    return entry.getValue();
                }
            }
        } else if ("sony".equalsIgnoreCase(brand)) {
            platform = null;
            Set<Map.Entry<DeviceName, String>> entries = sDevices.entrySet();
            for (Map.Entry<DeviceName, String> entry : entries) {
                if (entry.getKey().matchesBrand(brand)) {
                    return entry.getValue();
                }
            }
        } else {
            platform = null;
            Set<Map.Entry<DeviceName, String>> entries = sDevices.entrySet();
            for (Map.Entry<DeviceName, String> entry : entries) {
                // Brand is compared ignoring case and model case-sensitively as a prefix of the
                // table model; for example a device model KM1 matches the table model KM10, the
                // first entry in order that starts with it.
                if (entry.getKey().matchesBrand(brand) && entry.getKey().mModel.startsWith(model)) {
                    return entry.getValue();
                }
            }
        }
        // Reached only when no entry matched; platform is null on every branch.
        return platform;
    }
    /**
     * When the developer override flag is set, the override value wins even if it is null or
     * empty.
     */
    private static String getDeviceProperty(String buildValue, String overrideValue) {
        final boolean overrideBuild = GeneralConstants.DevelopOptions.Build.sOverrideBuild;
        if (overrideBuild) {
            return overrideValue;
        } else {
            return buildValue;
        }
    }

    private static boolean isPropertyValid(CharSequence property) {
        return !TextUtils.isEmpty(property);
    }

    static final class DeviceName {
        private final String mBrand;
        final String mModel;
        final String mProduct;

        public DeviceName(String brand, String model) {
            mBrand = brand;
            mModel = model;
            mProduct = null;
        }

        public DeviceName(String brand, String model, String product) {
            mBrand = brand;
            mModel = model;
            mProduct = product;
        }

        public boolean matchesBrand(String br) {
            return mBrand.equalsIgnoreCase(br);
        }
    }
}
