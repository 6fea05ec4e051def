package ru.valvonex.client.appcore.entity
