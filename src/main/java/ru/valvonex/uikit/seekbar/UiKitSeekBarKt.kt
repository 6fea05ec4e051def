package ru.valvonex.uikit.seekbar
