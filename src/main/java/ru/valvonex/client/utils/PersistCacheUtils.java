package ru.valvonex.client.utils;

/**
 * Declares no members; there is nothing here to call.
 */
public class PersistCacheUtils {
}
