/*
 * Shows a quality-choice popup anchored to a view, each choice a string map, and refreshes one
 * settings row by position.
 */
package ru.valvonex.client.material.listeners;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;
import java.util.Map;

public interface SettingsHandler {

    ListPopupWindow showQualitiesPopup(View anchorView, List<Map<String, String>> values);

    void fireToUpdateSettingsList(int position);

}
