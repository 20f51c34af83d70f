package com.britevik.bangla.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The activity the fragment is attached to; null before it is attached and after it leaves. */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity
