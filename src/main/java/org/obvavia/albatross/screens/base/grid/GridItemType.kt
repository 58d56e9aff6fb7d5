/*
 * Open, empty base used to tag each cell's kind.
 */
package org.obvavia.albatross.screens.base.grid

open class GridItemType()
