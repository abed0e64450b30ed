/*
 * Renders each content block of an article into one row layout that holds a title, an image frame
 * and an HTML text view. convert hides all three views, then shows at most one of them by the
 * block's type: 1 for a title, 2 for an image, 3 for HTML. Any other type leaves the row empty.
 */
package com.selvovel.ownerrent.article

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selvovel.AppConfig
import com.selvovel.dbm.R
import com.selvovel.dbm.ui.view.htmltextview.DefaultHtmlRenderer
import com.selvovel.dbm.ui.view.htmltextview.HtmlTextView
import com.selvovel.dbm.utils.ImageLoader
import com.selvovel.ui.adapter.BaseRecyclerAdapter
import com.selvovel.ui.adapter.ViewHolder

class ArticleRecyclerAdapter(mContext: Context, list: MutableList<ArticleEntity.ContentBean>?) : BaseRecyclerAdapter<ArticleEntity.ContentBean>(mContext, list) {

    /**
     * Image width in pixels is the screen width minus 40 dp. For example, 1080 px at density 3
     * gives 1080 - 120 = 960.
     */
    private val itemWidth = (AppConfig.screenWidth - 40 * AppConfig.density).toInt()

    /**
     * A null list counts as empty, which is the state ArticleActivity creates this adapter in.
     */
    override fun getItemCount(): Int = if (items == null) 0 else items.size

    override fun getLayoutId(viewType: Int): Int = R.layout.item_content_article

    override fun convert(holder: ViewHolder, content: ArticleEntity.ContentBean, position: Int) {
        val titleView = holder.findView<View>(R.id.tv_title_content) as TextView
        val imgView = holder.findView<View>(R.id.img_content) as ImageView
        val frameLayout = holder.findView<View>(R.id.frame_layout) as FrameLayout
        val contentView = holder.findView<View>(R.id.tv_content) as HtmlTextView

        // Rows are recycled, so every view is hidden first to clear visibility left over from a
        // block of another type.
        titleView.visibility = View.GONE
        frameLayout.visibility = View.GONE
        contentView.visibility = View.GONE

        when (content.type) {
            1->{
                content.content?.let {
                    if(!TextUtils.isEmpty(it)){
                        titleView.visibility = View.VISIBLE
                        titleView.text = it
                    }
                }
            }
            2->{
                // The frame is shown even when the picture data or its size is missing; in that
                // case the image is neither sized nor loaded.
                frameLayout.visibility = View.VISIBLE
                val picData = content.pic
                // The zero checks keep the division below from dividing by zero.
                if(picData!=null&&picData.height!=0&&picData.width!=0){
                    // Keeps the picture's aspect ratio at itemWidth using integer division. For
                    // example, an 800 wide, 600 high picture gives 960 * 600 / 800 = 720.
                    val height = itemWidth * picData.height / picData.width
                    val layoutParams = imgView.layoutParams
                    layoutParams.height = height
                    layoutParams.width = itemWidth

                    imgView.layoutParams = layoutParams
                    // The placeholder background is set on the already sized view before the image
                    // load starts.
                    imgView.setBackgroundResource(R.drawable.bg_image_default_big)
                    ImageLoader.getInstance().loadImage(context, imgView, picData.pic_url)
                }
            }
            3->{
                content.content?.let {
                    if(!TextUtils.isEmpty(it)){
                        contentView.visibility = View.VISIBLE
                        // Type 3 text is treated as HTML and rendered with the default renderer.
                        contentView.setHtml(it, DefaultHtmlRenderer())
                    }
                }
            }
            else->{}
        }
    }

}
