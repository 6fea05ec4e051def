package ru.valvonex.models.report;

/**
 * A BaseReport written by the user, as its object map (ru.valvonex.processor.PlainReportObjectMap)
 * reads and writes it.
 */
public class PlainReport extends BaseReport {
    public boolean isNeedToSent;

    public PlainReport() {
    }

    /**
     * A report from the user with this id, signed with the name and e-mail to answer to; it is
     * stored when sending fails.
     */
    public PlainReport(final int appVersion, final String name, final String email, final long uid) {
        this.appVersion = appVersion;
        this.name = name;
        this.email = email;
        this.uid = String.valueOf(uid);
        this.writeToDatabase = true;
    }

    /** A report from the user with this id, its texts filled in later. */
    public PlainReport(final int appVersion, final long uid) {
        this.appVersion = appVersion;
        this.uid = String.valueOf(uid);
    }
}
