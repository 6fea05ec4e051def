/*
 * Loading the class constructs one ProdLogger and discards it; both nested ILogger classes have
 * private constructors.
 */
package com.dorsaren.sdk.utils;

public class Logger
{
    static {
        new ProdLogger();
    }

    public static class ProdLogger implements ILogger {
        private ProdLogger() {
        }
    }

    public static class DebugLogger implements ILogger {
        private DebugLogger() {
        }
    }
}
