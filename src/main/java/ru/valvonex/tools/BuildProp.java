/*
 * Declares read access to device system properties: a model name, two partner-id strings, and
 * yes/no checks that combine a brand with a preinstall campaign marker.
 */
package ru.valvonex.tools;

public interface BuildProp {
    String getModelName();

    boolean isSamsungPreinstall();

    String getSamsungPartnerId();

    boolean readIsRealmePreinstallFactory();

    boolean readIsRealmePreinstallAir();

    boolean readIsHuaweiPreinstall();

    boolean readIsXiaomiPreinstallFactory();

    boolean readIsXiaomiPreinstallAir();

    boolean readIsHonorPreinstall();

    boolean readIsTclPreinstall();

    boolean readIsPhilipsPreinstall();

    String getPartnerId();
}
