package ru.valvonex.client.screensimpl.screencontentcardnew.common
