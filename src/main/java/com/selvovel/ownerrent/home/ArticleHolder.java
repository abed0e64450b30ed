/*
 * Builds the home page's article strip. The constructor inflates a card that holds a title and a
 * horizontal RecyclerView, and attaches that list's edge spacing and layout manager. Each
 * bindArticles call sets the title and installs a new adapter over the given articles. Each cell
 * loads the article picture with rounded corners and shows the title and subtitle. Tapping a cell
 * opens ArticleActivity with the article id and then records a click event with the one-based
 * rank.
 */
package com.selvovel.ownerrent.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.article.ArticleActivity;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ItemViewHolder;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

class ArticleHolder extends ItemViewHolder {

    private final Context context;
    private HomeFragment fragment;
    private TextView titleView;
    private RecyclerView articleList;

    public ArticleHolder(Context context, HomeFragment fragment) {
        super(View.inflate(context, R.layout.footer_article_home, null));
        this.context = context;
        this.fragment = fragment;
        titleView = (TextView) itemView.findViewById(R.id.tvArticleTitle);
        articleList = (RecyclerView) itemView.findViewById(R.id.recyclerArticle);

        // Only the ends get padding. The first cell gets 12.5 dp on its left and the last cell
        // gets 12.5 dp on its right. Inner cells keep the default offsets, so there is no extra
        // gap between articles.
        articleList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                final int pos = parent.getChildAdapterPosition(itemView);
                // This is the index of the last item, not the item count. With 5 articles it is 4,
                // so position 4 gets the right inset. With one article, position 0 matches the
                // first branch, so only the left inset is applied.
                int itemCount = parent.getAdapter().getItemCount() - 1;
                if (pos == 0) {
                    // At density 2, 12.5 dp becomes 25 px. The cast truncates any fraction.
                    outRect.left = (int) (AppConfig.density * 12.5);
                } else if (pos == itemCount) {
                    outRect.right = (int) (AppConfig.density * 12.5);
                } else {
                    super.getItemOffsets(outRect, itemView, parent, state);
                }
            }
        });

        // The layout is horizontal and not reversed, so articles scroll sideways in list order.
        articleList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void bindArticles(HomeCommonEntity.HistoriseBean history) {
        final List<HomeCommonEntity.HistoriseBean.ArticleBean> articles = history.list;
        titleView.setText(history.module_title);
        // A new adapter is built on every bind, so rebinding replaces the strip's contents instead
        // of updating them in place.
        final BaseRecyclerAdapter<HomeCommonEntity.HistoriseBean.ArticleBean> adapter = new BaseRecyclerAdapter<HomeCommonEntity.HistoriseBean.ArticleBean>(context, articles) {
            @Override
            public int getItemCount() {
                return articles.size();
            }

            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_home_article;
            }

            @Override
            public void convert(ViewHolder holder, final HomeCommonEntity.HistoriseBean.ArticleBean article, final int position) {
                XinImageView artIcon = (XinImageView) holder.findView(R.id.ivArtIcon);
                // The corner radius is 2 dp converted to pixels through the screen density.
                artIcon.setCorner((int) (AppConfig.density * 2));
                ImageLoader.getInstance().loadImageWithFormat(context, artIcon, article.pic, DecodeFormat.PREFER_ARGB_8888);
                ((TextView) holder.findView(R.id.tvArtTitle)).setText(article.title);
                ((TextView) holder.findView(R.id.tvArtContent)).setText(article.sub_title);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ArticleActivity.class);
                        // ArticleActivity receives the article id under the "articleid" extra key.
                        intent.putExtra("articleid", article.id);
                        fragment.startActivity(intent);

                        // The rank is one-based, so the cell at adapter position 0 is reported as
                        // "1". The event is sent after the activity has been started.
                        StatisManager.getInstance().trackClick(
                                fragment,
                                "story_home",
                                "rank", String.valueOf(position + 1),
                                "storyid", article.id
                        );
                    }
                });
            }
        };
        articleList.setAdapter(adapter);
    }
}
