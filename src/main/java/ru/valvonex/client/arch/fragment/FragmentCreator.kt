/*
 * Empty abstract base typed by a fragment type and screen type.
 */
package ru.valvonex.client.arch.fragment

import androidx.fragment.app.Fragment

abstract class FragmentCreator<T : Fragment?, Screen>
