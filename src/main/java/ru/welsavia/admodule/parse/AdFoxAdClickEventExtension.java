/*
 * Holds the text of an addClick extension, which the convert strategy uses as the URL of an
 * addClick tracking event.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxAdClickEventExtension implements Vast.Ad.Extension {

    public final String addClick;

    public AdFoxAdClickEventExtension(final String addClick) {
        this.addClick = addClick;
    }

    @Override
    public String toString() {
        return "AdFoxAdClickEventExtension {" +
                "\naddClick='" + addClick + '\'' +
                "\n}";
    }
}
