/*
 * Holds one long, volatile so writes are visible to other threads.
 */
package com.dorsaren.sdk.configuration;

public class Configuration {
    public volatile long value = 0;
}
