/*
 * Resolves and holds the platform name for the current device in a shared singleton.
 * initHardcodedPlatform first matches the device brand, model and product against a table of
 * vendor devices; a match sets the platform and the vendor flag, otherwise a brand string from the
 * APK may set a platform without touching the flag. setPlatform replaces the value and clears the
 * flag, and getPlatform returns null until either one sets it.
 */
package ru.valvonex.appivicore;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.utils.BrandModelProvider;

//Retrieves platform with hardcoded values for different devices, for example, Invin, Selenga, etc.
	public final class PlatformRetrieverImpl implements PlatformRetriever {

		/**
		 * Returns the one shared instance; the JVM initializes the holder class on the first call,
		 * so construction waits until then and happens once.
		 */
		public static PlatformRetrieverImpl getInstance() {
			return InstanceHolder.INSTANCE;
		}

		//region internal
		public String mPlatform = null;
		/**
		 * Becomes true only when initHardcodedPlatform finds a table match; setPlatform resets it
		 * to false.
		 */
		public boolean mIsVendorHardcodedPlatform = false;

		//prevent outer instantiation
		private PlatformRetrieverImpl() {}

		//lazy initialization through a holder class
		public static class InstanceHolder {
			public final static PlatformRetrieverImpl INSTANCE = new PlatformRetrieverImpl();

			private InstanceHolder() {}
		}
	//endregion internal

		@Override
		public final String getPlatform() {
			return mPlatform;
		}

		@Override
		public void initHardcodedPlatform(String brandOnApk, boolean isTv) {
			// The table is rebuilt on each call because the Sony entry depends on isTv. DeviceName
			// does not override equals or hashCode, so each put adds its own entry, even for
			// repeated model names such as KM6.
			final Map<DeviceName, String> hardcodedDevices = new HashMap<DeviceName, String>() {{
				put(new DeviceName(/*brand*/"SELENGA", /*model*/"SELENGA"), "selenga-android");
				put(new DeviceName(/*brand*/"Amlogic", /*model*/"DIVISAT J-Link"), "divisat-android");
				put(new DeviceName(/*brand*/"Android", /*model*/"OPTIMA"), "divisat-android");
				put(new DeviceName(/*brand*/"Amlogic", /*model*/"T96"), "divisat-android");
				put(new DeviceName(/*brand*/"VBOX_M905X", /*model*/"VBOX7"), "vmedia-android");
				put(new DeviceName(/*brand*/"Amlogic", /*model*/"VBOX7"), "vmedia-android");

				for (String INVIN_MODEL : INVIN_MODELS) {
					put(new DeviceName(/*brand*/"Amlogic", INVIN_MODEL), "invin-android");
				}

				for (String KIVI_MODEL : KIVI_MODELS) {
					// A null brand matches any brand; each Kivi model is listed under two product
					// names.
					put(new DeviceName(/*brand*/null, KIVI_MODEL, "ctl_iptv_mrvl"), "kivi-android");
					put(new DeviceName(/*brand*/null, KIVI_MODEL, "KIVI TV"), "kivi-android");
				}
				if (isTv) {
					// Brand-only key: when isTv is true, any Sony device matches whatever its
					// model or product.
					put(new DeviceName("Sony"), "sony-android");
				}
			}};

			final String brand = BrandModelProvider.getBrand();
			final String model = BrandModelProvider.getModel();
			// Uses the developer override product when the override flag is set, else the system
			// product; a null from either becomes unknown, which matches no product in the table.
			final String product = GeneralConstants.DevelopOptions.Build.sOverrideBuild ? GeneralConstants.DevelopOptions.Build.sProduct != null ? GeneralConstants.DevelopOptions.Build.sProduct : "unknown" : Build.PRODUCT != null ? Build.PRODUCT : "unknown";
            String hardcodedPlatform = null;
			// A key matches when each of its non-null fields equals the device value ignoring
			// case; the first match in HashMap iteration order wins, and that order is not
			// insertion order. Example: brand AMLOGIC with model x96 matches an Invin entry and
			// yields invin-android.
			for(Map.Entry<DeviceName, String> device : hardcodedDevices.entrySet()){
				DeviceName name = device.getKey();
				if(name.mProduct != null && !name.mProduct.equalsIgnoreCase(product)) continue;
				if(name.mModel != null && !name.mModel.equalsIgnoreCase(model)) continue;
				if(name.mBrand != null && !name.mBrand.equalsIgnoreCase(brand)) continue;
                hardcodedPlatform = device.getValue();
				break;
			}
			if (!TextUtils.isEmpty(hardcodedPlatform)) {
				mIsVendorHardcodedPlatform = true;
				mPlatform = hardcodedPlatform;
			} else {
				// Fallback on the APK brand, which must be non-null. If nothing matches here,
				// mPlatform and the vendor flag keep their earlier values.
				String platform = null;
				if (brandOnApk.equals("huaweimobile")) platform = "huawei-android";
				if (brandOnApk.equals("huaweitv")) platform = "huawei-android";
				if (brandOnApk.equals("samsung")) platform = "samsung-android";
				// Xiaomi maps only for non-TV builds.
				if (!isTv && brandOnApk.equals("xiaomi")) platform = "xiaomi-android";
				if (!TextUtils.isEmpty(platform)) {
					mPlatform = platform;
				}
			}
		}

		@Override
		public boolean isVendorHardcodedPlatform() {
			return mIsVendorHardcodedPlatform;
		}

		@Override
		public void setPlatform(String platform) {
			// Clearing the flag marks the value as no longer coming from the device table.
			mPlatform = platform;
			mIsVendorHardcodedPlatform = false;
		}

		/**
		 * Match key for one table entry; a null field acts as a wildcard.
		 */
		public static class DeviceName {
			public final String mBrand;
			public final String mModel;
			public final String mProduct;

			public DeviceName(String brand) {
				mBrand = brand;
				mModel = null;
				mProduct = null;
			}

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
		}

		/**
		 * Models matched under brand Amlogic; their order here does not affect which entry wins.
		 */
		public static final String[] INVIN_MODELS = {
				"IPC002",
				"W95", "KM5", "KM6", "KM7", "KM8", "KM9", "KM10", "X2", "X3", "X4", "X5", "X6", "X7",
				"W5", "W6", "W7", "W8", "W9", "W10",
				"KM5pro", "KM6pro", "KM7pro", "KM8pro", "KM9pro", "KM10pro",
				"KM6", "KM7", "KM8", "KM9", "KM10", "KM11",
				"X92", "X96",
		};

		public static final String[] KIVI_MODELS = {
				"43UK30G", "49UK30G", "65UK30G", "55UC30G",
				"55UK30G", "43UK32G", "49UK30G_-Ver01", "50UK30G",
				"55UC30G_-Ver01", "43UK32G_-Ver01", "55UK32G", "43UK30G_-Ver01",
				"43UK35G", "43UK32G_-Ver02", "50UK30G_-Ver01", "43UK35G_-Ver01",
				"50UK35G", "50UK32G",
				"55UC30G_-Ver02", "65UK30G_-Ver01", "43UK30G_-Ver02", "55UK30G_-Ver01",
				"50UK30S", "55UK30S"
				, "50UK30G_-Ver02"
				, "50UK30G_-Ver03"
				, "24HK30B"
				, "32HK30G"
				, "32HK30G_-ver01"
				, "32FK30G"
				, "42FK30G"
				, "40FK30G"
				, "50FK30G"
				, "32HK32G"
				, "40FK32G"
				, "43FK30G"
				, "40FK30G_-Ver01"
				, "24HK30G"
				, "50FK30G_-Ver01"
				, "32FK30G_-Ver01"
				, "24HK30W"
				, "40FK30G_-Ver02"
				, "32HK30G_-Ver02", "24FK30W", "24HK30G_-Ver01"
				, "32HK30G_-Ver03", "40FK30G_-Ver03"
				, "32FR50BU", "40FR50BU"
				, "24HR50GU", "32HR50GU"
				, "40FR50BU-Ver01", "32HR50GU_-Ver01"
				, "32HK30G_-Ver04"
				, "32FK32G"
				, "40FR50BR", "32FK32G_-Ver01"
				, "32FR50BR", "32FR50WR", "32HR50GR"
				, "24HR50GR"
				, "32FR50WU_-Ver01", "40FR50BU_-Ver01", "24FR50WU", "32FR50BU_-Ver01", "32FR50WU", "32HR50GU_-Ver03"
				, "32HR52GR", "32FR52GR", "32FR52WR", "40FR52BR", "40UR50GR"
				, "24HR55GU", "24FR55WU", "43UR50GU"
				, "49UR50GU", "55UR50GU", "50UR50GU", "65UP50GU", "55UP50GU", "49UP50GU", "55UC50GU", "43UP50GU", "32FP50GU"
				, "55UR50GR", "50UR50GR", "55UC50GR", "55UP50GR"
				, "40UR50GU", "55UC50GU", "49UP50GU"
				, "32FR55WU", "32FR55GU", "32HR55GU", "40FR55BU"
				, "24HR52GR", "43UP50GR"
				, "HV320FHB-N00"
		};
	}
