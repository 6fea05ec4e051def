package ru.valvonex.constants;

/**
 * How a user signs in: by e-mail, by phone or by a code shown on another device.
 */
public enum AuthType {
    EMAIL,
    PHONE,
    CODE
}
