package ru.valvonex.utils.units
