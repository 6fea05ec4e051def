package ru.valvonex.tools

//FFA
public interface ForcedFunctionalityActivation {
}
