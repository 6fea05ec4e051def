/*
 * Each auth data change flow, tagged with the contact kind it works on, "email" or "phone".
 */
package ru.valvonex.constants;

public enum ChangeAuthDataType {
    CHANGE_EMAIL("email"),
    CHANGE_PHONE("phone"),
    ADD_EMAIL_NOTHING("email"),
    ADD_EMAIL_PHONE("phone"),
    ADD_PHONE_NOTHING("phone"),
    ADD_PHONE_EMAIL("email"),
    DELETE_ACCOUNT_EMAIL("email"),
    DELETE_ACCOUNT_PHONE("phone");

    public final String Type;

    ChangeAuthDataType(final String type) {
        Type = type;
    }

    public boolean getIsEmail() {
        return "email".equals(Type);
    }

    /**
     * Email flows give 0 and phone flows give 1; for example, ADD_PHONE_EMAIL gives 0.
     */
    public int getRabbiType() {
        return "email".equals(Type)
                ? 0
                : 1
                ;
    }
}
