/*
 * Contract for saving and deleting PersistTask records, where deletion accepts a nullable task.
 */
package ru.valvonex.tools.persisttask

interface PersistTaskStorage {
  fun savePersistTask(pt: PersistTask)

  fun deletePersistTask(pt: PersistTask?)
}
