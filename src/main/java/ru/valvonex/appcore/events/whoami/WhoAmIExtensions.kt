package ru.valvonex.appcore.events.whoami
