/*
 * Shows one article as a scrolling list: a header with its title info, the article's content
 * blocks, then a recommendation footer, all wrapped by a header/footer adapter around
 * ArticleRecyclerAdapter. afterInjectView builds the views and adapters first and only then
 * requests the article. The response callback fills the header, replaces the inner adapter's items
 * and appends the footer. The right toolbar action repeats the same request for the same id.
 */
package com.selvovel.ownerrent.article

import android.view.View
import android.widget.TextView
import com.selvovel.HttpError
import com.selvovel.baserent.ApiUrls
import com.selvovel.baserent.BaseActivity
import com.selvovel.dbm.R
import com.selvovel.dbm.http.HttpRequest
import com.selvovel.dbm.http.SimpleFastCallback
import com.selvovel.dbm.statistics.StatisManager
import com.selvovel.ui.adapter.HeaderFooterAdapter
import com.selvovel.ui.widget.PinnedSectionRecycleView

//车主租文章
class ArticleActivity : BaseActivity() {

    lateinit var articleId: String

    lateinit var headerViewHolder: HeaderViewHolder
    lateinit var footerViewHolder: FooterViewHolder

    private lateinit var mWrapdapter: HeaderFooterAdapter

    lateinit var recyclerView: PinnedSectionRecycleView

    override fun getLayoutId(): Int = R.layout.activity_article

    override fun afterInjectView(view: View) {
        (view.findViewById(R.id.tv_title) as TextView).text = "车主故事"
        view.findViewById<View>(R.id.btn_back).setOnClickListener { finish() }

        // The list is found before the holders are made because each holder inflates its layout
        // with this list as the parent.
        recyclerView = view.findViewById(R.id.recyclerView) as PinnedSectionRecycleView
        headerViewHolder = HeaderViewHolder(this, recyclerView)
        footerViewHolder = FooterViewHolder(this, recyclerView)

        // The inner adapter starts with a null list, so it reports zero rows until the response
        // arrives.
        mWrapdapter = HeaderFooterAdapter(ArticleRecyclerAdapter(this, null))
        mWrapdapter.addHeader(headerViewHolder)
        recyclerView.adapter = mWrapdapter


        articleId = intent.getStringExtra("articleid")
        // This must run after the adapter setup above, because the callback reads headerViewHolder
        // and mWrapdapter.
        loadArticle(articleId)

        setOnRightClickListener(View.OnClickListener { loadArticle(articleId) })
    }

    private fun loadArticle(id: String) {
        val map = HashMap<String, Any>(2)
        map["id"] = id
        // Sends a single id parameter; onData hands the parsed entity to handleData, and
        // onCodeFalse handles error codes.
        HttpRequest.post(this, ApiUrls.ARTICLE_DETAIL, map, object : SimpleFastCallback<ArticleEntity>() {
            override fun onData(code: Int, result: ArticleEntity?, msg: String?) {
                handleData(code, result, msg)
            }

            protected fun handleData(code: Int, entity: ArticleEntity?, msg: String?) {
                // A null entity leaves the list unchanged; otherwise the header, the items and the
                // footer are filled in that order, and then the page view is tracked with
                // articleId.
                entity?.let {
                    headerViewHolder.bind(it)
                    (mWrapdapter.innerAdapter as ArticleRecyclerAdapter).items = entity.contents

                    mWrapdapter.addFooter(footerViewHolder)

                    StatisManager.getInstance().trackPageView(this@ArticleActivity, "story_page", "storyid", articleId)
                }
            }

            // Only code 16201 does anything: a no-data layout showing the server's message is
            // shown instead of the content. Any other code is ignored.
            override fun onCodeFalse(error: HttpError?, code: Int, msg: String?, cache: String?) = when (code) {
                16201 -> {
                    var view = View.inflate(this@ArticleActivity, R.layout.include_nodata, null)
                    (view.findViewById(R.id.tv_empty) as TextView).text = msg
                    setNoData(view)
                    showNoDataView()
                }
                else -> {
                }
            }
        })
    }

    override fun getPageId() = "xczz_24"
}
