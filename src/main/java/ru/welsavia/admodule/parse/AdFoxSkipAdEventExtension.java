/*
 * Holds the text of a skipAd extension, which the convert strategy uses as the URL of a skipAd
 * tracking event when that event is allowed.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxSkipAdEventExtension implements Vast.Ad.Extension {

    public final String skipAd;

    public AdFoxSkipAdEventExtension(final String skipAd) {
        this.skipAd = skipAd;
    }

    @Override
    public String toString() {
        return "AdFoxSkipAdEventExtension {" +
                "\nskipAd='" + skipAd + '\'' +
                "\n}";
    }
}
