/*
 * Data for one grid cell; a null titleId hides the title.
 */
package org.obvavia.albatross.screens.base.grid

data class GridItem(
    val type: GridItemType,
    val titleId: Int?,
    val imgId: Int
)
