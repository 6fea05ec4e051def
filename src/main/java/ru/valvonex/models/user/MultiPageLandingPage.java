/*
 * Holds the content of one landing page: background, headers, images, a button, info and
 * description text, feature blocks and an optional gallery. The two show flags start false, so the
 * button and info stay hidden unless a caller sets them.
 */
package ru.valvonex.models.user;

import java.util.List;

import ru.valvonex.models.Control;
import ru.valvonex.models.landing.BlockFeature;

public final class MultiPageLandingPage {
    public String grootPageName;
    public String backgroundImage;
    public String header;
    public String subHeader;
    public String headerImage;
    public Control button;
    public String info;
    public String description;
    public boolean isShowButton = false;
    public boolean isShowInfo = false;
    public List<BlockFeature> features;
    /** Set when the block has a gallery widget; the id is that widget's collection. */
    public boolean hasGalleryWidget = false;
    public int galleryWidgetCollectionId;
    public MultiPageLandingCollectionItem galleryWidgetCollection[];
}
