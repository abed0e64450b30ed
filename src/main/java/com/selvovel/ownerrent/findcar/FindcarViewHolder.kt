/*
 * Holds a list item whose root view is an AutoLineFeedLayout, sets its horizontal and vertical
 * spacing from one dimension resource, and can strip the children tagged with the shared tag key.
 */
package com.selvovel.ownerrent.findcar

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import com.selvovel.ui.widget.AutoLineFeedLayout

/**
 * RecyclerView.Holder
 */
class FindcarViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
    val layout: AutoLineFeedLayout  // 整体的布局
    private val context: Context = mContext // 上下文

    init {
        // Throws ClassCastException if the item view is not an AutoLineFeedLayout.
        layout = itemView as AutoLineFeedLayout
        layout.setHorizontalSpacing(mContext.getResources().getDimensionPixelSize(ResourceIds.Dimen.dimenC10Under))
        layout.setVerticalSpacing(mContext.getResources().getDimensionPixelSize(ResourceIds.Dimen.dimenC10Under))

    }

    companion object {
        /**
         * Shared by every holder; it starts at 1 and nothing here changes it.
         */
        private var tagKey = 1;

        fun getTagKey() = tagKey
    }

    /**
     * 清除所有有 tagKey 标记的 view
     */
    fun removeTaggedViews() {
        var i = 0
        // i advances only when a child is kept, because removeView shifts the later children down
        // one index.
        while (i < layout.childCount) {
            val childView = layout.getChildAt(i)
            if (childView.tag != null && childView.tag is Int && childView.tag == getTagKey()) {
                layout.removeView(childView)
                continue
            }
            i++
        }
    }

    /**
     * 该 ViewHolder 内是否有子 View ，即获取 layout 的 childCount
     */
    fun hasChildViews(): Boolean {
        return layout.childCount > 0
    }
}
