/*
 * Declares ProfilesClickListener as an interface that has no members.
 */
package ru.valvonex.client.tv.ui.fragment.profile.adapter

interface ProfilesClickListener
