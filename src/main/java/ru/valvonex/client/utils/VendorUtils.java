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

    public interface VendorUtilsDelegate {
    }
}
