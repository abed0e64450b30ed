/*
 * Fills the header of a detail screen: a rating row, a view count, a disclaimer, a title, HTML
 * content, a row of tag chips and a picture pager whose height follows each picture's aspect
 * ratio. bindInfo drives all of it. The pageHeights array, built on the first bind that has
 * pictures, is shared by a one-shot layout listener, the page change listener and the pager
 * adapter, which uses it to size tag markers. Tag taps are reported through RecommendTracker, and
 * picture taps open ImgPreviewActivity with the whole list and the tapped index.
 */
package com.selvovel.dbm.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.TagEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.DetailShowTagEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.ImgPreviewActivity;
import com.selvovel.dbm.ui.adapter.TagAdapter;
import com.selvovel.dbm.ui.view.FlowItemHolder;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.TagFlowLayout;
import com.selvovel.dbm.ui.view.TagShowView;
import com.selvovel.dbm.ui.view.htmltextview.HtmlImageGetter;
import com.selvovel.dbm.ui.view.htmltextview.HtmlTextView;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OwnerDetailImageHeaderView extends RecyclerView.ViewHolder {
    @BindView(R.id.abr)
    ViewPager viewPager;
    @BindView(R.id.a21)
    TagFlowLayout flowLayout;
    @BindView(R.id.abs)
    TextView tv_page_number;
    @BindView(R.id.a1z)
    HtmlTextView tv_user_content;
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.a1x)
    LinearLayout llRating;
    @BindView(R.id.a1y)
    RatingBar ratingBar;
    @BindView(R.id.a20)
    TextView tv_video_num;
    @BindView(R.id.a22)
    TextView tv_disclaimer;
    @BindView(R.id.wv)
    FrameLayout mLayout;
    private final Context context;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Pixel height per picture, computed as picture height times pager width over picture width;
     * it is filled once and then only read.
     */
    private int[] pageHeights;
    private String type;
    /**
     * Kept so the next bind can remove it before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public OwnerDetailImageHeaderView(Context context, @LayoutRes int layoutResId) {
        this(context, LayoutInflater.from(context).inflate(layoutResId, null));
    }

    public OwnerDetailImageHeaderView(Context context, View itemView) {
        super(itemView);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public ViewPager getViewPager() {
        return this.viewPager;
    }

    /**
     * type is stored so picture taps can pass it to the preview screen; a null info leaves every
     * view as the previous bind set it.
     */
    public void bindInfo(final OwnerShowInfoEntity info, String type) {
        if (null != info) {
            this.type = type;
            final int nRating = NumberUtils.toInt(info.getScore());
            // A score that converts to 0 or less hides the rating row; otherwise the bar is
            // read-only and shows the converted whole number.
            if (nRating > 0) {
                llRating.setVisibility(View.VISIBLE);
                ratingBar.setEditable(false, null);
                ratingBar.setRating(nRating);
                ratingBar.setStarDrawables(R.drawable.aj0, R.drawable.aj3);
                llRating.setVisibility(View.VISIBLE);
            } else {
                llRating.setVisibility(View.GONE);
            }

            final String viewTimes = info.getView_times();
            setViewTimes(viewTimes);

            final String disclaimer = info.getDisclaimer();
            setDisclaimer(disclaimer);

            // Types "3" and "8" hide the title even when one is present.
            if (TextUtils.isEmpty(info.getTitle()) || "3".equals(type) || "8".equals(type)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(info.getTitle());
                tv_title.setVisibility(View.VISIBLE);
            }


            if (TextUtils.isEmpty(info.getContent())) {
                tv_user_content.setVisibility(View.GONE);
            } else {
                // Content is rendered as HTML, with HtmlImageGetter handling any embedded images.
                tv_user_content.setHtml(info.getContent(), new HtmlImageGetter());
                tv_user_content.setVisibility(View.VISIBLE);
            }
            final List<DetailShowTagEntity> tags = info.getShow_tags();
            if (null != tags && tags.size() > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.setMaxSelectCount(1);
                flowLayout.setAdapter(new TagAdapter<DetailShowTagEntity>(tags) {
                    @Override
                    public View getView(FlowItemHolder holder, int position, DetailShowTagEntity entity) {
                        TextView view = null;
                        if (null == view) {
                            view = new TextView(holder.getContext());
                            view.setBackgroundResource(R.drawable.a65);
                            view.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.fv));
                        }
                        view.setText(entity.getTag_content());
                        return view;
                    }
                });
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowItemHolder holder) {
                        // position indexes the same tags list handed to the adapter, so chip order
                        // matches list order.
                        DetailShowTagEntity entity = tags.get(position);
                        SearchRecommendEntity data = new SearchRecommendEntity();
                        data.setText(entity.getKeyword());
                        data.setKeyword(entity.getKeyword());
                        // The numeric type and tag id are converted to strings for the search
                        // entity.
                        data.setType(entity.getType() + "");
                        data.setBrand_id(entity.getBrand_id());
                        data.setSeries_id(entity.getSeries_id());
                        data.setTag_id(entity.getTag_id() + "");
                        data.setNew_tags(entity.isNew_tags());
                        data.setTag_content(entity.getTag_content());
                        // The cast requires the stored context to be an Activity; any other
                        // Context makes this tap throw ClassCastException.
                        RecommendTracker.track((Activity) context, data, "card", "a");
                        return false;
                    }
                });
            } else {
                flowLayout.setVisibility(View.GONE);
            }

            // With no pictures the pager is hidden and the page number label is left as it was.
            if (null == info.getPics() || info.getPics().size() <= 0) {
                viewPager.setVisibility(View.GONE);
            } else {
                viewPager.setVisibility(View.VISIBLE);
                final int size = info.getPics().size();
                // Runs once after the next layout pass: it removes itself so later layouts don't
                // reset the height, then sizes the pager to the first picture's height from
                // pageHeights.
                viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The removal method was renamed in API 16; older releases only have the
                        // earlier name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        final ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                        params.height = pageHeights[0];
                        viewPager.setLayoutParams(params);
                    }
                });

                // Heights and the adapter are built only on the first bind with pictures; later
                // binds keep both and only ask the adapter to refresh.
                if (null == pagerAdapter) {
                    pageHeights = new int[size];
                    for (int i = 0; i < pageHeights.length; i++) {
                        // Example: a pager 1080 px wide and a picture 720 by 960 give a scale of
                        // 1.5 and a height of 1440. The pager width is read at bind time, so it is
                        // whatever width the pager has at that moment.
                        final float scale = viewPager.getWidth() / NumberUtils.toFloat(info.getPics().get(i).getWidth());
                        pageHeights[i] = (int) (NumberUtils.toFloat(info.getPics().get(i).getHeight()) * scale);
                    }
                    pagerAdapter = new ImagePagerAdapter(context, info.getPics());
                    viewPager.setAdapter(pagerAdapter);
                } else {
                    pagerAdapter.notifyDataSetChanged();
                }
                // Each bind that has pictures replaces the page listener from the previous bind.
                if (null != pageChangeListener) {
                    viewPager.removeOnPageChangeListener(pageChangeListener);
                }
                pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        NBSEventTraceEngine.onPageSelectedEnter(position, this);
                        // A position equal to size jumps back to the last page; any other position
                        // is reduced modulo size and shown 1-based, so position 2 of 5 reads 3/5.
                        if (position == size) {
                            viewPager.setCurrentItem(size - 1);
                        } else {
                            position %= size;
                            tv_page_number.setText((position + 1) + "/" + size);
                        }
                        NBSEventTraceEngine.onPageSelectedExit();
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The pager height follows the swipe by blending the current and next
                        // heights by the offset: between 600 and 900 at offset 0.25 it becomes 450
                        // + 225 = 675. On the last page there is no next height, so the height is
                        // left alone.
                        position = position % size;
                        int next = position + 1;
                        if (position != pageHeights.length - 1) {
                            int curHeight = (int) (pageHeights[position] * (1 - positionOffset) + pageHeights[next] * positionOffset);
                            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                            params.height = curHeight;
                            viewPager.setLayoutParams(params);
                        }
                    }
                };
                viewPager.addOnPageChangeListener(pageChangeListener);

                // With several pictures the label is shown and the pager starts on page 0 at that
                // page's height; with one picture the label is hidden and the height comes only
                // from the layout listener.
                if (pagerAdapter.getCount() > 1) {
                    tv_page_number.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                    params.height = pageHeights[0];
                    viewPager.setLayoutParams(params);
                    viewPager.setCurrentItem(0);
                    tv_page_number.setText("1/" + size);
                } else {
                    tv_page_number.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Empty or null hides the count; otherwise the count is shown followed by a fixed suffix. It
     * is public, so callers can update the count apart from bindInfo.
     */
    public void setViewTimes(String viewTimes) {
        if (TextUtils.isEmpty(viewTimes)) {
            tv_video_num.setVisibility(View.GONE);
        } else {
            tv_video_num.setText(viewTimes + "次浏览");
            tv_video_num.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null and empty both hide the label.
     */
    public void setDisclaimer(String disclaimer) {
        if (!TextUtils.isEmpty(disclaimer)) {
            tv_disclaimer.setText(disclaimer);
            tv_disclaimer.setVisibility(View.VISIBLE);
        } else {
            tv_disclaimer.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies one page per picture, each with its image, its tag markers and a tap target that
     * opens the preview.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private final List<ImageEntity> images;
        private final LayoutInflater inflater;
        private Context context;

        public ImagePagerAdapter(Context context, List<ImageEntity> images) {
            this.context = context;
            this.images = images;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Wraps the position into the list range; index keeps the wrapped value for the height
            // lookup and the preview position.
            position %= images.size();
            final int index = position;
            final ImageEntity picModel = images.get(position);
            View itemView = inflater.inflate(R.layout.mj, view, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.a_8);
            TagShowView tagView = (TagShowView) itemView.findViewById(R.id.a8j);
            // Each picture tag becomes a marker with its x, y, text and direction parsed to a
            // float; pictures without tags get no markers set.
            List<PicChartletEntity.ChartletEntity> beans = new ArrayList<>();
            if (null != picModel.getTags() && picModel.getTags().size() > 0) {
                for (TagEntity data : picModel.getTags()) {
                    PicChartletEntity.ChartletEntity entity = new PicChartletEntity.ChartletEntity();
                    entity.x = data.getX();
                    entity.y = data.getY();
                    entity.type = 1;
                    entity.direction = NumberUtils.toFloat(data.getDirection());
                    entity.contents = data.getTag_content();
                    beans.add(entity);
                }
                // Markers are placed within a rectangle as wide as the pager and as tall as this
                // page's entry in pageHeights.
                tagView.setEntities(new RectF(0, 0, viewPager.getWidth(), pageHeights[index]), beans);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, ImgPreviewActivity.class);
                    // The whole list goes to the preview with the tapped index; the cast needs the
                    // list to be Serializable at runtime or the tap throws.
                    intent.putExtra("data", (Serializable) images);
                    intent.putExtra("show", true);
                    intent.putExtra("type", type);
                    intent.putExtra("position", index);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ImageLoader.getInstance().loadImage(context, imageView, picModel.getLittle_pic_url());
            // The page must be added to the container here; destroyItem removes the same view when
            // the pager discards it.
            view.addView(itemView);
            return itemView;
        }
    }


}
