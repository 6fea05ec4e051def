package ru.valvonex.models.report;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PlainReport as its object map (ru.valvonex.processor.PlainReportObjectMap) reads and writes it.
 */
public class PlainReport extends BaseValue {
    public String appLog;
    public int appVersion;
    public String body;
    public String email;
    public boolean isCancelled;
    public boolean isNeedToSent;
    public String name;
    public String subject;
    public String uid;
    public boolean waitForApprove;
    public boolean writeToDatabase;
}
