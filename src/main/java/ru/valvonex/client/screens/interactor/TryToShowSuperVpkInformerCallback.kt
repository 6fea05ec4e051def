/*
 * Pairs the super VPK informer interactor with one overlay as a callback for a closed informer.
 */
package ru.valvonex.client.screens.interactor

import ru.valvonex.client.appcore.entity.InformerClosedCallback
import ru.valvonex.models.SuperVpkOverlay

class TryToShowSuperVpkInformerCallback(
    private val interactor: SuperVpkInformerInteractor,
    private val overlay: SuperVpkOverlay,
) : InformerClosedCallback
