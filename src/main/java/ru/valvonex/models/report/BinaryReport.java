package ru.valvonex.models.report;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BinaryReport as its object map (ru.valvonex.processor.BinaryReportObjectMap) reads and writes it.
 */
public class BinaryReport extends BaseValue {
    public String appLog;
    public int appVersion;
    public String body;
    public byte[] data;
    public String email;
    public String fileName;
    public boolean isCancelled;
    public String name;
    public String subject;
    public String uid;
    public boolean waitForApprove;
    public boolean writeToDatabase;
}
