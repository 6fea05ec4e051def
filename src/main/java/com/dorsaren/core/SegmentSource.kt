package com.dorsaren.core

/**
 * Where a segment is taken from: through the web view (TELEPORT) or straight from the CDN.
 */
enum class SegmentSource {
    TELEPORT,
    CDN,
}
