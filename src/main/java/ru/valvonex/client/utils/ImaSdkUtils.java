/*
 * Holds a single static, raw-typed HashSet of friendly obstructions, shared process-wide.
 */
package ru.valvonex.client.utils;

import java.util.HashSet;

public class ImaSdkUtils {
    public static final HashSet sFriendlyObstructions = new HashSet();
}
