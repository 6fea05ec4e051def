/*
 * Holds one precompiled pattern matching runs of characters from А through я.
 */
package com.dorsaren.sdk.utils;

import java.util.regex.Pattern;

public final class HeadersUtils {

    public static final Pattern cyrillicPattern = Pattern.compile("[А-я]+");
}
