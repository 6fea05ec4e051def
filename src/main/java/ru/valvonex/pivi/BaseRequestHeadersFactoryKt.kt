package ru.valvonex.pivi
