package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.RocketParent;
import ru.valvonex.models.ViewProperties;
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
}
