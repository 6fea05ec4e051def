package ru.valvonex.logging

// ! If you need to create something specific class keep it in new file instead of current !
