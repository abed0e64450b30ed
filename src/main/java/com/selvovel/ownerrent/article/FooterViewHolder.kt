/*
 * Holds the article footer with a recommendation section: a divider, tabs, a load-more list and a
 * see-all label, all found once in the inflated layout. The layout is inflated against the list
 * for its layout params but is not attached; HeaderFooterAdapter places it when ArticleActivity
 * adds the footer.
 */
package com.selvovel.ownerrent.article

import android.content.Context
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvovel.dbm.R
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView
import com.selvovel.ui.adapter.ItemViewHolder

class FooterViewHolder(private val context: Context, recycler: ViewGroup) : ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer_article_recommend, recycler, false)) {
    private val divider: View = itemView.findViewById(R.id.divider1)
    private val tabLayout: TabLayout = itemView.findViewById(R.id.tabLayout) as TabLayout
    private val recyclerView: LoadMoreRecyclerView = itemView.findViewById(R.id.recyclerView) as LoadMoreRecyclerView
    private val seeAllView: TextView = itemView.findViewById(R.id.tvSeeAll) as TextView
}
