package ru.valvonex.ext
