/*
 * Returns the default ViewModel factory of the fragment's host activity when invoked;
 * requireActivity throws if the fragment is detached.
 */
package com.britevik.bangla.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
