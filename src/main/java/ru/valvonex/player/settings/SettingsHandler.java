/*
 * Declares the setters through which a player receives the chosen subtitle, localization
 * descriptor and video quality.
 */
package ru.valvonex.player.settings;

import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;

public interface SettingsHandler {
    void setSubtitles(Subtitle subtitle);

    void setLocalization(DescriptorLocalization descriptorLocalization);

    void setQuality(Quality quality);
}
