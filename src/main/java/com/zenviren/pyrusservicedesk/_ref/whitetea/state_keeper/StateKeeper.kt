/*
 * Declares an empty type that StateExecutor takes as an optional keeper.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.state_keeper

interface StateKeeper
