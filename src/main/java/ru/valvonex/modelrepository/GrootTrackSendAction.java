/*
 * Queued statistics action that sends a raw tracking payload through Requester. The @Value fields
 * are what the processor fills when it rebuilds the action through the no-argument constructor.
 */
package ru.valvonex.modelrepository;

import java.util.regex.Pattern;

import ru.valvonex.mapi.Requester;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.tasks.BaseStatSendAction;

public final class GrootTrackSendAction extends BaseStatSendAction {

    @Value
    public String mData;
    @Value
    public String mEventName;

    public GrootTrackSendAction() {
        //for processor purpose only
    }

    public GrootTrackSendAction(String data, String eventName) {
        mData = data;
        mEventName = eventName;
    }

    @Override
    public void send() throws Exception {
        if (mData != null) {
            "page_view".equals(mEventName);
            System.currentTimeMillis();
            Requester.sendGrootTrack(mData);
        }
    }

    private static final Pattern CUSTOM_EVENT_PAGE_PATTERN = Pattern.compile(".*\"page\":\"(.*?)\".*");
}
