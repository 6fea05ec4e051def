package ru.valvonex.client.dialog
