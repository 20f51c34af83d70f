package com.britevik.bangla.fragment.search

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself, so the store used is the fragment's own.
 */
internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override operator fun invoke(): Fragment {
        return fragment
    }

}
