package ru.valvonex.models.screen
