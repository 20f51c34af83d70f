/*
 * Returns the ViewModelStore of the fragment's host activity when invoked; requireActivity throws
 * if the fragment is detached.
 */
package com.britevik.bangla.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
