/*
 * Holds the raw text of a skipTime2 extension, which the convert strategy turns into milliseconds
 * as the ad's close time.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxCloseTimeExtension implements Vast.Ad.Extension {

    public final String closeTime;

    public AdFoxCloseTimeExtension(final String closeTime) {
        this.closeTime = closeTime;
    }

    @Override
    public String toString() {
        return "AdFoxCloseTimeExtension {" +
                "\ncloseTime='" + closeTime + '\'' +
                "\n}";
    }
}
