package com.britevik.bangla.fragment.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Same store as the other provider, so view models resolve to the same instances.
 */
class ActivityStoreProvider3(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
