/*
 * Holds genre, country and year-range filter choices as a Serializable value; both year bounds
 * start at Integer.MIN_VALUE.
 */
package ru.valvonex.client.ui;

import java.io.Serializable;

import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.Genre;

public class FilterEntity implements Serializable {
	private static final long serialVersionUID = 406006664146858970L;

	public Genre genreFilter;
	public Country countryFilter;
	public int yearFilterFrom = Integer.MIN_VALUE, yearFilterTo = Integer.MIN_VALUE;
}
