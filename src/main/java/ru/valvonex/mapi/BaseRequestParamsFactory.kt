package ru.valvonex.mapi
