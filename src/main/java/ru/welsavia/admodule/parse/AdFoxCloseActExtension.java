/*
 * Carries the close action read from a closeAct extension: the converter maps the text to NO, YES
 * or otherwise PAUSE, and the convert strategy copies it into the ad info.
 */
package ru.welsavia.admodule.parse;

import ru.welsavia.admodule.AdCloseEnum;

public final class AdFoxCloseActExtension implements Vast.Ad.Extension {

    public final AdCloseEnum closeAct;

    public AdFoxCloseActExtension(final AdCloseEnum closeAct) {
        this.closeAct = closeAct;
    }

    @Override
    public String toString() {
        return "AdFoxCloseActExtension {" +
                "\ncloseAct='" + closeAct.toString() + '\'' +
                "\n}";
    }
}
