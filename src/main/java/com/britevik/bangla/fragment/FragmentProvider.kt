package com.britevik.bangla.fragment

import androidx.fragment.app.Fragment

/**
 * Adapts a fixed fragment to a no-argument producer function.
 */
@Suppress("PrivatePropertyName")
class FragmentProvider(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
