package ru.valvonex.uikit.seekbar.customtempseekbar
