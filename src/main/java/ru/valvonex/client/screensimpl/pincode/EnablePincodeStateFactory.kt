package ru.valvonex.client.screensimpl.pincode

/**
 * Declares no members or constructor parameters.
 */
class EnablePincodeStateFactory
