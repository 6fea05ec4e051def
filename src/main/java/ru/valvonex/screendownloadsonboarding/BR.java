package ru.valvonex.screendownloadsonboarding;

/**
 * Declares no binding property ids for this module.
 */
public class BR {
}
