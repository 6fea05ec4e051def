package ru.valvonex.uikit
