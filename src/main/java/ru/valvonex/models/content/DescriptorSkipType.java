package ru.valvonex.models.content;

/**
 * The constants its callers name.
 */
public enum DescriptorSkipType {
    INTRO,
    REСAP
}
