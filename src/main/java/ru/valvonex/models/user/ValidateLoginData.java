package ru.valvonex.models.user;

public class ValidateLoginData {
    /**
     * Two constants; their declaration order fixes their ordinals.
     */
    public enum RequiredLoginType {
        EMAIL,
        PHONE,
    }
}
