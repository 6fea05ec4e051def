/*
 * Class with no members or behavior, constructible without arguments.
 */
package ru.valvonex.client.screensimpl.enablepincode

class EnablePincodeStateFactory
