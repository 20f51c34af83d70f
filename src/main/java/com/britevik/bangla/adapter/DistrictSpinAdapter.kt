/*
 * Supplies the rows of a district Spinner from a list of DistrictModel, showing district_name in
 * the platform simple_list_item_1 layout. The count comes from districtList rather than the
 * ArrayAdapter base, which is given no items. The drop-down variant adds a background colour to
 * the same text row.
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
import com.britevik.bangla.model.DistrictModel

class DistrictSpinAdapter(context: Context, resource: Int, private val districtList: List<DistrictModel>) :
    ArrayAdapter<Any>(context, resource) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return districtList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)

        textView.setTextColor(parent.resources.getColor(R.color.colorTextPrimary))
        textView.text = districtList[position].district_name
        // In simple_list_item_1 the text1 TextView is the layout root, so returning it is the same
        // as returning the inflated view.
        return textView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)

        textView.setTextColor(parent.resources.getColor(R.color.colorTextPrimary))
        textView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorBackground))
        textView.text = districtList[position].district_name
        return textView
    }

}
