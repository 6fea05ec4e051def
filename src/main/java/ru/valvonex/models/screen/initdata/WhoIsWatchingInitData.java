package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;

/**
 * WhoIsWatchingInitData as its object map (ru.valvonex.processor.WhoIsWatchingInitDataObjectMap) reads and writes it.
 */
public class WhoIsWatchingInitData extends ScreenInitData {
    public Action closeAction;
    public ActionParams closeActionParams;
    public String extraTitle;
    public boolean isFromBackground;
    public boolean isFromMotivation;
    public boolean isShowCloseButton;
    public int notifyId;
    public String subTitle;
    public String title;
}
