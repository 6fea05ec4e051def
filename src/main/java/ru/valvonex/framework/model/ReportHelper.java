/*
 * Builds the texts of a support report: a body made of a fixed header, the user's message and a
 * dump of device parameters, and a subject carrying the app version and an optional plus marker.
 */
package ru.valvonex.framework.model;

import android.content.Context;

import java.util.Map;

import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.DeviceParametersLogger;

public final class ReportHelper {

    /**
     * The three sections are separated by three CRLF pairs, and the device parameters always come
     * last.
     */
    public static String createReportTitle(Context context, String msg) {
        StringBuilder sb = new StringBuilder("Поддержка мобильные устройства: android");
        sb.append("\r\n\r\n\r\n");

        sb.append(msg);
        sb.append("\r\n\r\n\r\n");
        sb.append(createSystemInfo(context));

        return sb.toString();
    }

    public static String createReportSubject(Context context, boolean isPlus) {
        // For example, version 5.1 with isPlus true yields "Android/vidapp/5.1/plus".
        StringBuilder sb = new StringBuilder("Android/vidapp/");

        sb.append(BaseUtils.getVersion(context));

        if (isPlus) {
            sb.append("/plus");
        }

        return sb.toString();
    }

    private static String createSystemInfo(Context context) {
        StringBuilder builder = new StringBuilder();

        UserController mUserController = UserController.getInstance();
        // Refreshes the user parameters first, so the listed parameters match the current user.
        DeviceParametersLogger.INSTANCE.updateUserParams(context, mUserController.getCurrentUserId());
        for (Map.Entry<String, String> parameter : DeviceParametersLogger.INSTANCE.getParameters()) {

            // Each parameter becomes its key directly followed by its value and a CRLF.
            builder.append(parameter.getKey()).append(parameter.getValue()).
                    append("\r\n");
        }
        return builder.toString();
    }

}
