package ru.valvonex.models.report;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BaseReport as its object map (ru.valvonex.processor.BaseReportObjectMap) reads and writes it.
 */
public class BaseReport extends BaseValue {
    public String appLog;
    public int appVersion;
    public String body;
    public String email;
    public boolean isCancelled;
    public String name;
    public String subject;
    public String uid;
    public boolean waitForApprove;
    public boolean writeToDatabase;

    /** Whether the app log is still to be built into the report: only while it carries none. */
    public boolean needToBuildAppLog() {
        return appLog == null;
    }

    /** Whether the report itself goes to support after its app log is posted. */
    public boolean needToSend() {
        return true;
    }
}
