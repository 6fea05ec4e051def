package ru.valvonex.models.screen.initdata;

/**
 * ShowAdultProfileFromChildInitData as its object map (ru.valvonex.processor.ShowAdultProfileFromChildInitDataObjectMap) reads and writes it.
 */
public class ShowAdultProfileFromChildInitData extends ScreenInitData {
    public boolean closeWithPrevious;
    public long profileId;
    public ShowAdultProfileFromChildInitData.ScreenInitiator screenInitiator;
    public String session;
    public String subTitle;
}
