/*
 * Declares the drag-and-drop callbacks for ManageHomeAdapter rows: a row moved between positions,
 * a row picked up, and a row released.
 */
package com.britevik.bangla.customDragDrop

import com.britevik.bangla.adapter.ManageHomeAdapter

interface ItemTouchHelperContract {

    fun onRowMoved(fromPosition: Int, toPosition: Int)

    fun onRowSelected(myViewHolder: ManageHomeAdapter.ManageHomeViewHolder)

    fun onRowClear(myViewHolder: ManageHomeAdapter.ManageHomeViewHolder)
}
