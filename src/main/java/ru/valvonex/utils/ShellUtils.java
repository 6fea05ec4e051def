/*
 * Runs a program and collects its standard output as lines. getShellExecOutput starts cmd[0],
 * writes each later element to the process's stdin as a line, and closes stdin. It then reads the
 * output through IoUtils.readStrings, and destroyProcess runs afterwards on every path.
 */
package ru.valvonex.utils;

import java.io.PrintWriter;
import java.util.ArrayList;

public final class ShellUtils {
    /**
     * exitValue throws IllegalThreadStateException while the process is still running, so only a
     * live process is destroyed; a finished or null process is left alone.
     */
    public static void destroyProcess(Process process) {
        if (process != null) {
            try {
                process.exitValue();
            } catch (IllegalThreadStateException e) {
                try {
                    process.destroy();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static String[] getShellExecOutput(String... cmd) {
        Process process = null;
        PrintWriter pw = null;
        try {
            // Runtime.exec(String) splits cmd[0] on whitespace, so "sh" starts a shell that takes
            // its commands from the remaining elements. An empty cmd throws, and the catch below
            // turns that into an empty array.
            process = Runtime.getRuntime().exec(cmd[0]);
            String[] strings;
            if (cmd.length > 1) {
                try {
                    pw = new PrintWriter(process.getOutputStream());
                    for (int i = 1; i < cmd.length; i++) {
                        pw.println(cmd[i]);
                    }
                    // Closing stdin signals end of input, so a shell reading from it can finish.
                    pw.flush();
                    if (pw != null) {
                        try {
                            pw.close();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    if (pw != null) {
                        try {
                            pw.close();
                        } catch (Exception exception3) {
                            exception3.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    if (pw != null) {
                        try {
                            pw.close();
                        } catch (Exception exception4) {
                            exception4.printStackTrace();
                        }
                    }
                    throw th;
                }
            }
            ArrayList<String> input = IoUtils.readStrings(process.getInputStream());
            strings = new String[input.size()];
            input.toArray(strings);
            return strings;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an exec error, yields an empty array instead of an exception.
            return new String[0];
        } finally {
            destroyProcess(process);
        }
    }
}
