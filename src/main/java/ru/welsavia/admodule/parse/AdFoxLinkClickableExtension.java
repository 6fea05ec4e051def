/*
 * Holds the raw text of an isClickable extension; the convert strategy treats only the exact value
 * "1" as clickable and anything else as not.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxLinkClickableExtension implements Vast.Ad.Extension {

    public final String isClickable;

    public AdFoxLinkClickableExtension(final String isClickable) {
        this.isClickable = isClickable;
    }

    @Override
    public String toString() {
        return "AdFoxLinkClickableExtension {" +
                "\nisClickable='" + isClickable + '\'' +
                "\n}";
    }
}
