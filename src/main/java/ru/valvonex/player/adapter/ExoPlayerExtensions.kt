package ru.valvonex.player.adapter
