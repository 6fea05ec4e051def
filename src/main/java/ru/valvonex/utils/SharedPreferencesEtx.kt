package ru.valvonex.utils
