/*
 * Kinds of catalogue filter: by genre, country or year, special, or unknown.
 */
package ru.valvonex.client.ui.controls;

public enum FilterType {
  Unknown, ByGenre, ByCountry, ByYear, Special
}
