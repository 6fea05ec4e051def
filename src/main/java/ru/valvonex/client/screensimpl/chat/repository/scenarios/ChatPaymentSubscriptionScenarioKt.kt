package ru.valvonex.client.screensimpl.chat.repository.scenarios
