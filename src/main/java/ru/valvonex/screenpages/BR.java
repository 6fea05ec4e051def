package ru.valvonex.screenpages;

/**
 * Declares no fields; the property id this module passes to notifyPropertyChanged is a literal
 * number.
 */
public class BR {
}
