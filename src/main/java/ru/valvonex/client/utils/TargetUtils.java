package ru.valvonex.client.utils;

/**
 * Declares no members, so it adds no behaviour.
 */
public class TargetUtils {
}
