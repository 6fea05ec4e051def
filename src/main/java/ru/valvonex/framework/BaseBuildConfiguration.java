/*
 * Holds build-wide switches for emulating network, region, device and server conditions, for debug
 * output, and for advertising, DRM, player and statistics behaviour. Most entries are static final
 * constants, so code reading them sees fixed values. NexPlayerSettings.fullLogs,
 * ExoPlayerSettings.isEnabled and logTicks are not final. They are plain static fields that any
 * code can change at runtime, and every reader shares the change.
 */
package ru.valvonex.framework;

public class BaseBuildConfiguration {

    public static final boolean giveRandomDeviceId = false;
    public static final boolean EMULATE_RUSSIA = false;
    public static final boolean EMULATE_FOREIGN_COUNTRY = false;
    public static final boolean EMULATE_ANDROID_TV = false;
    public static final boolean EMULATE_REQUEST_TIMEOUT_EXCEPTION = false;
	public static final boolean EMULATE_SERVER_RESPONSE_ERROR = false;

    public static final boolean DEBUG_ANDROID_TV_PLAYER = false;
    public static final boolean showDebugMessagesOnVideoPlayer = false;

    public static final boolean GZIP_REPORT_REQUEST = true;

    public static final boolean isTestBilling = false;
    public static final boolean isRunOnEmulator = false;
    public static final boolean sendContentTimeEverySecond = false;

    public static final String gaTestId = null;


    public static final boolean checkWidevineSecurityLevel = false;
    public static final boolean needVerimatrix = true;

    public static final boolean enableMraidOnx86Devices = true;

    public static final boolean needInternet = true;
    public static final boolean moreThanOneAdvertisement = false;
    public static final boolean onlyLoadAdvBlock = false;
    public static final boolean errorVastVideoUrl = false;
    public static final boolean secondAdvertisementVast = false;
    public static final long advRequestDelay = 0;
    /**
     * 10 * 1000 evaluates to 10000.
     */
    public static final int timeOfLoading = 10 * 1000;
    public static final boolean advTimeoutsTest = false;
    public static final int creditsAtSecond = -1;
    public static final int useTestXmlForVast = -1;

    public static final boolean forceUrlBinding = false;
    public static final boolean needQualityAvailabilities = false;
    public static final long grootInitDelay = 0;

    public static final boolean forceWidevineUrlChoosing = false;

    public static final boolean SHOW_PREROLL_ADVS_FOR_CONTINUE_WATCH = true;

    public static final boolean emulateInvalidSessiontStarup = false;

    public static final boolean emulateMobileInternet = false;

    public static final boolean emulateVerySlowInternet = false;

    public static final boolean emulateQualityAutodecrease = false;
    /**
     * Эмулируем долгое время ожидания видео до начала проигрывания
     */
    public static final boolean emulateSlowVideoLoading = false;

    public static final boolean showAdvertisement = true;

    public static final class NexPlayerSettings {
        /**
         * Not final, so it is one mutable value shared by all readers.
         */
        public static boolean fullLogs = false;
    }


    public static final class ExoPlayerSettings {
        /**
         * Not final, so assigning it at runtime affects every later reader.
         */
        public static boolean isEnabled = true;
    }

    public static final class VigoConfig {
        public static final boolean availableByDefault = true;
        public static final boolean notifyAboutWiFiNetworks = false;
        public static final boolean fakeEventNotify = false;
    }

    public static final boolean emulateMergeError = false;

    public static final boolean emulateSvodSeries = false;

    public static final boolean emulateVideoDataLoadingFailed = false;

    public static final boolean emulateEmptyMediaFileNode = false;

    /**
     * Not final, unlike the neighbouring flags, so it can be switched at runtime.
     */
    public static boolean logTicks = false;

	public static final boolean sendStatistics = true;

}
