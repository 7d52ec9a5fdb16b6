/*
 * Forwards to ViewBindings.findChildViewById unchanged, returning null when no child has the id.
 */
package com.jaldero.activity

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * ViewBindings.findChildViewById as the car details screen calls it (under the name ApiClient):
 * the child view with that id, or null.
 */
internal object ChildViews {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
