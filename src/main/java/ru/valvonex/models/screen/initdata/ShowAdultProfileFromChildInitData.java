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

    /** Which screen asked to switch to the adult profile. */
    public enum ScreenInitiator {
        UNSET,
        PROFILE,
        WHO_IS_WATCHING
    }
}
