package ru.valvonex.tools.imagefetcher;

/**
 * Told whether an image was applied to its view (false when loading failed).
 */
public interface OnApplyImageListener {
    void onImageApplied(boolean applied);
}
