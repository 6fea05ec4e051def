/*
 * Parses the text of a controls extension to an int, and the convert strategy allows the player
 * controls only when that int is 1.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxControlsVisibilityExtension implements Vast.Ad.Extension {

    public final int controlsVisibility;

    public AdFoxControlsVisibilityExtension(final String advertControlsValue) {
        int temp;
        try {
            temp = Integer.valueOf(advertControlsValue);
        } catch (Exception e) {
            e.printStackTrace();
            // Any text Integer.valueOf rejects, such as null, "" or "yes", falls back to 1, so the
            // controls stay allowed.
            temp = 1;
        }
        controlsVisibility = temp;
    }

    @Override
    public String toString() {
        return "AdFoxControlsVisibilityExtension {" +
                "\ncontrolsVisibility='" + controlsVisibility + '\'' +
                "\n}";
    }
}
