/*
 * Forwards child-count, child-creation, dimension and id calls to a ViewStructure unchanged.
 * Callers build a structure tree by reserving child slots, creating each child by index, then
 * filling in its bounds and resource id.
 */
package autofill

import android.view.ViewStructure

object ViewStructureHelper {

  /**
   * Returns the index of the first newly added slot, which is where newChild indices for these
   * children begin.
   */
  fun addChildCount(structure: ViewStructure, num: Int) : Int = structure.addChildCount(num)

  fun newChild(structure: ViewStructure, index: Int) : ViewStructure = structure.newChild(index)

  fun setDimens(structure: ViewStructure,
                left: Int,
                top: Int,
                scrollX: Int,
                scrollY: Int,
                width: Int,
                height: Int)
                {
                    structure.setDimens(
                        left,
                        top,
                        scrollX,
                        scrollY,
                        width,
                        height
                    )
                }

  fun setViewId(structure: ViewStructure,
                id: Int,
                packageName: String?,
                typeName: String?,
                entryName: String?) { structure.setId(id, packageName, typeName, entryName) }
}
