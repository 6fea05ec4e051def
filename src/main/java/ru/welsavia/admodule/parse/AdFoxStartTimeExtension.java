/*
 * Holds the raw text of a startTime extension, a period such as hh:mm:ss that the convert strategy
 * turns into milliseconds as the start time.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxStartTimeExtension implements Vast.Ad.Extension {

    public final String startTime;

    public AdFoxStartTimeExtension(final String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "AdFoxStartTimeExtension {" +
                "\nstartTime='" + startTime + '\'' +
                "\n}";
    }
}
