package ru.valvonex.screenchooseaccountpopup;

/**
 * Declares no property ids for this module.
 */
public class BR {
}
