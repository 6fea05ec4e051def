/*
 * Assembles the parts of a support report: a subject tagged with the app version, and a body that
 * places the user's text between a fixed header and a dump of device parameters.
 */
package ru.valvonex.client.utils;

import android.content.Context;

import java.util.Map;

import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.utils.BuildConfigUtils;

public final class ReportUtils {

    /**
     * The body is the fixed header, then the report text, then the system info, separated by CRLF
     * blank lines; a null reportText is appended as the text null.
     */
    public static String createReportTitle(final Context context, final String reportText) {
        return new StringBuilder("\u041f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0430 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430: android\r\n\r\n\r\n")
                .append(reportText)
                .append("\r\n\r\n\r\n")
                .append(createSystemInfo(context))
                .toString();
    }

    /**
     * Gives Android/ivi/ followed by the package version name, with /plus appended only when isPro
     * is true.
     */
    public static String createReportSubject(final Context context, final boolean isPro) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Android/ivi/");
        sb.append(BuildConfigUtils.getPackageInfo(context).versionName);
        if (isPro) {
            sb.append("/plus");
        }

        return sb.toString();
    }

    /**
     * Each parameter is written as its key immediately followed by its value, with no separator
     * between them, and then a CRLF.
     */
    private static String createSystemInfo(final Context context) {
        final StringBuilder sb = new StringBuilder();
        final UserController userController = UserControllerImpl.getInstance();
        // Refreshes the user id first, so the parameters describe the current user.
        DeviceParametersLogger.INSTANCE.updateUserParams(context, userController.getCurrentUserId());
        for (Map.Entry<String,String> entry : DeviceParametersLogger.INSTANCE.getParameters()) {
            sb.append(entry.getKey()).append(entry.getValue()).append("\r\n");
        }
        return sb.toString();
    }

}
