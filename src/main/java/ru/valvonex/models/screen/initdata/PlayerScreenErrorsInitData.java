package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData.ScreenType;

/**
 * PlayerScreenErrorsInitData as its object map (ru.valvonex.processor.PlayerScreenErrorsInitDataObjectMap) reads and writes it.
 */
public class PlayerScreenErrorsInitData extends ScreenInitData {
    public boolean closeOnlyErrorScreenOnBack;
    public String errorCode;
    public int errorCodeInt;
    public String errorDescription;
    public String errorTitle;
    public ScreenType screenType;
    public boolean setPlayerExitFullScreenResult;
}
