/*
 * Statistics action that sends a prepared tracking payload string through
 * Requester.sendGrootTrack. For page_view events it pulls the page name out of the payload with a
 * regex and reports a start event. If the response then carries an error message, it logs a
 * non-fatal error and a fail event with the page and the elapsed milliseconds. A null payload is
 * logged as a non-fatal error and nothing is sent.
 */
package ru.valvonex.client.model.runnables;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.valvonex.framework.AnswersUtils;
import ru.valvonex.framework.utils.CrashlyticsExceptionHandler;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.tasks.BaseStatSendAction;

public final class GrootTrackSendAction extends BaseStatSendAction {
    /**
     * The leading greedy .* backtracks to the last "page":" key, and the lazy group stops at the
     * next quote. Example: {"a":1,"page":"home"} captures home.
     */
    private final static Pattern CUSTOM_EVENT_PAGE_PATTERN = Pattern.compile(".*\"page\":\"(.*?)\".*");

    @Value
    public String mData;
    @Value
    public String mEventName;

    public GrootTrackSendAction() {
        //nop
    }

    public GrootTrackSendAction(String data, String eventName) {
        mData = data;
        mEventName = eventName;
    }

    @Override
    protected void send() throws Exception {
        if (mData != null) {
            final boolean isPageView = "page_view".equals(mEventName);
            String page = null;
            if (isPageView) {
                page = parsePage(mData);
                AnswersUtils.fabricEvent("groot_page_view_send_start")
                        .addParam("page", page)
                        .send();
            }
            // Taken just before the request, so the reported time covers only sendGrootTrack.
            final long time = System.currentTimeMillis();

            final ResponseData resultOk = Requester.sendGrootTrack(mData);
            if (isPageView && resultOk.mErrMsg != null) {
                CrashlyticsExceptionHandler.logNonFatal(new Error(resultOk.mErrMsg), null);
                AnswersUtils.fabricEvent("groot_page_view_send_fail")
                        .addParam("page", page)
                        .addParam("time", (System.currentTimeMillis() - time) + "")
                        .send();
            }
        } else {
            CrashlyticsExceptionHandler.logNonFatal(new Error("null groot data"), null);
        }
    }

    private String parsePage(String json) {
        String page = null;
        final Matcher matcher = CUSTOM_EVENT_PAGE_PATTERN.matcher(json);
        // matches() must cover the whole payload, and . does not cross line breaks, so a payload
        // without a page key or spanning several lines leaves page null.
        if (matcher.matches()) {
            page = matcher.group(1);
        }
        return page;
    }
}
