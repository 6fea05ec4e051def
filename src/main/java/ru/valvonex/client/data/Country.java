/*
 * Country entity whose natural order is Title under String.compareTo, so sorting a list of
 * countries gives case-sensitive alphabetical order.
 */
package ru.valvonex.client.data;

public class Country extends BaseEntity implements Comparable<Country> {
    private static final long serialVersionUID = 2210986715715586897L;

    public Country(int Id, String Title){
        this.Id = Id;
        this.Title = Title;
    }

    public int compareTo(Country another) {
        return Title.compareTo(another.Title);
    }
}
