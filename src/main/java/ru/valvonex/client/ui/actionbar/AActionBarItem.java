/*
 * Holds a button's id, used as its view id, and its image resource.
 */
package ru.valvonex.client.ui.actionbar;

public class AActionBarItem {

    public int id;
    public int imgResource;

    public AActionBarItem(int id, int imgResource) {
        this.id = id;
        this.imgResource = imgResource;
    }
}
