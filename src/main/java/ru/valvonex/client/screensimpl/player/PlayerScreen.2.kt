package ru.valvonex.client.screensimpl.player
