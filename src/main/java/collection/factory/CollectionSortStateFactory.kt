/*
 * Empty singleton object that has no members, state or behavior.
 */
package collection.factory

object CollectionSortStateFactory {
}
