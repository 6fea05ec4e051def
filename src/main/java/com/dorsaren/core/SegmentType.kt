package com.dorsaren.core

/**
 * Kind of a requested segment, as the configuration's segment type getter reports it.
 */
enum class SegmentType {
    UNKNOWN,
    VIDEO,
    AUDIO,
    CAPTION,
    MIXED,
    OTHER,
}
