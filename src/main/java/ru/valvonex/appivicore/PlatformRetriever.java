/*
 * Extends the platform provider contract with hardcoded-platform setup, a vendor flag and a
 * setter.
 */
package ru.valvonex.appivicore;

import ru.valvonex.mapi.PlatformProvider;

public interface PlatformRetriever extends PlatformProvider {

	void initHardcodedPlatform(String brandOnApk, boolean isTv);

	boolean isVendorHardcodedPlatform();

	void setPlatform(String platform);
}
