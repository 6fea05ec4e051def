package ru.valvonex.client.utils;

import kotlin.text.StringsKt;

import ru.valvonex.client.R;

import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType;
import ru.valvonex.model.BrandModelChecker;

/**
 * Delegate for VendorUtils, for the app's own (non-partner) build; it keeps no state.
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

    /** This build is not the LG partner build. */
    public final boolean isLgVendor() {
        return false;
    }

    /** Without a connection, this build points the user at the downloads. */
    public final int getBetterSendVideoTip() {
        return R.string.no_connection_text;
    }

    /** Only the LG partner build has a Yandex Disk page; this build opens none. */
    public final void goToYandexDiskPage(boolean fromNoConnection) {
    }

    /**
     * Motivation shown to a user who is not signed in to the service: registration, as the watch
     * later and purchases lists show it.
     */
    public final MotivationType getMotivationType() {
        return MotivationType.REGISTRATION;
    }

    /** No partner build turns Google Play off: it is offered where Play services are available. */
    public final boolean isGooglePlayEnabled() {
        return true;
    }

}
