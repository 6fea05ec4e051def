/*
 * Holds the text of a linkTxt extension, which the convert strategy copies unchanged into the ad
 * info's link text.
 */
package ru.welsavia.admodule.parse;

public final class AdFoxLinkTextExtension implements Vast.Ad.Extension {

    public final String linkTxt;

    public AdFoxLinkTextExtension(final String linkTxt) {
        this.linkTxt = linkTxt;
    }

    @Override
    public String toString() {
        return "AdFoxLinkTextExtension {" +
                "\nlinkTxt='" + linkTxt + '\'' +
                "\n}";
    }
}
