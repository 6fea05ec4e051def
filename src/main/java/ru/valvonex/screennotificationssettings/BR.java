package ru.valvonex.screennotificationssettings;

/**
 * Empty: declares no members for code in this package to reference.
 */
public class BR {
}
