/*
 * Holds the article header, which shows the title, the author's nickname and the view count from
 * the entity's titleInfo.
 */
package com.selvovel.ownerrent.article

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selvovel.dbm.R
import com.selvovel.ui.adapter.ItemViewHolder

class HeaderViewHolder(private val context: Context, recycler: ViewGroup) : ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_header_article, recycler, false)) {
    private val titleView: TextView = itemView.findViewById(R.id.tvArtTitle) as TextView
    private val nicknameView: TextView = itemView.findViewById(R.id.tvUserName) as TextView
    private val viewsView: TextView = itemView.findViewById(R.id.tvLookNum) as TextView

    /**
     * ArticleActivity calls this after a successful load. When titleInfo is null, the texts keep
     * their previous values, and views is shown exactly as it is given.
     */
    fun bind(data: ArticleEntity) {
        data.titleInfo?.let {
            titleView.text = it.title
            nicknameView.text = it.nickname
            viewsView.text = it.views
        }
    }
}
