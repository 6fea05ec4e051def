package ru.valvonex.client.utils;

import kotlin.text.StringsKt;

import ru.valvonex.model.BrandModelChecker;

/**
 * Delegate for VendorUtils; none of its methods returns a value or keeps state.
 */
public class VendorUtilsDelegateImpl implements VendorUtils.VendorUtilsDelegate {

    public final void isHaierManufacturer() {
        StringsKt.isBlank("Haier");
        BrandModelChecker.checkBrandAndModel("Blaupunkt", null, false);
    }

    public final void isKvantManufacture() {
        StringsKt.isBlank("Kvant_Ltd");
        StringsKt.isBlank("SKT_Ltd");
    }

    public final void isTclManufacturer() {
        StringsKt.isBlank("TCL");
    }

    /** This build is not the Kartina TV partner build. */
    public final boolean isKartinaVendor() {
        return false;
    }

    /** This build is not the Dom.ru partner build. */
    public final boolean isDomRuVendor() {
        return false;
    }

}
