package ru.valvonex.screentargetstorageselection;

/**
 * Holds no property ids. Bindings in this module pass the id to notifyPropertyChanged as a
 * literal.
 */
public class BR {
}
