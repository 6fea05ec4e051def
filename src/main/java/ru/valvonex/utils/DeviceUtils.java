/*
 * Static helpers that read device facts from the Android system: heap limit, battery, screen size
 * and orientation, navigation bar, video decoder support, speech recognition, RAM and CPU
 * frequency. Each method queries a system service, resources, a kernel file or a short-lived
 * MediaCodec and returns a plain value. Several catch failures and return a fallback instead, such
 * as -1, false, an empty string or the passed container. JVM_MAX_MEMORY_MB is computed once at
 * class load and feeds both chooseByMemoryRank and getJvmProperties.
 */
package ru.valvonex.utils;


import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public final class DeviceUtils {
    /**
     * Bytes divided by 1024 twice with integer division, so the result is floored: 268435456 bytes
     * gives 256, and 300000000 bytes gives 286.
     */
    public static final long JVM_MAX_MEMORY_MB = Runtime.getRuntime().maxMemory() / 1024 / 1024;
    /**
     * Picks an element of a five-element array according to the JVM max memory:
     * the more memory, the lower the index.
     * @return - element of the input array suitable for the current memory rank
     * */
    @SafeVarargs
    public static <T> T chooseByMemoryRank(T... array) {
        final int expectedSize = 5;
        final int size = array.length;
        final boolean unexpectedSize = size != expectedSize;
        // Any array length other than five is reported through Assert.fail, and the element at
        // index 0 is then returned through ArrayUtils.get.
        if (unexpectedSize) {
            Assert.fail("Please use valid array for memory rank,\n"
                    + "arrSize=" + size + "\n"
                    + "ranks=" + expectedSize);
            return ArrayUtils.get(0, array);
        } else {
            int index;
            // Index by heap limit: above 1024 MB gives 0, 513 to 1024 gives 1, 257 to 512 gives 2,
            // 129 to 256 gives 3, and 128 or less gives 4. For example, a 384 MB heap picks
            // array[2].
            if (JVM_MAX_MEMORY_MB <= 1024) {
                if (JVM_MAX_MEMORY_MB <= 512) {
                    if (JVM_MAX_MEMORY_MB <= 256) {
                        if (JVM_MAX_MEMORY_MB <= 128) {
                            index = 4;
                        } else {
                            index = 3;
                        }
                    } else {
                        index = 2;
                    }
                } else {
                    index = 1;
                }
            } else {
                index = 0;
            }

            return ArrayUtils.get(index, array);
        }
    }

    public static long sInitTimeMs = -1;

    /**
     * The virtual machine's own properties (name, version, vendor) and its heap limit, for the
     * memory logs.
     */
    public static String getJvmProperties() {
        final StringBuilder sb = new StringBuilder();
        // System.getProperty returns null for an absent key, and StringBuilder appends it as the
        // text "null", so a missing property shows as key=null.
        for (final String key : new String[]{"java.vm.name", "java.vm.version", "java.vm.vendor", "java.version"}) {
            sb.append(key).append('=').append(System.getProperty(key)).append(", ");
        }
        return sb.append("max heap=").append(JVM_MAX_MEMORY_MB).append("MB").toString();
    }

    /**
     * Battery charge as a percentage from BatteryManager; any exception, such as a failed service
     * lookup, is logged and turned into -1.
     */
    public static int getBatteryLevel(Context context) {
        try {
            final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            Log.e("DeviceUtils", "getBatteryLevel", e);
            return -1;
        }
    }

    /** A tablet: the screen's smaller side is at least 600dp, whatever the rotation. */
    public static boolean isTablet(Configuration configuration) {
        return ScreenUtils.smallestSide600dp(configuration);
    }

    /**
     * Each isTablet and isLand overload walks Context to Resources to Configuration and decides
     * only on the configuration.
     */
    public static boolean isTablet(Resources resources) {
        return isTablet(resources.getConfiguration());
    }

    public static boolean isTablet(Context context) {
        return isTablet(context.getResources());
    }

    public static boolean isLand(Configuration configuration) {
        // Only ORIENTATION_LANDSCAPE counts, so portrait, square or undefined orientations all
        // give false.
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLand(Resources resources) {
        return isLand(resources.getConfiguration());
    }

    public static boolean isLand(Context context) {
        return isLand(context.getResources());
    }

    /**
     * Whether the system shows an on-screen navigation bar: the platform's config_showNavigationBar
     * when the system has it, else a device with neither a hardware menu key nor a back key.
     */
    public static boolean hasNavigationBar(Context context) {
        final Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, which is why only a
        // positive id is read.
        final int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        }
        // Fallback guess: a device that has neither a permanent menu key nor a hardware back key
        // is taken to show an on-screen bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static String getDeviceModel() {
        return BrandModelProvider.getManufacturer() + "_" + BrandModelProvider.getModel();
    }

    public static Point getDisplaySize(Context context) {
        Display display;
        try {
            display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        } catch (Exception e) {
            Log.e("DeviceUtils", "getDefaultDisplay", e);
            display = null;
        }
        final Point size = new Point();
        // getRealSize reports the whole display in pixels, not reduced by system bars.
        display.getRealSize(size);
        return size;
    }

    /**
     * How many AVC decoder instances the device supports at once, as the device info screen
     * reports it; -1 when no AVC decoder can be created or it exposes no capabilities.
     */
    public static int getCodecMaxSupportedInstances() {
        // Stays -1 unless the decoder was created and reported capabilities.
        int codecInstances = -1;
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            final MediaCodecInfo.CodecCapabilities codecCaps = codec.getCodecInfo().getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
            if (codecCaps != null) {
                codecInstances = codecCaps.getMaxSupportedInstances();
            }
        } catch (Exception e) {
            // Failures such as no AVC decoder on the device are reported through Assert.nonFatal,
            // and the method still returns the current value.
            Assert.nonFatal(e);
        } finally {
            // Releasing in finally frees the created codec on every path, including after an
            // exception from the capability query.
            if (codec != null) {
                codec.release();
            }
        }
        return codecInstances;
    }

    public static boolean isHevcAvailable() {
        // Stays null on any failure, which makes the result false.
        Range<Double> sFramerates = null;
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            if (codec != null) {
                MediaCodecInfo codecInfo = codec.getCodecInfo();
                MediaCodecInfo.CodecCapabilities capabilities =
                        codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                if (capabilities != null) {
                    MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                    // Frame rates the HEVC decoder supports at 1920x1080.
                    sFramerates = videoCapabilities.getSupportedFrameRatesFor(1920, 1080);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (codec != null) {
                codec.release();
            }
        }
        // HEVC counts as available only when that range includes 50 fps. For example, a range of 0
        // to 30 gives false, and 0 to 60 gives true.
        boolean isHEVCAllowed = sFramerates != null && sFramerates.contains(50.0);
        return isHEVCAllowed;
    }

    public static boolean isSpeechRecognizerAvailable(Context context) {
        // A recognition service component that, when it is the configured voice recognition
        // service, makes this method report no recognizer.
        final String SERVICE_HUAWEI = "com.huawei.vassistant/com.huawei.ziri.service.FakeRecognitionService";
        final String service = Settings.Secure.getString(
                context.getContentResolver(),
                "voice_recognition_service");
        // All three must hold: a non-empty secure voice_recognition_service setting, Google Play
        // services available, and a setting different from the excluded component.
        return !TextUtils.isEmpty(service) &&
                GooglePlayUtils.isGooglePlayServicesAvailable(context) &&
                !SERVICE_HUAWEI.equals(service);
    }
    /**
     * The size the video at uri takes when fitted into container with its aspect kept; the
     * container's own size when the video's size can't be read.
     */
    public static Point getVideoViewSize(Context context, Uri uri, Point container) {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // extractMetadata returns null when the key is absent; parseInt then throws
            // NumberFormatException, a RuntimeException, so the container is returned.
            final int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            final int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            if (width <= 0 || height <= 0) {
                return container;
            }
            // The smaller of the two ratios keeps the whole video inside the container. For
            // example, a 1080x1920 container with a 1920x1080 video gives scale min(0.5625, 1.78)
            // = 0.5625, so the result is 1080x608 after rounding 607.5 up.
            final float scale = Math.min((float) container.x / width, (float) container.y / height);
            return new Point(Math.round(width * scale), Math.round(height * scale));
        } catch (RuntimeException e) {
            return container;
        } finally {
            try {
                // Release runs on every path, including early returns; its IOException is only
                // logged, so it never replaces the method's result.
                retriever.release();
            } catch (IOException e) {
                Log.e("DeviceUtils", "release", e);
            }
        }
    }

    /** The activity's display metrics, as its window's display reports them. */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /** The screen's diagonal in inches, one decimal, e.g. "6.1". */
    public static String getDiagonalSize(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give the width and height in inches, and the diagonal is
        // their hypotenuse. For example, 1080/400 = 2.7 and 2340/400 = 5.85 give about 6.44, which
        // is formatted as "6.4". Locale.US keeps the decimal point as a dot.
        final double inches = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        return String.format(Locale.US, "%.1f", inches);
    }

    /** The first core's highest frequency in kHz, as the kernel reports it; empty when unreadable. */
    public static String getMaxCpuFrequency() {
        // Try-with-resources closes the reader. A missing or unreadable file gives "", and so does
        // an empty file, since readLine returns null there.
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            final String line = reader.readLine();
            return line != null ? line.trim() : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** The device's total memory in megabytes, e.g. "3712 MB". */
    public static String getMaxRam(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return StorageUtils.toMegabytes(memoryInfo.totalMem) + " MB";
    }

    /**
     * The battery's full capacity in mAh, from its remaining charge and level; -1 when the battery
     * reports neither.
     */
    public static int getBatteryCapacityMah(Context context) {
        final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The charge counter is in microampere-hours.
        final int chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        final int level = getBatteryLevel(context);
        // The counter divided by 1000 gives the remaining mAh, which is scaled from the current
        // percentage to 100. For example, 2000000 µAh at 50% gives 2000 * 100 / 50 = 4000. Long
        // arithmetic keeps the intermediate product from overflowing, and a level of -1 from a
        // failed read gives -1.
        return chargeCounter > 0 && level > 0 ? (int) (chargeCounter / 1000L * 100 / level) : -1;
    }

    public static boolean isPowerSavingModeEnabled(Context context) {
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager is treated as power saving being off.
        return powerManager != null && powerManager.isPowerSaveMode();
    }
}
