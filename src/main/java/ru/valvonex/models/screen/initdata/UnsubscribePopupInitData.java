package ru.valvonex.models.screen.initdata;

/**
 * UnsubscribePopupInitData as its object map (ru.valvonex.processor.UnsubscribePopupInitDataObjectMap) reads and writes it.
 */
public class UnsubscribePopupInitData extends ScreenInitData {
    public PollScreenInitData data;
    public String pageUiId;
    public String pageUiTitle;
    public int selectedAnswer;
    public int subscriptionId;
}
