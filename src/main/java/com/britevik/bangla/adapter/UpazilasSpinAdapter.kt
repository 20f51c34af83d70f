/*
 * Feeds upazila names into a spinner, for both the closed view and the drop-down list. The count
 * and the text come from upazilasList rather than from ArrayAdapter's own storage, which stays
 * empty, so getCount must be overridden or the spinner would show nothing. Every call inflates a
 * fresh simple_list_item_1 row and ignores convertView.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.britevik.bangla.R
import com.britevik.bangla.model.UpazilasModel

/**
 * The resource argument goes to ArrayAdapter, but both overridden view methods build their rows
 * from the platform simple_list_item_1 layout instead.
 */
class UpazilasSpinAdapter(context: Context, resource: Int, private val upazilasList: List<UpazilasModel>) :
    ArrayAdapter<Any?>(context, resource) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return upazilasList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.setTextColor(parent.resources.getColor(R.color.colorTextPrimary))
        textView.text = upazilasList[position].upazila_name
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.setTextColor(parent.resources.getColor(R.color.colorTextPrimary))
        // Only drop-down rows get this background; the closed view keeps the layout's default.
        textView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorBackground))
        textView.text = upazilasList[position].upazila_name
        return view
    }
}
