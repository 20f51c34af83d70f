package com.britevik.bangla.fragment.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    /**
     * Calls ownerProducer on every invocation, so the owner is resolved lazily each time.
     */
    override operator fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
