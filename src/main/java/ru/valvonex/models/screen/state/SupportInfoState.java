package ru.valvonex.models.screen.state;

/**
 * SupportInfoState as its object map (ru.valvonex.processor.SupportInfoStateObjectMap) reads and writes it.
 */
public class SupportInfoState extends ScreenState {
    public int contactsSize;
    public String emailTitle;
    public boolean isLoading;
    public boolean isPhoneVisible;
    public String phoneComment;
    public String phoneTitle;
    public String siteTitle;
}
