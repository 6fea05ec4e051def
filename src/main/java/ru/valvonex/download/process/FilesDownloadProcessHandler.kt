package ru.valvonex.download.process
