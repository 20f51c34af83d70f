/*
 * Feeds an ExpandableListView with categories as groups and their subcategories as children,
 * showing only names. Groups and children are addressed purely by position, and ids are declared
 * unstable. Each group row carries an indicator that toggles expansion, rotates with the group
 * state and is hidden when the category has no subcategories.
 */
package com.britevik.bangla.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.CategoryModel

class SideNavExpandableAdapter(private val categoryList : List<CategoryModel>) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return categoryList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return categoryList[groupPosition].subCategories.size
    }

    override fun getGroup(groupPosition: Int): Any {
        // Returns the category name, which getGroupView casts back to String.
        return categoryList[groupPosition].catName
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return categoryList[groupPosition].subCategories[childPosition].subCategoryName
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Only childPosition is used, so children in different groups share ids; hasStableIds
        // returning false keeps the list from relying on them.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val title = getGroup(groupPosition) as String
        // A new view is inflated on every call, and convertView is ignored.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_group_layout, parent, false)

        val tvTitle: TextView? = view.findViewById(R.id.tvListTitle)
        val ivIndicator: ImageView? = view.findViewById(R.id.ivGroupIndicator)

        // The click uses the isExpanded value from when this view was built, and the cast throws
        // if the parent is not an ExpandableListView.
        ivIndicator?.setOnClickListener {
            if (isExpanded) {
                (parent as ExpandableListView).collapseGroup(groupPosition)
            } else {
                (parent as ExpandableListView).expandGroup(groupPosition, true)
            }
        }

        // INVISIBLE keeps the indicator's space in the layout. Because every call inflates a fresh
        // view, groups with children never need visibility restored.
        if (categoryList[groupPosition].subCategories.isEmpty()) {
            ivIndicator?.visibility = View.INVISIBLE
        }

        // The indicator shows 180 degrees when the group is expanded and 0 when it is collapsed.
        ivIndicator?.rotation = if (isExpanded) 180f else 0f
        tvTitle?.text = title

        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val title = getChild(groupPosition, childPosition) as String
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_layout, parent, false)

        val tvTitle: TextView? = view.findViewById(R.id.tvListItem)

        tvTitle?.text = title

        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Every child is selectable, so child click events reach the list's listener.
        return true
    }
}
