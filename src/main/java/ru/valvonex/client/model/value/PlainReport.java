/*
 * A problem report written by the user. The main constructor stores the user's text and marks the
 * report for local storage. fill sets the subject, the system information and the user id. build
 * must run after fill and joins everything into body. needToSend always returns true.
 * writeToDatabase stores the report only while its flag is set.
 */
package ru.valvonex.client.model.value;

import android.content.Context;

import java.util.Map;

import ru.valvonex.client.model.Database;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.BaseReport;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ResourceUtils;

public class PlainReport extends BaseReport
{
    private static final String REPORT_TITLE_STRING = "Поддержка мобильные устройства: android";
    private static final String REPORT_LINE_BREAK = "\r\n";
    private static final String REPORT_LINE_BREAKS_STRING = REPORT_LINE_BREAK + REPORT_LINE_BREAK + REPORT_LINE_BREAK;
    private static final String TITLE_ANDROID_IVI_PREFIX = "Android/ivi/";
    private static final String TITLE_PLUS_SUFFIX = "/plus";

    @Value
    public String systemInfo;

    @Value
    public String bodyText;

    @Value
    public boolean isPlus;

    public PlainReport()
    {
    }

    public PlainReport(final int appVersion, final String name, final String email, final String report, final boolean isPlus)
    {
        this.appVersion = appVersion;
        this.name = name;
        this.email = email;
        this.bodyText = report;
        this.isPlus = isPlus;
        // Set so that a failed send stores the report. SenderReport clears the flag when the
        // server rejects the arguments.
        this.writeToDatabase = true;
    }

    /**
     * Sets neither writeToDatabase nor any user text, so bodyText stays null until assigned.
     */
    @SuppressWarnings("UnusedDeclaration")
    public PlainReport(final int appVersion, final boolean waitForApprove)
    {
        this.appVersion = appVersion;
        this.waitForApprove = waitForApprove;
    }

    @Override
    public boolean fill(final Context context)
    {
        subject = createReportSubject(context);

        systemInfo = createSystemInfo(context);
        // The user id is stored as text, e.g. 42 becomes "42".
        uid = String.valueOf(UserController.getInstance().getCurrentUserId());

        return true;
    }

    @Override
    public boolean build()
    {
        // Sections are separated by three CRLF pairs. If build runs before fill, systemInfo is
        // null and concatenation writes the text "null".
        body = REPORT_TITLE_STRING +
                REPORT_LINE_BREAKS_STRING +
                bodyText +
                REPORT_LINE_BREAKS_STRING +
                systemInfo;

        return true;
    }

    @Override
    public boolean needToBuildAppLog()
    {
        return this.appLog == null;
    }

    @Override
    public boolean needToSend()
    {
        // Compares two fixed literals that never match, so the method always returns true.
        return !"mobile".equals("tv") && !"mobile".equals("comigo");
    }

    @Override
    public void writeToDatabase()
    {
        if (writeToDatabase)
        {
            Database.getInstance().addReport(this);
        }
    }

    @Override
    public void removeFromDatabase()
    {
    }

    private String createReportSubject(final Context context)
    {
        final StringBuilder result = new StringBuilder();

        // The subject is the fixed prefix followed by the app version, with the suffix appended
        // when isPlus is true.
        result.append(TITLE_ANDROID_IVI_PREFIX).append(ResourceUtils.getVersion(context));

        if (isPlus)
        {
            result.append(TITLE_PLUS_SUFFIX);
        }

        return result.toString();
    }

    public static String createSystemInfo(final Context context)
    {
        final StringBuilder result = new StringBuilder();

        // Parameters are refreshed for this context before being read.
        BaseUtils.DeviceParameters.INSTANCE.updateUserParams(context);
        for (final Map.Entry<String, String> item : BaseUtils.DeviceParameters.INSTANCE.getParameters())
        {
            // Key and value are joined with no separator and each entry ends with CRLF. For
            // example, entries (a,1) and (b,2) give "a1\r\nb2\r\n".
            result.append(item.getKey()).append(item.getValue()).append(REPORT_LINE_BREAK);
        }

        return result.toString();
    }
}
