package ru.valvonex.client.screensimpl.verticalseries.player
