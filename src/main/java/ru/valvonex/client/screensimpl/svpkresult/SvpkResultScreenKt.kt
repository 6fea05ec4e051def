package ru.valvonex.client.screensimpl.svpkresult
