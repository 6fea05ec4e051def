/*
 * Contract for trimming a descriptor's playable files using player settings, an optional
 * capability checker and format classes to exclude.
 */
package ru.valvonex.player.adapter.factory;

import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.player.settings.PlayerSettings;

public interface MediaFilter {
    DescriptorLocalization filter(PlayerSettings playerSettings, PlayerCapabilitiesChecker playerCapabilitiesChecker, DescriptorLocalization descriptorLocalization, Class... except);
}
