package ru.valvonex.client.tv.presentation.view.help;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface DeviceInfoView extends BaseView {
    /**
     * Receives the device info entries to show; the element type is unchecked.
     */
    void setData(List infoDeviceList);
}
