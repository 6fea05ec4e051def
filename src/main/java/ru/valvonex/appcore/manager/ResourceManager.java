/*
 * Contract for turning a string resource id into its text.
 */
package ru.valvonex.appcore.manager;

public interface ResourceManager {
    String getString(int pStringResId);
}
