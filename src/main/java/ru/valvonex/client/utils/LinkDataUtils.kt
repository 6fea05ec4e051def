package ru.valvonex.client.utils
