/*
 * Genre entity whose natural order is Title under String.compareTo, so sorting a list of genres
 * gives case-sensitive alphabetical order.
 */
package ru.valvonex.client.data;

public class Genre extends BaseEntity implements Comparable<Genre> {
    private static final long serialVersionUID = -9000441019861123568L;

    public Genre(int Id, String Title){
        this.Id = Id;
        this.Title = Title;
    }

    public int compareTo(Genre another) {
        return Title.compareTo(another.Title);
    }
}
