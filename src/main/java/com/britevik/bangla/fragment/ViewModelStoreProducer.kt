package com.britevik.bangla.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the [ViewModelStoreOwner] produced by [ownerProducer].
 */
internal class ViewModelStoreProducer(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStore> {
    /**
     * The owner is fetched on every call. A result that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
