/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package ru.valvonex.client.tv.ui.fragment.moviedetail;

public class MovieDetailsBlockUtils {
}
