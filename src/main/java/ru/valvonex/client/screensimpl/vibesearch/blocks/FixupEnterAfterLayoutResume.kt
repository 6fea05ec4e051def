package ru.valvonex.client.screensimpl.vibesearch.blocks
