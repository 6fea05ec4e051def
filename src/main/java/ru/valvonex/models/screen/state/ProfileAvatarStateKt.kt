package ru.valvonex.models.screen.state
