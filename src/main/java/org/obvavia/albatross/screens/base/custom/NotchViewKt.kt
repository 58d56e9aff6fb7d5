@file:JvmName("NotchViewKt")

package org.obvavia.albatross.screens.base.custom

/**
 * Offsets the curve control points by twice this value, which is 8 px.
 */
internal const val ARROW_STROKE_SIZE = 4f
private const val PADDING_SLIDE = 8
private const val DEFAULT_TEXT_SIZE = 14f

// Class name used as the log tag
internal val TAG by lazy { NotchView::class.java.simpleName }
