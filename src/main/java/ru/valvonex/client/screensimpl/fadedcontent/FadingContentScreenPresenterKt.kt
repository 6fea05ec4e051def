package ru.valvonex.client.screensimpl.fadedcontent
