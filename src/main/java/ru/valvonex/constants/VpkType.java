package ru.valvonex.constants;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * Kind of a communication shown as a VPK popup or informer; the token is the communication type
 * the API sends, the constant's name in lower case.
 */
public enum VpkType implements TokenizedEnum<VpkType> {
    POPUP,
    INFORMER,
    CASHBACK_PERCENT_POPUP,
    CASHBACK_LANDING_POPUP;

    @Override
    public String getToken() {
        return name().toLowerCase();
    }

    /** The constant whose token is type, ignoring case; POPUP for an unknown or missing type. */
    public static VpkType fromString(String type) {
        for (VpkType value : values()) {
            if (value.getToken().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return POPUP;
    }
}
