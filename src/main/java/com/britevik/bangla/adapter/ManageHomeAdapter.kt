/*
 * Lists home sections as rows that can be reordered by dragging and toggled with an icon. Through
 * ItemTouchHelperContract, onRowMoved swaps entries in manageHomeList and notifies the move, while
 * onRowSelected and onRowClear dim and restore the dragged row. Each bind shows a pin for the
 * first two positions and a check mark for the rest, tinted by the item's isSelected flag. Icon
 * taps go to the callback set through onManageClickListener, carrying the row's current position.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britevik.bangla.R
import com.britevik.bangla.customDragDrop.ItemTouchHelperContract
import com.britevik.bangla.customDragDrop.StartDragListener
import com.britevik.bangla.model.ManageHomeModel
import java.util.Collections

class ManageHomeAdapter(
    private val manageHomeList: List<ManageHomeModel?>,
    private val mStartDragListener: StartDragListener
) : RecyclerView.Adapter<ManageHomeAdapter.ManageHomeViewHolder>(), ItemTouchHelperContract {
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind that reads these
     * fields.
     */
    private var mContext: Context? = null
    private var mResources: Resources? = null
    private var callback : ManageHomeClickInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageHomeViewHolder {
        mContext = parent.context
        mResources = mContext!!.resources
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_manage_home, parent, false)
        return ManageHomeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ManageHomeViewHolder, position: Int) {
        val manageHome = manageHomeList[position]
        holder.tvManageTitle.text = manageHome!!.title
        // With five rows, for example, indices 0 and 1 show ic_pin and indices 2 to 4 show
        // ic_correct.
        holder.ivCheck.setImageResource(if (position<2) R.drawable.ic_pin else R.drawable.ic_correct)
        holder.ivCheck
                .setColorFilter(mResources!!.getColor(if (manageHome.isSelected) R.color.colorPrimary else R.color.darkGrey))
        holder
                .ivDragHandle
                .setOnTouchListener(View.OnTouchListener { v, event ->
                    if (event.action ==
                            MotionEvent.ACTION_DOWN
                    ) {
                    }
                    false
                })
    }

    override fun getItemCount(): Int {
        return manageHomeList.size
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Swap exchanges just the two indices, so a single call from 0 to 2 puts the old index-2
        // item at 0 and leaves the middle row where it was.
        Collections.swap(manageHomeList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: ManageHomeViewHolder) {
        // Made partly transparent while dragged; onRowClear restores full opacity.
        myViewHolder.itemView.alpha = 0.6f
    }

    override fun onRowClear(myViewHolder: ManageHomeViewHolder) {
        myViewHolder.itemView.alpha = 1f
    }

    fun onManageClickListener(callback: ManageHomeClickInterface?) {
        this.callback = callback
    }

    interface ManageHomeClickInterface {
        fun onClick(position: Int)
    }
    /**
     * rowView only goes to the base class; the fields are looked up through itemView, which is the
     * same view.
     */
    inner class ManageHomeViewHolder(private val rowView: View) :
        RecyclerView.ViewHolder(rowView) {
        val tvManageTitle: TextView = itemView.findViewById(R.id.tv_manage_title)
        val ivDragHandle: ImageView = itemView.findViewById(R.id.iv_drag_handle)
        val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)

        init {
            // Reads adapterPosition at tap time, so a moved row reports its current index. A
            // callback must already be set through onManageClickListener.
            ivCheck.setOnClickListener{callback!!.onClick(adapterPosition)}
        }
    }
}
