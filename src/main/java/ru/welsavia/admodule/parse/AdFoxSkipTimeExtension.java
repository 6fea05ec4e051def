/*
 * Holds the raw text of a skipTime extension, a period such as hh:mm:ss that the convert strategy
 * turns into milliseconds as the skip time.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxSkipTimeExtension implements Vast.Ad.Extension {

    public final String skipTime;

    public AdFoxSkipTimeExtension(final String skipTime) {
        this.skipTime = skipTime;
    }

    @Override
    public String toString() {
        return "AdFoxSkipTimeExtension {" +
                "\nskipTime='" + skipTime + '\'' +
                "\n}";
    }
}
