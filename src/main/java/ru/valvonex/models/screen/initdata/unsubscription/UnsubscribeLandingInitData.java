/*
 * Carries the unsubscribe landing popup's inputs: its page's UI id and title, the poll data, the
 * chosen answer, the subscription id and the site section, which is 260 unless set.
 */
package ru.valvonex.models.screen.initdata.unsubscription;

import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.initdata.PopupScreenInitData;
import ru.valvonex.processor.Value;

public class UnsubscribeLandingInitData extends PopupScreenInitData {
    @Value
    public String pageUiId;
    @Value
    public String pageUiTitle;
    @Value
    public PollScreenInitData data;
    @Value
    public int siteSection = 260;
    @Value
    public int selectedAnswer;
    @Value
    public int subscriptionId;
}
