package ru.valvonex.client.screens;

import ru.valvonex.adv.VastHelper$$ExternalSyntheticLambda1;

public class DownloadsCatalogHelper {
    /**
     * One shared instance, created once when the class loads.
     */
    public static final VastHelper$$ExternalSyntheticLambda1 BY_EPISODE_COMPARATOR = new VastHelper$$ExternalSyntheticLambda1(17);
}
