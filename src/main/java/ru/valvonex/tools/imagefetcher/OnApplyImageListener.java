package ru.valvonex.tools.imagefetcher;

/**
 * Marker interface with no methods; implementers need not provide anything.
 */
public interface OnApplyImageListener {
}
