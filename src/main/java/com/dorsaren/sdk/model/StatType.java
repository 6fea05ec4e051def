package com.dorsaren.sdk.model;

/**
 * Which statistics the delivery SDK reports: all of them, or those since the last checkpoint.
 */
public enum StatType {
    FULL,
    FROM_LAST_CHECKPOINT
}
