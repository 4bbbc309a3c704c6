/*
 * A fragment that shows the global search screen for one search string. newInstance stores the
 * string in the arguments Bundle under SEARCH_STRING, onCreate reads it back into searchString,
 * and onCreateView inflates a fixed layout.
 */
package com.oblalin.aurora.sfcore.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.BaseFragment

/**
 * The Bundle key shared by newInstance and onCreate. Both must use this same constant, or the
 * string reads back as null.
 */
private const val SEARCH_STRING = "param1"

class GlobalSearchFragment : BaseFragment() {
    private var searchString: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // searchString stays null when the fragment has no arguments, for example when it is
            // built with the bare constructor instead of newInstance.
            searchString = it.getString(SEARCH_STRING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sf_fragment_global_search, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(searchString: String) =
            GlobalSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(SEARCH_STRING, searchString)
                }
            }
    }
}
