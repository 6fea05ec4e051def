package ru.valvonex.models.screen.initdata;

import ru.valvonex.player.model.ReportProblemData;

/**
 * ReportPlayerProblemInitData as its object map (ru.valvonex.processor.ReportPlayerProblemInitDataObjectMap) reads and writes it.
 */
public class ReportPlayerProblemInitData extends ScreenInitData {
    public boolean isFromPlayer;
    public ReportProblemData reportProblemData;
}
