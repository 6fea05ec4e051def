package ru.valvonex.tools;

import android.util.DisplayMetrics;

/**
 * Hands out the current resources' display metrics (ResourcesWrapper).
 */
public interface DisplayMetricsResourceWrapper {
    DisplayMetrics getDisplayMetrics();
}
