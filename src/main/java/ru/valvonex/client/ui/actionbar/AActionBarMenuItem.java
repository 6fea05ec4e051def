/*
 * Holds a menu entry's id, reported on click, and its shown title.
 */
package ru.valvonex.client.ui.actionbar;

public class AActionBarMenuItem {
    public int id;
    public String title;

    public AActionBarMenuItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
