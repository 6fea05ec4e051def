package com.dorsaren.core

/**
 * Quality of a requested segment, as the configuration's quality getter reports it.
 */
enum class SegmentQuality {
    UNKNOWN,
    Q240P,
    Q360P,
    Q480P,
    Q720P,
    Q1080P,
}
