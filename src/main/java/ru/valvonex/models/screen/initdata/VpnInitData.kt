package ru.valvonex.models.screen.initdata

class VpnInitData(
    title: String,
    subtitle: String,
) : PopupScreenInitData()
