/*
 * Reads the device file /system/build.prop and pulls out values written as key=value. getSubsiteId
 * and getTestId both load the whole file through readFile and then look up a fixed key with getId.
 * getId returns the text between the first '=' after the key and the next newline. The subsite
 * lookup falls back to Constants.DEFAULT_SUBSITE_ID when the file is missing or the value can't be
 * read as a number, while the test lookup throws a RuntimeException.
 */
package ru.valvonex.client.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import ru.valvonex.framework.utils.L;

public class BuildPropUtils {
    public static int getSubsiteId() {

        final File buildPropFile = new File(path);
        int subsiteId = Constants.DEFAULT_SUBSITE_ID;

        if (!buildPropFile.exists()) {
            return subsiteId;
        }

        final String content = readFile(buildPropFile);
        return getId(content);
    }

    public static String getTestId() {

        final File buildPropFile = new File(path);

        if (!buildPropFile.exists()) {
            throw new RuntimeException("There is no build.prop file in device");
        }

        final String content = readFile(buildPropFile);

        try {
            return getId(content, TEST_PATH);
        } catch (NoSuchPathException e) {
            throw new RuntimeException("No field ro.url.legal.android_privacy in build.prop file");
        }
    }

    /**
     * Appends '\n' after every line, so any key line that is found ends in the newline getId cuts
     * at; on an IOException the error is logged and the text read so far is returned.
     */
    private static String readFile(File file) {

        final StringBuilder text = new StringBuilder();
        String line;

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            br.close();

        } catch (IOException e) {
            L.e(e);
        }

        return text.toString();
    }

    /**
     * Any failure, including a missing key or a value such as "abc" that is not a number, yields
     * the default id.
     */
    private static int getId(String text) {

        try {
            String id = getId(text, PACKAGE);
            return Integer.parseInt(id);
        } catch (Exception e) {
            return Constants.DEFAULT_SUBSITE_ID;
        }
    }

    /**
     * Example: text "a=1\nro.config.ivi.subsite=42\n" with PACKAGE gives "42". The key is matched
     * at its first occurrence anywhere in the text, and spaces around the value are kept.
     */
    public static String getId(String text, String path) throws NoSuchPathException {

        int pos = text.indexOf(path);

        if (pos == -1) {
            throw new NoSuchPathException();
        }

        String id = text.substring(pos, text.length());
        pos = id.indexOf('=');
        id = id.substring(pos + 1, id.indexOf('\n'));

        return id;
    }

    public static class NoSuchPathException extends Exception {
        private static final long serialVersionUID = 1298784700732031309L;
    }

    public static final String path = "/system/build.prop";
    public static final String PACKAGE = "ro.config.ivi.subsite";
    public static final String TEST_PATH = "ro.url.legal.android_privacy";
}
