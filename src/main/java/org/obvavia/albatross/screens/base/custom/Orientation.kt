/*
 * Marker annotation with no members; SOURCE retention drops it at compile time.
 */
package org.obvavia.albatross.screens.base.custom

@Retention(AnnotationRetention.SOURCE)
internal annotation class Orientation
