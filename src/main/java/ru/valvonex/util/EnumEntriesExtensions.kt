package ru.valvonex.util
