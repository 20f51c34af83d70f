/*
 * Feeds a Spinner from a list of CategoryModel, showing each catName in the platform
 * simple_list_item_1 row. The ArrayAdapter base is given no items, so getCount and both view
 * methods read catList directly. The collapsed view only sets the text colour, while the drop-down
 * rows also paint the background.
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
import com.britevik.bangla.dataClasses.CategoryModel

class CatSpinAdapter(context: Context, resource: Int, private val catList: List<CategoryModel>) : ArrayAdapter<Any>(context, resource) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return catList.size
    }

    /**
     * convertView is not reused, so each call inflates a fresh row. position must be below
     * catList.size.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTextPrimary))
        textView.text = catList[position].catName
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.setTextColor(parent.resources.getColor(R.color.colorTextPrimary))
        textView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorBackground))
        textView.text = catList[position].catName
        return view
    }
}
