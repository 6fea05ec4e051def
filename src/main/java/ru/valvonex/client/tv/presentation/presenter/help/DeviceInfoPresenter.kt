/*
 * Declares the abstract presenter for the device info screen, bound to DeviceInfoView with Void as
 * its second type argument.
 */
package ru.valvonex.client.tv.presentation.presenter.help

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.help.DeviceInfoView

@StabilityInferred(parameters = 0)
public abstract class DeviceInfoPresenter : BasePresenter<DeviceInfoView, Void>()
