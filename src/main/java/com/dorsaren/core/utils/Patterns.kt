package com.dorsaren.core.utils

import java.util.regex.Pattern

/**
 * Content-Range value with both ends given, e.g. "bytes 0-99/1000": group 1 is the start, group 2 the end.
 */
internal val CONTENT_RANGE_WITH_START_AND_END: Pattern = Pattern.compile("bytes (\\d+)-(\\d+)/(?:\\d+|\\*)")
