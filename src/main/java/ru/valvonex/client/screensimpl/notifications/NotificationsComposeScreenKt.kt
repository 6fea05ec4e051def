package ru.valvonex.client.screensimpl.notifications
