/*
 * Plain data holder for a landing page. It keeps the texts, image URL, collection and download
 * flags, category and genre ids, content cards, paid types and a page name.
 */
package ru.valvonex.models.user;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.ContentPaidType;

public final class LandingPage {
    public String header;
    public String subHeader;
    public String description;
    public String imageUrl;
    public boolean hasCollection;
    public boolean allowDownload;
    public int[] categories;
    public int[] genres;
    public CardlistContent[] contentList;
    public ContentPaidType[] paidType;
    public String grootPageName;
}
