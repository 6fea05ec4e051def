/*
 * Declares four action constants, three of them with the AB_TEST prefix.
 */
package ru.valvonex.constants;

public enum GupActions {
    AB_TEST_COMING_SOON_GALLERY,
    AB_TEST_BEST_FILMS_GALLERY,
    AB_TEST_NEW_FILMS_GALLERY,
    SHOW_UNSUBSCRIBE_NOTIFICATION
}
