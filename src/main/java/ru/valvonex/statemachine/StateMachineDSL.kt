/*
 * Collects state setups for a state machine: DSL builds the holder with its initial state, event
 * and payload, then runs the lambda on it, where each state call adds one State.
 */
package ru.valvonex.statemachine

class StateMachineDSL<S : Enum<S>, E : Enum<E>> internal constructor(val mInitialState: S, val mInitialEvent: E, val mInitialPayload : Any? = null) {

  internal val mStatesList = ArrayList<State<S, E>>()

  internal var mCurrentStateEventContainer: State<S, E>? = null


  /***
   * Создаёт состояние, настраивает его через body и добавляет в список состояний
   */
  fun state(state: S, body: State<S, E>.() -> Unit) {
    val container = State<S, E>(state)
    body.invoke(container)
    // The State is added only after body has configured it, and one enum value given twice
    // produces two separate entries.
    mStatesList.add(container)
  }


  companion object {

    /***
     * Строит машину состояний с помощью DSL
     */
    fun <S : Enum<S>, E: Enum<E>> DSL(initialState : S, initialEvent : E, initialPayload: Any? = null, dsl : StateMachineDSL<S, E>.() -> Unit) : StateMachineDSL<S, E>
    {
      val design = StateMachineDSL<S, E>(initialState, initialEvent, initialPayload)
      design.dsl()
      return design
    }
  }

}
