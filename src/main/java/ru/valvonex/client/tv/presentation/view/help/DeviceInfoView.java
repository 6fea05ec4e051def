package ru.valvonex.client.tv.presentation.view.help;

import java.util.List;

import kotlin.Pair;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface DeviceInfoView extends BaseView {
    /**
     * Receives the device info entries to show, each a name and its value.
     */
    void setData(List<Pair<String, String>> infoDeviceList);
}
