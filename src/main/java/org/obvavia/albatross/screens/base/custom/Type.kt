/*
 * Restricts annotated Int values to DYNAMIC or STATIC, checked only at compile time.
 */
package org.obvavia.albatross.screens.base.custom

import androidx.annotation.IntDef

@IntDef(DYNAMIC, STATIC)
@Retention(AnnotationRetention.SOURCE)
annotation class Type
