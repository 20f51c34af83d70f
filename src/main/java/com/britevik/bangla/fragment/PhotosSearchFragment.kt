/*
 * Inflates the generic recycler layout and gives its RecyclerView a vertical LinearLayoutManager
 * bound to the host activity; this setup runs in initView, which onCreateView calls before
 * returning the view.
 */
package com.britevik.bangla.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.britevik.bangla.R
import com.britevik.bangla.adapter.PhotosAlbumsAdapter
import com.britevik.bangla.model.PhotosAlbumsModel

class PhotosSearchFragment : androidx.fragment.app.Fragment() {
    private var recyclerGlobal: androidx.recyclerview.widget.RecyclerView? = null
    private var photosAlbumsAdapter: PhotosAlbumsAdapter? = null
    private var photosList: List<PhotosAlbumsModel>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("onCreate: ", "onCreate:  photosSearchFragment ")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        val view = inflater.inflate(R.layout.global_recycler_layout, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        recyclerGlobal = view.findViewById(R.id.recyclerGlobal)
        // The layout manager is set only when the inflated layout contains the recyclerGlobal id;
        // otherwise the field stays null.
        if (recyclerGlobal != null) {
            recyclerGlobal!!.layoutManager =
                LinearLayoutManager(lifecycleActivity)
        }
    }
}
