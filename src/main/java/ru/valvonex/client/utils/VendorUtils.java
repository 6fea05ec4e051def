package ru.valvonex.client.utils;

/**
 * Holds a static delegate that starts null; its interface declares no methods.
 */
public class VendorUtils {

    public static VendorUtilsDelegateImpl sDelegate;

    public interface VendorUtilsDelegate {
    }
}
