package ru.valvonex.models.report;

import ru.valvonex.mapping.value.BaseValue;

/**
 * DatabaseReport as its object map (ru.valvonex.processor.DatabaseReportObjectMap) reads and writes it.
 */
public class DatabaseReport extends BaseValue {
    public String appLog;
    public int appVersion;
    public String body;
    public String email;
    public int id;
    public boolean isCancelled;
    public String name;
    public String subject;
    public String uid;
    public boolean waitForApprove;
    public boolean writeToDatabase;
}
