package ru.valvonex.models.report;

/**
 * A BaseReport with its own fields, as its object map (ru.valvonex.processor.BinaryReportObjectMap)
 * reads and writes it.
 */
public class BinaryReport extends BaseReport {
    public byte[] data;
    public String fileName;

    /** A binary report carries its file's data as its log, so no app log is built into it. */
    @Override
    public boolean needToBuildAppLog() {
        return false;
    }

    /** Only its app log (the file's data) is posted; no report follows. */
    @Override
    public boolean needToSend() {
        return false;
    }
}
