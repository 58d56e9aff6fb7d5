/*
 * Inflates a layout with this group as the parent, so the root's layout params come from the
 * group; by default the view is not attached.
 */
package org.obvavia.albatross.screens.base.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
