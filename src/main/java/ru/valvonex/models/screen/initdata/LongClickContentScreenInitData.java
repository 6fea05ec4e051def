package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.RocketParent;
import ru.valvonex.models.ViewProperties;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LightContent;
import ru.valvonex.models.screen.TextBadge;

/**
 * LongClickContentScreenInitData as its object map (ru.valvonex.processor.LongClickContentScreenInitDataObjectMap) reads and writes it.
 */
public class LongClickContentScreenInitData extends ScreenInitData {
    public int compilationId;
    public LightContent content;
    public String dateBadge;
    public boolean isFromUnfinished;
    public boolean isInBadAdvice;
    public boolean isInFavourite;
    public LongClickContentScreenInitData.PosterType posterType;
    public int progress;
    public RocketParent[] rocketParents;
    public String subtitle;
    public TextBadge textBadge;
    public ViewProperties viewProperties;

    public LongClickContentScreenInitData() {
    }

    public LongClickContentScreenInitData(LightContent content, PosterType posterType, ViewProperties viewProperties,
                                          RocketParent[] rocketParents) {
        this.content = content;
        this.posterType = posterType;
        this.viewProperties = viewProperties;
        this.rocketParents = rocketParents;
    }

    /** For a content from a content list; its poster is the modern vertical one. */
    public LongClickContentScreenInitData(IContent content, ViewProperties viewProperties, RocketParent[] rocketParents) {
        this(content.toLightContent(), PosterType.MODERN_VERTICAL, viewProperties, rocketParents);
    }

    /** Which poster the long-clicked item showed, so the popup can repeat it. */
    public enum PosterType {
        VERTICAL,
        HORIZONTAL,
        WATCH_ALSO,
        UNFINISHED,
        MODERN_VERTICAL,
        MODERN_HORIZONTAL,
        CONTENT_CARD
    }
}
