/*
 * Detects signs of a rooted device by running a fixed set of checks and keeping each outcome. The
 * singleton's init walks every RootTest in declaration order, stores each result pair in a shared
 * EnumMap and sets the rooted flag when any test is positive. isRooted and getRootTestResults only
 * read what the last init left, so they report false and an empty map until init has run. Each
 * RootTest pairs a verdict with the evidence found, and most of them loop over a path or package
 * list from Constants, applying one PositiveCheck from CheckStrategies to each entry.
 */
package ru.valvonex.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Set of utility classes that extract system and package information for
 * determination if this device/system was rooted or not.
 */
public enum RootTools {
    /**
     * Single shared instance, so its map and flag live for the whole process and are shared by
     * every caller.
     */
    INSTANCE;

    /**
     * Keyed by test in enum order; the first element is the verdict, the second the paths, package
     * names, activity names or messages behind it.
     */
    public final Map<RootTest, Pair<Boolean, String[]>> mRootTestsResults = new EnumMap<>(RootTest.class);
    public boolean mIsRooted;

    /**
     * Returns the field itself rather than a copy, so callers see later init results and can
     * change the stored map.
     */
    public Map<RootTest, Pair<Boolean, String[]>> getRootTestResults() {
        return mRootTestsResults;
    }

    /**
     * Runs all checks synchronously on the calling thread, including file system and
     * PackageManager queries; a repeat call replaces each test's entry and recomputes the flag
     * from scratch.
     */
    public void init(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        boolean isRootActual = false;
        for (final RootTest value : RootTest.values()) {
            final Pair<Boolean, String[]> testResult = value.acquireTestResult(packageManager);
            mRootTestsResults.put(value, testResult);
            // Each test runs regardless of earlier verdicts, so the map holds all eight entries
            // after init; first is unboxed here, and every override returns a non-null Boolean.
            isRootActual |= testResult.first;
        }
        // The flag ignores isFatal and counts any positive test.
        mIsRooted = isRootActual;
    }

    public boolean isRooted() {
        return mIsRooted;
    }

    public enum RootTest {

        /**
         * Positive when the build tags contain "test-keys"; the evidence array holds the raw tags,
         * which is a null element when Build.TAGS is null.
         */
        ANDROID_BUILD_CONTAINS_TEST_KEYS {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                final String tags = Build.TAGS;
                return new Pair<>(tags != null && tags.contains("test-keys"),
                        new String[]{Build.TAGS});
            }
        },

        /**
         * Each listed path is checked on its own; an exception on one path is printed and that
         * path counts as negative, while the rest are still checked.
         */
        SUPERUSER_APK_EXIST(true) {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                boolean testResult = false;
                final String[] checkedPaths = Constants.SU_APK_FILE_NAMES;
                final List<String> resultedPaths = new ArrayList<>(checkedPaths.length);
                for (String path : checkedPaths) {
                    try {
                        final boolean isCheckPositive = CheckStrategies.FILE_EXIST.isCheckPositive(packageManager, path);
                        if (isCheckPositive) {
                            testResult = true;
                            resultedPaths.add(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The evidence lists only the paths that were found, so an empty array goes with a
                // false verdict.
                return new Pair<>(testResult, resultedPaths.toArray(new String[resultedPaths.size()]));
            }
        },

        /**
         * A package counts as installed when PackageManager returns info for it, as decided by
         * PACKAGE_EXIST.
         */
        SU_PACKAGE_INSTALLED {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                boolean testResult = false;
                final String[] checkedPackages = Constants.SU_PACKAGE_NAMES;
                final List<String> resultedPackages = new ArrayList<>(checkedPackages.length);
                for (String packageName : checkedPackages) {
                    try {
                        final boolean isCheckPositive = CheckStrategies.PACKAGE_EXIST.isCheckPositive(packageManager, packageName);
                        if (isCheckPositive) {
                            testResult = true;
                            resultedPackages.add(packageName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return new Pair<>(testResult, resultedPackages.toArray(new String[resultedPackages.size()]));
            }
        },

        /**
         * Scans the activities declared by the system settings package for one whose class name
         * contains "superuser".
         */
        SU_SETTINGS_ACTIVITY_EXIST {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                boolean testResult = false;
                try {
                    // If the package is not found, or activities comes back null so that the
                    // length read throws, the outer catch returns false with a fixed message as
                    // evidence.
                    final ActivityInfo[] activites = packageManager.getPackageInfo("com.android.settings", PackageManager.GET_ACTIVITIES).activities;
                    final List<String> resultedActivites = new ArrayList<>(activites.length);
                    for (ActivityInfo activity : activites) {
                        try {
                            final boolean isCheckPositive = CheckStrategies.SU_ACTIVITY.isCheckPositive(packageManager, activity);
                            if (isCheckPositive) {
                                testResult = true;
                                resultedActivites.add(activity.name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return new Pair<>(testResult, resultedActivites.toArray(new String[resultedActivites.size()]));
                } catch (Exception e) {
                    return new Pair<>(false, new String[]{"com.android.settings package absent"});
                }
            }
        },

        /**
         * Positive when any of the listed su locations exists on disk, with each found path
         * reported.
         */
        SU_BINARY_EXIST {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                boolean testResult = false;
                final String[] checkedPaths = Constants.SU_BINARY_FILE_NAMES;
                final List<String> resultedPaths = new ArrayList<>(checkedPaths.length);
                for (String path : checkedPaths) {
                    try {
                        final boolean isCheckPositive = CheckStrategies.FILE_EXIST.isCheckPositive(packageManager, path);
                        if (isCheckPositive) {
                            testResult = true;
                            resultedPaths.add(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return new Pair<>(testResult, resultedPaths.toArray(new String[resultedPaths.size()]));
            }
        },

        /**
         * Inverted check: positive when the OTA certificate file is missing, and its path is then
         * the evidence.
         */
        OTA_CERTS_ABSENT {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                boolean testResult = false;
                final String[] checkedPaths = Constants.ETC_SECURITY_OTACERTS_ZIP;
                final List<String> resultedPaths = new ArrayList<>(checkedPaths.length);
                for (String path : checkedPaths) {
                    try {
                        final boolean isCheckPositive = CheckStrategies.FILE_ABSENT.isCheckPositive(packageManager, path);
                        if (isCheckPositive) {
                            testResult = true;
                            resultedPaths.add(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return new Pair<>(testResult, resultedPaths.toArray(new String[resultedPaths.size()]));
            }
        },

        /**
         * Uses DIR_NOT_READABLE, whose check returns File.canRead, so this test is positive when
         * /data/ can be read by this process.
         */
        DATA_DIR_READABLE {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                boolean testResult = false;
                final String[] checkedPaths = Constants.NOT_READABLE_DIRS_NAMES;
                final List<String> resultedPaths = new ArrayList<>(checkedPaths.length);
                for (String path : checkedPaths) {
                    try {
                        final boolean isCheckPositive = CheckStrategies.DIR_NOT_READABLE.isCheckPositive(packageManager, path);
                        if (isCheckPositive) {
                            testResult = true;
                            resultedPaths.add(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return new Pair<>(testResult, resultedPaths.toArray(new String[resultedPaths.size()]));
            }
        },

        /**
         * Positive when this process may write to any listed directory, the root "/" included;
         * every writable one is reported.
         */
        SYSTEM_DIRECTORIES_WRITABLE {
            @Override
            public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
                boolean testResult = false;
                final String[] checkedPaths = Constants.SYSTEM_DIRECTORIES;
                final List<String> resultedPaths = new ArrayList<>(checkedPaths.length);
                for (String path : checkedPaths) {
                    try {
                        final boolean isCheckPositive = CheckStrategies.DIR_WRITABLE.isCheckPositive(packageManager, path);
                        if (isCheckPositive) {
                            testResult = true;
                            resultedPaths.add(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return new Pair<>(testResult, resultedPaths.toArray(new String[resultedPaths.size()]));
            }
        };

        /**
         * Every constant ends up true: the no-argument constructor sets it, and the one explicit
         * argument is also true.
         */
        public final boolean isFatal;

        RootTest(boolean isFatal) {
            this.isFatal = isFatal;
        }

        RootTest() {
            this.isFatal = true;
        }

        /**
         * Fallback for constants without their own override; all eight shown override it.
         */
        public Pair<Boolean, String[]> acquireTestResult(PackageManager packageManager) {
            return new Pair<>(Boolean.FALSE, new String[]{name() + " not implemented."});
        }

        /**
         * One check per candidate; the PackageManager argument is used only by PACKAGE_EXIST and
         * is ignored by the file and activity checks.
         */
        public interface PositiveCheck<T> {
            boolean isCheckPositive(PackageManager packageManager, T t);
        }

        public static class CheckStrategies {
            /**
             * getPackageInfo throwing NameNotFoundException means not installed, which is logged
             * and gives false; any other exception reaches the calling test's catch.
             */
            public static final PositiveCheck<String> PACKAGE_EXIST = new PositiveCheck<String>() {
                @Override
                public boolean isCheckPositive(PackageManager packageManager, String packageName) {
                    boolean answer = true;
                    try {
                        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        answer = false;
                        Log.e("appcore", "check " + e.getMessage());
                    }
                    return answer;
                }
            };

            public static final PositiveCheck<String> DIR_WRITABLE = new PositiveCheck<String>() {
                @Override
                public boolean isCheckPositive(PackageManager packageManager, String pathTo) {
                    return new File(pathTo).canWrite();
                }
            };

            public static final PositiveCheck<String> DIR_NOT_READABLE = new PositiveCheck<String>() {
                @Override
                public boolean isCheckPositive(PackageManager packageManager, String pathTo) {
                    return new File(pathTo).canRead();
                }
            };

            public static final PositiveCheck<String> FILE_EXIST = new PositiveCheck<String>() {
                @Override
                public boolean isCheckPositive(PackageManager packageManager, String pathToFile) {
                    return new File(pathToFile).exists();
                }
            };

            /**
             * Negation of FILE_EXIST, so a path that File cannot see at all also counts as absent.
             */
            public static final PositiveCheck<String> FILE_ABSENT = new PositiveCheck<String>() {
                @Override
                public boolean isCheckPositive(PackageManager packageManager, String pathToFile) {
                    return !new File(pathToFile).exists();
                }
            };

            /**
             * Case-sensitive substring test on the activity's fully qualified class name.
             */
            public static final PositiveCheck<ActivityInfo> SU_ACTIVITY = new PositiveCheck<ActivityInfo>() {
                @Override
                public boolean isCheckPositive(PackageManager packageManager, ActivityInfo activityInfo) {
                    return activityInfo.name.contains("superuser");
                }
            };
        }

        /**
         * Input lists for the tests; adding an entry to an array widens the matching test with no
         * other change.
         */
        public static class Constants {
            public static final String[] SU_APK_FILE_NAMES = {
                    "/system/app/Superuser.apk"
            };
            public static final String[] ETC_SECURITY_OTACERTS_ZIP = {
                    "/etc/security/otacerts.zip"
            };
            public static final String[] SYSTEM_DIRECTORIES = {
                    "/system/bin/",
                    "/system/sbin/",
                    "/system/xbin/",
                    "/system/",
                    "/vendor/bin/",
                    "/data/",
                    "/proc/",
                    "/sbin/",
                    "/dev/",
                    "/etc/",
                    "/sys/",
                    "/",
            };
            public static final String[] NOT_READABLE_DIRS_NAMES = {
                    "/data/"
            };
            public static final String[] SU_BINARY_FILE_NAMES = {
                    "/system/usr/we-need-root/su-backup",
                    "/system/bin/failsafe/su",
                    "/system/bin/.ext/.su",
                    "/system/bin/su",
                    "/system/sd/xbin/su",
                    "/system/xbin/mu",
                    "/system/xbin/su",
                    "/system/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/data/local/su",
                    "/sbin/su"
            };
            public static final String[] SU_PACKAGE_NAMES = {
                    "com.zachspong.temprootremovejb",
                    "com.ramdroid.appquarantine",
                    "com.koushikdutta.superuser",
                    "com.thirdparty.superuser",
                    "eu.chainfire.supersu.pro",
                    "com.noshufou.android.su",
                    "eu.chainfire.supersu",
            };
        }
    }
}
