/*
 * Inflates the view_map layout and returns its data binding, matching ViewMapBinding.inflate, with
 * the shared INSTANCE as the entry point. When the layout is attached to a parent, the binding is
 * taken from the children that the inflation added rather than from the returned view.
 */
package ir.dorbenor.core.presentation.widget.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.dorbenor.databinding.ViewMapBinding
import ir.dorbenor.mycarapp.R

/** Reference to ViewMapBinding.inflate. */
class ViewMapBindingInflate(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (LayoutInflater, ViewGroup?, Boolean) -> ViewMapBinding? {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewMapBinding? {
        // When attaching, LayoutInflater returns the parent itself, so the child count is taken
        // first to find which children the inflation added. group is read only when attached, so
        // the later !! calls cannot meet null.
        val attached = group != null && attachToParent
        val childCount = if (attached) group!!.childCount else 0
        val view = inflater.inflate(R.layout.view_map, group, attachToParent)
        val mapper = DataBindingUtil.sMapper
        val dataBinder: ViewDataBinding?
        if (attached) {
            val newChildCount = group!!.childCount
            val addedCount = newChildCount - childCount
            // A single new child is the layout root and is bound directly; for example, 3 children
            // before and 4 after gives addedCount 1 and binds the child at index 3.
            if (addedCount == 1) {
                dataBinder = mapper.getDataBinder(group.getChildAt(newChildCount - 1))
            } else {
                // Several root views were added to the parent; bind all of them.
                val views = arrayOfNulls<View>(addedCount)
                for (index in 0 until addedCount) {
                    views[index] = group.getChildAt(index + childCount)
                }
                dataBinder = mapper.getDataBinder(views)
            }
        } else {
            // When not attached, the returned view is the layout root itself.
            dataBinder = mapper.getDataBinder(view)
        }
        return dataBinder as ViewMapBinding?
    }

    companion object {
        @JvmField
        val INSTANCE = ViewMapBindingInflate(
            3, ViewMapBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/dorbenor/databinding/ViewMapBinding;", 0
        )
    }
}
