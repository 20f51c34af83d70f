/*
 * Supplies rows for a division Spinner from a list of DivisionModel, each showing division_name in
 * simple_list_item_1 text. The size and labels come from divisionList instead of the ArrayAdapter
 * base list, which starts empty. The drop-down rows get colorBackground behind the same text
 * colour.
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
import com.britevik.bangla.model.DivisionModel

class DivisionSpinAdapter(context: Context, resource: Int, private val divisionList: List<DivisionModel>) :
    ArrayAdapter<Any>(
        context, resource
    ) {
    /**
     * Assigned in the init block at the end of the class, which still runs during construction. It
     * is therefore set before the Spinner calls getView.
     */
    private val inflater: LayoutInflater

    override fun getCount(): Int {
        return divisionList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)

        textView.setTextColor(parent.resources.getColor(R.color.colorTextPrimary))
        textView.text = divisionList[position].division_name
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)

        textView.setTextColor(parent.resources.getColor(R.color.colorTextPrimary))
        textView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorBackground))
        textView.text = divisionList[position].division_name
        return view
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
