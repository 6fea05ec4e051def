/*
 * Compile-time feature switches read across the client. Because every field is a static final
 * constant, the compiler inlines these values into the classes that use them, so changing one
 * requires rebuilding those classes.
 */
package ru.valvonex.client.utils;

public class BuildConfiguration {
    public static final boolean isAdriverEnable = true;
    public static final boolean isPaidEnabled = true;

    /**
     * Flags written as isPaidEnabled && x can be true only while isPaidEnabled is true; setting
     * isPaidEnabled to false turns all of them off at once, whatever x says.
     */
    public static final boolean forWexler = isPaidEnabled && false;
    public static final boolean forPocketbook = isPaidEnabled && false;
    public static final boolean forLenovo = false;

    public static final boolean doActivation = isPaidEnabled && true;
    public static final boolean restrictPurchasingFromIviAccount = isPaidEnabled && false;

    public static final boolean emulateSuccessfullPurchaseByIvi = isPaidEnabled && false;

    public static final boolean emulateUpdateDialog = false;
    public static final boolean emulateCriticalUpdate = false;

    public static final boolean showPushOnWatchButtonClick = false;
    public static final boolean crashOnWatchButtonClick = false;

    public static final boolean needCountryCheckOnSubscribeBuying = isPaidEnabled && true;

    public static final boolean emulateFailedVersion = false;

    public static final String password = "";
    public static final boolean updateWidgetEveryMinute = false;
    public static final boolean showSendLogsInMenu = false;
    public static final boolean showSendScreenshotInMenu = false;
    public static final boolean isSendCrashEmail = false;
    public static final boolean emulateStartscreenUrl = isPaidEnabled && false;
    public static final boolean emulateEmptyStartscreenUrl = isPaidEnabled && false;
    public static final String applicationVersionSend = "22_12";
}
