package ru.valvonex.client.utils;

/**
 * Holds a static delegate that starts null; its interface declares no methods.
 */
public class VendorUtils {

    public static VendorUtilsDelegateImpl sDelegate;

    /** The vendor checks of the delegate the application sets at start. */
    public static void isTclManufacturer() {
        sDelegate.isTclManufacturer();
    }

    public static void isHaierManufacturer() {
        sDelegate.isHaierManufacturer();
    }

    public static void isKvantManufacture() {
        sDelegate.isKvantManufacture();
    }

    public static boolean isKartinaTv() {
        return sDelegate.isKartinaVendor();
    }

    public static boolean isDomRu() {
        return sDelegate.isDomRuVendor();
    }

    /** Whether this is the LG partner build. */
    public static boolean isVendorLg() {
        return sDelegate.isLgVendor();
    }

    /** The string (resource id) that tells a user without a connection what still works. */
    public static int getBetterSendVideoTip() {
        return sDelegate.getBetterSendVideoTip();
    }

    /** Opens the partner's Yandex Disk page (the LG build's downloads; no-connection screen). */
    public static void goToYandexDiskPage(boolean fromNoConnection) {
        sDelegate.goToYandexDiskPage(fromNoConnection);
    }

    public interface VendorUtilsDelegate {
    }
}
