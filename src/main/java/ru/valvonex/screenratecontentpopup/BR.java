package ru.valvonex.screenratecontentpopup;

/**
 * Declares no members; the bindings here pass property ids as plain numbers.
 */
public class BR {
}
