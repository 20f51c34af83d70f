package com.britevik.bangla.adapterClasses

import android.view.View
import android.widget.AdapterView

/**
 * [AdapterView.OnItemSelectedListener] with empty bodies, so a listener overrides only the
 * callbacks it needs.
 */
abstract class ItemSelectedAdapter : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
