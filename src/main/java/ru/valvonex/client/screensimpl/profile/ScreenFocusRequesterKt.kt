package ru.valvonex.client.screensimpl.profile
