package ru.valvonex.models.screen.initdata;

/**
 * TvChannelInitData as its object map (ru.valvonex.processor.TvChannelInitDataObjectMap) reads and writes it.
 */
public class TvChannelInitData extends ScreenInitData {
    public int channelId;
    public String channelName;
    public boolean isPaid;
}
