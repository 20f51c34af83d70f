package com.britevik.bangla.fragment.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * Throws IllegalStateException via requireActivity if the fragment is not attached yet.
     */
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
