/*
 * Builds the top block of a car detail row. This block holds a photo pager with a page counter, a
 * city and car-id text, two status labels, and tag views laid over the photos. bind stores the
 * status flags and hands off to bindPics, which configures a GalleryPagerAdapter2 from the
 * CarDetailView, jumps to the starting page and registers a page listener. addPicTags and
 * addTagView add tag views for the shown picture into tagContainer. tagViewCount records how many
 * tags were appended so the next page change can remove them. The status flags, the counter and
 * the bound car id persist across calls and across rebinds of the holder.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.GalleryPagerAdapter2;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.bean.Pic_tag_list;
import com.selvovel.u2market.bean.Video_list;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车详情页顶部视图
 */

public class CarDetailTopViewHolder extends RecyclerView.ViewHolder {

    /**
     * boundCarId is the car id of the last bind that went through. bind compares the incoming id
     * against it to skip rebinding the same car.
     */
    private String currentCarId = null;
    private String boundCarId = null;

    /**
     * Copied from bind's arguments before bindPics runs, which reads them when configuring the
     * adapter.
     */
    private Bitmap placeholderBitmap;
    private String picSource;

    WrapContentHeightViewPager picPager;
    TextView picIndexText;
    TextView cityText;
    TextView yiShouText;
    TextView xiaJiaText;
    ImageView videoIcon;

    private ViewGroup tagContainer;
    private RelativeLayout topLayout;
    /**
     * Number of tag views that addPicTags last appended to tagContainer. The next addPicTags call
     * removes exactly that many children from the end of the container.
     */
    private int tagViewCount;
    /** True while addTagView is trying the other side for a tag that did not fit. */
    private boolean tagFallbackActive;
    private GalleryPagerAdapter2 picAdapter;
    /**
     * Status flags set by bind and read by the page listener to decide which label to show again
     * when the user returns to page 0.
     */
    private boolean isYiShou;
    private boolean isXiaJia;



    public CarDetailTopViewHolder(View view) {
        super(view);

        tagContainer = (ViewGroup) view.findViewById(AppResources.IdRes.detail_top_root_view);
        picPager = (WrapContentHeightViewPager) view.findViewById(AppResources.IdRes.vpVehicleDetailsTop);
        picIndexText = (TextView) view.findViewById(AppResources.IdRes.tvVehicleDetailsTop);
        cityText = (TextView) view.findViewById(AppResources.IdRes.tvVehicleDetailCityName);
        yiShouText = (TextView) view.findViewById(AppResources.IdRes.tvYiShouVehicleDetail);
        xiaJiaText = (TextView) view.findViewById(AppResources.IdRes.tvXiaJiaVehicleDetail);
        topLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.rlVehicleDetailsTop);
        videoIcon=(ImageView)view.findViewById(AppResources.IdRes.imVideoIconVehicleDetail);
    }

    public void bind(Context context, CarDetailView dataView, String title, String picSource, Bitmap placeholderBitmap,int currentIndex) {

        // The id is read before the skip check. A call with the already bound id returns there, so
        // its title, picSource, bitmap and currentIndex are all ignored and the pager stays where
        // it is.
        this.currentCarId = dataView.getCarid();

        // the same car is already bound
        if (boundCarId != null && boundCarId.equals(currentCarId))
            return;

        boundCarId = currentCarId;

        // Status "-1" shows yiShouText and stops pager scrolling, "-2" shows xiaJiaText, and any
        // other value hides both. The matching flag pair is stored for the page listener.
        if ("-1".equals(dataView.getStatus())) {
            yiShouText.setVisibility(View.VISIBLE);
            xiaJiaText.setVisibility(View.GONE);
            picPager.setScrollable(false);

            isYiShou = true;
            isXiaJia = false;
        } else if ("-2".equals(dataView.getStatus())) {
            yiShouText.setVisibility(View.GONE);
            xiaJiaText.setVisibility(View.VISIBLE);

            isYiShou = false;
            isXiaJia = true;
        } else {
            yiShouText.setVisibility(View.GONE);
            xiaJiaText.setVisibility(View.GONE);

            isYiShou = false;
            isXiaJia = false;
        }

        this.picSource = picSource;
        this.placeholderBitmap = placeholderBitmap;

        // For city "A" and car id "42" the text reads "A/编号:42". A null city name appears as
        // "null" through string concatenation.
        cityText.setText(dataView.getCityname() + "/编号:" + dataView.getCarid());

        bindPics(context, dataView, title,currentIndex);
    }


    /**
     * Does nothing when dataView is null or its pic list is null or empty, so the pager keeps any
     * adapter from an earlier bind. Otherwise a new adapter is built on every call, and bind only
     * calls this for a new car id.
     */
    private void bindPics(Context context, CarDetailView dataView, String title,int currentIndex) {
        if (dataView != null) {

            final List<Pic_list> picList = dataView.getPic_list();

            if (picList != null && picList.size() != 0) {

                // The counter is 1-based: currentIndex 0 with 8 pictures shows "1/8".
                picIndexText.setText((currentIndex + 1) + "/" + picList.size());
                picAdapter = new GalleryPagerAdapter2(context, picList);
                picAdapter.setDefaultBitmap(placeholderBitmap);
                picAdapter.setCarDetail(dataView);
                picAdapter.setPicListTitle(title);
                picAdapter.setSourceCode(dataView.getStatus());

                picAdapter.setPicListTitle(AppGlobals.gson.toJson(dataView.getPic48_title()));
                picAdapter.setDetailUrl(dataView.getIs_pic48());
                // getDealer_data() here and getPerson_data() below are dereferenced directly, so
                // both must be non-null whenever the car has pictures.
                picAdapter.setVideoUrl(dataView.getDealer_data().getDealername());
                picAdapter.setMortgage(dataView.getMortgage());
                picAdapter.setFirstPayment(dataView.getMortgage_price());
                picAdapter.setMobile(dataView.getMobile());
                picAdapter.setMobileType(dataView.getMobile_type());
                picAdapter.setPersonTel(dataView.getPerson_data().getTel());

                picAdapter.setCarSource(dataView.getCar_source());
                picAdapter.setPrice(dataView.getPrice());
                picAdapter.setPriceType(dataView.getHalf_status());
                picAdapter.setCarId(dataView.getCarid());

                if (dataView.getCarname() != null && !TextUtils.isEmpty(dataView.getCarname())) {
                    picAdapter.setCarName(dataView.getCarname());
                }

                // Only the first entry of the video list is checked. The icon shows and
                // setRunGallery(true) is passed only when that entry exists with a non-empty
                // video_url; every other case hides the icon and passes false.
                if(dataView.getVideo_list()!=null&&dataView.getVideo_list().size()>0){
                    Video_list video_list=dataView.getVideo_list().get(0);
                    if(video_list!=null&&!TextUtils.isEmpty(video_list.getVideo_url())){
                        videoIcon.setVisibility(View.VISIBLE);
                        picAdapter.setRunGallery(true);
                    }else{
                        videoIcon.setVisibility(View.GONE);
                        picAdapter.setRunGallery(false);
                    }
                }else{
                    videoIcon.setVisibility(View.GONE);
                    picAdapter.setRunGallery(false);
                }

                picAdapter.setCarTitle(picSource);

                picPager.setAdapter(picAdapter);
                // Keeps up to five pages on each side of the current one alive in the pager.
                picPager.setOffscreenPageLimit(5);

                // The jump happens before this call's listener is registered below. For that
                // reason the tags for the starting page are added explicitly by addPicTags rather
                // than through onPageSelected.
                setCurrentPage(currentIndex);
                // The status labels appear only on page 0, as in onPageSelected, so starting on
                // any other page hides them even for status "-1" or "-2".
                if (currentIndex != 0) {
                    yiShouText.setVisibility(View.GONE);
                    xiaJiaText.setVisibility(View.GONE);
                }
                addPicTags(context, true, true, tagContainer, picList, currentIndex);

                picPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // Each selection rebuilds the tag overlay for the new page, deleting the
                        // previous page's tags first, and updates the 1-based counter.
                        CarDetailTopViewHolder.this.addPicTags(context, true, true, CarDetailTopViewHolder.this.tagContainer, picList, position);
                        CarDetailTopViewHolder.this.picIndexText.setText((position + 1) + "/" + picList.size());
                        // Returning to page 0 restores whichever label bind chose, checking
                        // isYiShou first and then isXiaJia; every other page hides both.
                        if (position == 0) {
                            if (isYiShou == true) {
                                CarDetailTopViewHolder.this.yiShouText.setVisibility(View.VISIBLE);
                                CarDetailTopViewHolder.this.xiaJiaText.setVisibility(View.GONE);
                            }
                            else if (isXiaJia == true) {
                                CarDetailTopViewHolder.this.yiShouText.setVisibility(View.GONE);
                                CarDetailTopViewHolder.this.xiaJiaText.setVisibility(View.VISIBLE);
                            }
                            else {
                                CarDetailTopViewHolder.this.yiShouText.setVisibility(View.GONE);
                                CarDetailTopViewHolder.this.xiaJiaText.setVisibility(View.GONE);
                            }
                        }
                        else {
                            CarDetailTopViewHolder.this.yiShouText.setVisibility(View.GONE);
                            CarDetailTopViewHolder.this.xiaJiaText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }
    }

    /**
     * 增加车辆图片上的标签
     *
     * @param index            当前显示图片的索引
     */
    public void addPicTags(Context context, boolean countViewCount, boolean deleteExistedTags, ViewGroup tagViewContainer, List<Pic_list> picList, int index) {

        // With no pictures, the previously added tags stay in place and tagViewCount is unchanged.
        if (picList == null || picList.size() == 0)
            return;

        // Tag views are appended with addView, so they sit at the end of the container. Removing
        // tagViewCount children from the end takes away the previous page's tags, as long as
        // nothing was appended after them. This removal must run before the count is reset below,
        // or nothing would be removed.
        if (deleteExistedTags) {
            for (int i = 0; i < tagViewCount; i++) {
                tagViewContainer.removeViewAt((tagViewContainer.getChildCount() - 1));
            }
        }

        if (countViewCount) {
            tagViewCount = 0;
        }

        // index must lie within picList, otherwise get throws IndexOutOfBoundsException. A null
        // entry simply adds no tags.
        Pic_list pic = picList.get(index);

        ArrayList<Pic_tag_list> tagViewInfos = null;
        if (pic != null)
            tagViewInfos = pic.getPic_tag_list();

        if (tagViewInfos != null) {
            for (int tagViewIndex = 0; tagViewIndex < tagViewInfos.size(); tagViewIndex++) {
                Pic_tag_list tagViewInfo = tagViewInfos.get(tagViewIndex);

                String tagName = tagViewInfo.getTagname();
                String tagId = tagViewInfo.getTagid();
                String direction = tagViewInfo.getX_direction();
                float offsetRate_x = tagViewInfo.getX_pos();
                float offsetRate_y = tagViewInfo.getY_pos();

                // A tag needs a non-empty name, direction and id to be shown. x_pos and y_pos are
                // percentages: x of AppGlobals.screenWidth, and y of the
                // details_activity_top_image_height dimension.
                if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(direction) && !TextUtils.isEmpty(tagId)) {
                    addTagView(context, countViewCount, deleteExistedTags, tagViewContainer, offsetRate_x, offsetRate_y, tagName, direction);
                }
            }
        }
    }

    // places the tag on the requested side, falling back to the other side when it does not fit
    private void addTagView(Context context, boolean countViewCount, boolean deleteExistedTags, ViewGroup tagViewContainer, float offsetRate_x, float tagOffsetRate_y, String tagName, String direction) {
        if ("left".equals(direction)) {

            // Inflated without a parent, so the tag view receives the container's default layout
            // params when it is added.
            View tagView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.include_vechile_view_pager_tag_left, null);
            TextView tvtag = (TextView) tagView.findViewById(AppResources.IdRes.tvtag);
            ImageView ivTag = (ImageView) tagView.findViewById(AppResources.IdRes.ivTag);

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvtag.setText(tagName);

            tvtag.setLayoutParams(textParams);
            tvtag.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c1), context.getResources().getDimensionPixelSize(AppResources.ResDimen.c1));
            ivTag.setLayoutParams(imageParams);
            ivTag.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The tag extends left of the point, so the text's full width plus half the icon's
            // width must fit. With screenWidth 1080, x_pos 50, text width 200 and icon width 30,
            // marginLeft is 540 - 200 - 15 = 325. With x_pos 10 it is 108 - 215 = -107, which
            // sends the tag to the right side instead.
            int marginLeft = (int) ((AppGlobals.screenWidth * (offsetRate_x / 100)) - tvtag.getMeasuredWidth() - ivTag.getMeasuredWidth() / 2);

            if (marginLeft >= 0) {
                // Centres the text on the icon. The icon top sits at y percent of the image
                // height, and adding half the icon size c1 minus half the text height aligns their
                // middles. Image height 600, y_pos 50, c1 40 and text height 30 give 300 + 20 - 15
                // = 305 for the text and 300 for the icon, both centred at 320.
                int textMarginTop = (int) (context.getResources().getDimensionPixelSize(AppResources.ResDimen.details_activity_top_image_height) * (tagOffsetRate_y / 100) + context.getResources().getDimensionPixelSize(AppResources.ResDimen.c1) / 2 - tvtag.getMeasuredHeight() / 2);
                textParams.setMargins(marginLeft, textMarginTop, 0, 0);

                int imageMarginTop = (int) (context.getResources().getDimensionPixelSize(AppResources.ResDimen.details_activity_top_image_height) * (tagOffsetRate_y / 100));
                imageParams.setMargins(0, imageMarginTop, 0, 0);

                Animation an = AnimationUtils.loadAnimation(context, AppResources.ResAnim.scale_animation);
                ivTag.startAnimation(an);

                tagViewContainer.addView(tagView);

                // A tag added while countViewCount is false is not counted, so a later deletion
                // pass would not remove it.
                if (countViewCount)
                    tagViewCount++;
            } else {
                // The tag is retried once on the right side. If it does not fit there either, the
                // guard stops the bounce and the tag is dropped without being added or counted.
                if (!tagFallbackActive) {
                    tagFallbackActive = true;
                    addTagView(context, countViewCount, deleteExistedTags, tagViewContainer, offsetRate_x, tagOffsetRate_y, tagName, "right");
                    tagFallbackActive = false;
                }
            }

        } else if ("right".equals(direction)) {

            View tagView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.include_vechile_view_pager_tag_right, null);
            TextView tvtag = (TextView) tagView.findViewById(AppResources.IdRes.tvtag);
            ImageView ivTag = (ImageView) tagView.findViewById(AppResources.IdRes.ivTag);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c1), context.getResources().getDimensionPixelSize(AppResources.ResDimen.c1));
            ivTag.setLayoutParams(imageParams);
            ivTag.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            tvtag.setText(tagName);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            tvtag.setLayoutParams(textParams);
            tvtag.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The tag extends right of the point, so half the icon plus the text must end before
            // the screen edge. With screenWidth 1080, x_pos 10, icon 30 and text 200, countWidth
            // is 108 + 15 + 200 = 323, so it fits. At x_pos 90 it is 972 + 215 = 1187, and the
            // left side is tried instead.
            float countWidth = AppGlobals.screenWidth * (offsetRate_x / 100) + ivTag.getMeasuredWidth() / 2 + tvtag.getMeasuredWidth();

            if (countWidth < AppGlobals.screenWidth) {
                // Here the horizontal offset goes on the icon's params, centring the icon on the
                // point (108 - 15 = 93 in the example above). The text gets only a top margin.
                int marginLeft = (int) ((AppGlobals.screenWidth * (offsetRate_x / 100)) - ivTag.getMeasuredWidth() / 2);
                int imageMarginTop = (int) (context.getResources().getDimensionPixelSize(AppResources.ResDimen.details_activity_top_image_height) * (tagOffsetRate_y / 100));
                imageParams.setMargins(marginLeft, imageMarginTop, 0, 0);

                int textMarginTop = (int) (context.getResources().getDimensionPixelSize(AppResources.ResDimen.details_activity_top_image_height) * (tagOffsetRate_y / 100) + context.getResources().getDimensionPixelSize(AppResources.ResDimen.c1) / 2 - tvtag.getMeasuredHeight() / 2);
                textParams.setMargins(0, textMarginTop, 0, 0);

                Animation an = AnimationUtils.loadAnimation(context, AppResources.ResAnim.scale_animation);
                ivTag.startAnimation(an);

                tagViewContainer.addView(tagView);

                if (countViewCount)
                    tagViewCount++;
            } else {
                if (!tagFallbackActive) {
                    tagFallbackActive = true;
                    addTagView(context, countViewCount, deleteExistedTags, tagViewContainer, offsetRate_x, tagOffsetRate_y, tagName, "left");
                    tagFallbackActive = false;
                }
            }
        }
    }

    public void setCurrentPage(int page){
        // Moves the pager without a smooth scroll.
        picPager.setCurrentItem(page,false);
    }
}
