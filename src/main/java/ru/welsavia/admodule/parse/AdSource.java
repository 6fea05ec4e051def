/*
 * Holds one playable media URL with its bitrate parsed from text; a null or non-numeric bitrate
 * becomes 0 rather than failing.
 */
package ru.welsavia.admodule.parse;

public class AdSource {
    public String url;
    public long bitrate;

    public AdSource(String url, String bitrate) {
        this.url = url;
        try {
            this.bitrate = Long.parseLong(bitrate);
        } catch (NumberFormatException e) {
            this.bitrate = 0;
        }
    }

    public long getBitrate() {
        return bitrate;
    }

    public String getUrl() {
        return url;
    }
}
