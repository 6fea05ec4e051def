/*
 * Loads the native libraries listed in NativeLibrary. It tries System.loadLibrary first, and if
 * that fails it loads a copy unpacked from the APK into the app's private "lib" directory, under a
 * subfolder named by the app version code. Unpacking runs at most once per process: a
 * double-checked lock on LOCK guards the volatile sAreLibsUnpacked flag. getWorkaroundLibFile
 * reads the version code once and keeps it in sVersionCode, so every call in a process builds the
 * same path.
 */
package ru.valvonex.tools.jni;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LibraryLoader {
    public final static Object LOCK = new Object();
    public static volatile int sVersionCode = 0;
    public volatile static boolean sAreLibsUnpacked = false;

    /**
     * Returns true if the library loaded by either route. With a null context, only the system
     * loader is tried.
     */
    public static boolean load(Context context, NativeLibrary lib) {
        String libName = lib.toString();
        boolean isLibLoaded = false;
        try {
            System.loadLibrary(libName);
            isLibLoaded = true;
        } catch (UnsatisfiedLinkError ignored) {
        }

        if (!isLibLoaded) {
            if (context != null) {
                File libFile = getWorkaroundLibFile(context, libName);
                // If a copy from an earlier unpack already exists, it is loaded directly without
                // unpacking again.
                if (!libFile.exists()) {
                    // Libraries are unpacked from the APK at most once
                    boolean shouldLoad = false;
                    // The flag is set before unpacking, so a caller that finds it set and the file
                    // still missing returns false and does not wait for or retry the unpack.
                    if (!sAreLibsUnpacked) {
                        synchronized (LOCK) {
                            if (!sAreLibsUnpacked) {
                                sAreLibsUnpacked = true;
                                shouldLoad = unpackLibraries(context);
                            }
                        }
                    }
                    if (!shouldLoad) {
                        return false;
                    }
                }
                try {
                    System.load(libFile.getAbsolutePath());
                    isLibLoaded = true;
                } catch (UnsatisfiedLinkError error) {
                    return false;
                }
            }
            if (!isLibLoaded) return false;
        }
        return true;
    }

    /**
     * Deletes recursively, depth first. For a plain file, listFiles returns null and only the file
     * is deleted. Failures, including exceptions, are ignored.
     */
    public static void deleteDirectory(File fileOrDirectory) {
        try {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteDirectory(child);
                    } else {
                        child.delete();
                    }
                }
            }
            fileOrDirectory.delete();
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetWorldReadable")
    public static boolean unpackLibraries(Context context) {
        File libDir = context.getDir("lib", Context.MODE_PRIVATE);
        // Clears everything under "lib", including folders for other version codes. getDir inside
        // getWorkaroundLibFile then recreates the directory.
        deleteDirectory(libDir);

        try {
            // Open zip file for reading
            try (ZipFile zipFile = new ZipFile(new File(context.getApplicationInfo().sourceDir), ZipFile.OPEN_READ)) {
                for (NativeLibrary l : NativeLibrary.values()) {
                    String filename = l.toString();
                    // The APK entry path is lib/<primary ABI>/<platform file name>. For example,
                    // "native-keys-lib" on an arm64-v8a device becomes
                    // lib/arm64-v8a/libnative-keys-lib.so.
                    ZipEntry entry = zipFile.getEntry("lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(filename));
                    if (entry == null) {
                        throw new IOException();
                    }

                    // Create a file to unpack lib into
                    File libFile = getWorkaroundLibFile(context, filename);
                    // Every target file must be new, because the directory was just wiped. A
                    // missing entry or an existing file aborts the whole unpack.
                    if (libFile.exists()) {
                        throw new IOException();
                    }

                    try {
                        if (!libFile.createNewFile()) {
                            throw new IOException();
                        }
                        try (InputStream inputStream = zipFile.getInputStream(entry);
                             FileOutputStream fileOutputStream = new FileOutputStream(libFile)) {

                            final int bufferSize = 16 * 1024; // 16kb
                            byte[] data = new byte[bufferSize];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(data)) > 0) {
                                fileOutputStream.write(data, 0, bytesRead);
                            }
                        }
                        // The copy is readable and executable by all users, and writable only by
                        // the owner, which is the default of setWritable(boolean).
                        libFile.setReadable(true, false);
                        libFile.setExecutable(true, false);
                        libFile.setWritable(true);
                    } catch (IOException e) {
                        // A partial file is removed before the error is rethrown, so load never
                        // finds a truncated copy. The outer handler then wipes the directory.
                        if (libFile.exists()) {
                            libFile.delete();
                        }
                        throw e;
                    }
                }
                return true;
            }
        } catch (IOException e) {
            deleteDirectory(libDir);
        }
        return false;
    }

    public static File getWorkaroundLibFile(Context context, String libName) {
        String names = System.mapLibraryName(libName);
        File libDir = context.getDir("lib", Context.MODE_PRIVATE);
        File versionNumberDir;
        // If the package lookup fails, the version code stays 0 and the folder is named "0". The
        // lookup is retried on the next call.
        if (sVersionCode == 0) {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                try {
                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                    sVersionCode = info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
        String versionNumber = Integer.toString(sVersionCode);
        versionNumberDir = new File(libDir, versionNumber);
        // The mkdir result is ignored, because the folder usually exists already. For version 42
        // the result is <app_lib dir>/42/libnative-keys-lib.so.
        versionNumberDir.mkdir();
        return new File(versionNumberDir, names);

    }
}
