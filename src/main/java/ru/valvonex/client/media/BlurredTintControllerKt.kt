package ru.valvonex.client.media
