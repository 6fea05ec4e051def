/*
 * Mutable display state for one quality option: a fixed quality plus title, subtitle, an id, and
 * checked and locked flags, which the adapter reads and changes.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.settings;

import ru.valvonex.models.format.ContentQuality;

public final class SettingsQualityModel {

    public final ContentQuality mQuality;

    public String mTitle;
    public String mSubtitle;
    public String mRocketId;

    public boolean mIsChecked = false;
    public boolean mIsLocked = false;

    public SettingsQualityModel(final ContentQuality quality) {
        mQuality = quality;
        mIsChecked = false;
    }
}
