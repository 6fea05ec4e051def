/*
 * Holds one state's setup, built inside the DSL lambda: callbacks to run on entering and leaving
 * it and a map from event to the state that event leads to.
 */
package ru.valvonex.statemachine

class State<S : Enum<S>, E : Enum<E>> internal constructor(val state: S) {

  internal val mOnEnterStateActionList = ArrayList<(E?, Any?, Boolean) -> Unit>()
  internal val mOnExitStateActionList = ArrayList<(E?, Any?) -> Unit>()
  internal val mTransitionList = HashMap<E, S>()

  internal fun enterState(fromState : E?, from : Any?, isRecreated : Boolean) {
    mOnEnterStateActionList.forEach {
      it(fromState, from, isRecreated)
    }
  }

  fun onEnter(function: (E?, Any?, Boolean) -> Unit) {
    mOnEnterStateActionList.add(function)
  }

  fun onExit(function: (E?, Any?) -> Unit) {
    mOnExitStateActionList.add(function)
  }

  fun to(event: E, state: S) {
    // A repeated event replaces the earlier target.
    mTransitionList[event] = state
  }
}
