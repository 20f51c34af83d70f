/*
 * Wraps an existing fragment as a no-argument function that returns that same fragment.
 */
package com.britevik.bangla.fragment

import androidx.fragment.app.Fragment

/**
 * Returns a [Fragment].
 */
internal class FragmentProducer<Owner : Fragment>(private val fragment: Owner) : Function0<Owner> {

    override fun invoke(): Owner = fragment

}
