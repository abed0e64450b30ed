/*
 * Fills the header picture area of a vehicle detail screen: a ViewPager of the car's pictures, a
 * "current/total" counter, a city and car-id line, two status labels, and tag labels placed over
 * the current picture by percentage coordinates. bind sets the status flags and labels, then
 * setupPics builds a PicPagerAdapter and registers a page listener. On each page change addPicTags
 * removes the previous page's tag views from the end of the parent and adds the new ones through
 * addTagView. tagViewCount is the state these methods share, so the tags must stay the last
 * children of parentView. The status labels show only while the first picture is selected.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.adapter.PicPagerAdapter;
import com.selvovel.dbm.usedcar.bean.response.CarDetailView;
import com.selvovel.dbm.usedcar.bean.response.Pic_list;
import com.selvovel.u2market.bean.Pic_tag_list;

import java.util.ArrayList;
import java.util.List;

public class VehicleTopPicViewHolder {

    @BindView(R.id.a0d)
    ViewPager vpVehicleDetailsTop;
    @BindView(R.id.a0e)
    TextView tvVehicleDetailsTop;
    @BindView(R.id.a0h)
    TextView tvVehicleDetailCityName;
    @BindView(R.id.a0f)
    TextView tvYiShouVehicleDetail;
    @BindView(R.id.a0g)
    TextView tvXiaJiaVehicleDetail;

    /**
     * Number of tag views most recently appended to parentView by addTagView; addPicTags removes
     * exactly this many children from the end before adding the next page's tags.
     */
    private int tagViewCount;

    private PicPagerAdapter picAdapter;
    private ViewGroup parentView;

    /**
     * Set by bind from the status so the page listener can restore the matching label when the
     * user returns to the first picture.
     */
    private boolean isSold;
    private boolean isOffShelf;


    /**
     * Binds the annotated view fields to children of topPicView and keeps topPicView as the parent
     * that receives tag views; context is not used here.
     */
    public VehicleTopPicViewHolder(Context context, ViewGroup topPicView) {
        parentView = topPicView;
        ButterKnife.bind(this, topPicView);
    }

    /**
     * Must run after construction because it writes to the bound views. Status "-1" shows the sold
     * label, "-2" shows the off-shelf label, and any other value, including null, hides both; the
     * pictures are set up afterwards.
     */
    public void bind(Context context, CarDetailView vehicleDetail, String origin) {
        // 如果是已售
        if ("-1".equals(vehicleDetail.getStatus())) {
            tvYiShouVehicleDetail.setVisibility(View.VISIBLE);
            tvXiaJiaVehicleDetail.setVisibility(View.GONE);
            isSold = true;
            isOffShelf = false;
            // 如果是下架
        } else if ("-2".equals(vehicleDetail.getStatus())) {
            tvYiShouVehicleDetail.setVisibility(View.GONE);
            tvXiaJiaVehicleDetail.setVisibility(View.VISIBLE);
            isSold = false;
            isOffShelf = true;
        } else {
            tvYiShouVehicleDetail.setVisibility(View.GONE);
            tvXiaJiaVehicleDetail.setVisibility(View.GONE);
            isSold = false;
            isOffShelf = false;
        }
        // For example, city "Beijing" and car id 123 give "Beijing/编号:123".
        tvVehicleDetailCityName.setText(vehicleDetail.getCityname() + "/编号:" + vehicleDetail.getCarid());
        setupPics(context, vehicleDetail, origin);
    }

    /**
     * Does nothing when the car has no pictures, leaving the counter, pager and tags untouched, so
     * the page listener is registered only when at least one picture exists.
     */
    private void setupPics(final Context context, final CarDetailView vehicleDetail, String origin) {
        final List<Pic_list> pic_list = vehicleDetail.getPic_list();

        if (pic_list == null || pic_list.size() == 0) {
            return;
        }

        // The counter starts at the first picture, e.g. "1/8" for eight pictures.
        tvVehicleDetailsTop.setText(1 + "/" + pic_list.size());//设置车辆详情图片数量文字

        // The adapter receives the car's sale, contact and price fields for its pages; missing
        // person or dealer data become empty phone strings.
        picAdapter = new PicPagerAdapter(context, pic_list);
        picAdapter.setOrigin(origin);
        picAdapter.setStatus(vehicleDetail.getStatus());
        picAdapter.setPic48Title(vehicleDetail.getPic48_title());
        picAdapter.setIsPic48(vehicleDetail.getIs_pic48());
        picAdapter.setMortgage(vehicleDetail.getMortgage());
        picAdapter.setMortgagePrice(vehicleDetail.getMortgage_price());
        picAdapter.setMobile(vehicleDetail.getMobile());
        picAdapter.setMobileType(vehicleDetail.getMobile_type());
        picAdapter.setPersonTel(vehicleDetail.getPerson_data() == null ? "" : vehicleDetail.getPerson_data().getTel());
        picAdapter.setDealerTel(vehicleDetail.getDealer_data() == null ? "" : vehicleDetail.getDealer_data().getTel());
        picAdapter.setCarSource(vehicleDetail.getCar_source());
        picAdapter.setPrice(vehicleDetail.getPrice());
        picAdapter.setHalfStatus(vehicleDetail.getHalf_status());
        picAdapter.setCarId(vehicleDetail.getCarid());
        if (vehicleDetail != null && vehicleDetail.getCarname() != null && !TextUtils.isEmpty(vehicleDetail.getCarname())) {
            picAdapter.setCarName(vehicleDetail.getCarname());
        }

        vpVehicleDetailsTop.setAdapter(picAdapter);

        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // while swiping.
        vpVehicleDetailsTop.setOffscreenPageLimit(5);
        // Draws the tags for the first picture here, since onPageSelected is not invoked for the
        // initial page.
        addPicTags(context, true, true, parentView, pic_list, 0);

        vpVehicleDetailsTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The body is wrapped in enter and exit calls so the tracing engine records the
                // page selection.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Replaces the previous picture's tags with those of the selected one, using the
                // same parentView and tagViewCount.
                addPicTags(context, true, true, parentView, pic_list, position);
                tvVehicleDetailsTop.setText((position + 1) + "/" + pic_list.size());//设置车辆详情图片数量文字
                // Status labels apply only to the first picture; on any other position both are
                // hidden, and returning to position 0 restores them from isSold and isOffShelf.
                if (position == 0) {
                    if (isSold) {
                        tvYiShouVehicleDetail.setVisibility(View.VISIBLE);
                        tvXiaJiaVehicleDetail.setVisibility(View.GONE);
                    } else if (isOffShelf) {
                        tvYiShouVehicleDetail.setVisibility(View.GONE);
                        tvXiaJiaVehicleDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvYiShouVehicleDetail.setVisibility(View.GONE);
                        tvXiaJiaVehicleDetail.setVisibility(View.GONE);
                    }
                } else {
                    tvYiShouVehicleDetail.setVisibility(View.GONE);
                    tvXiaJiaVehicleDetail.setVisibility(View.GONE);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows the tags of the picture at position. With isShowRight the previous tags are removed;
     * with isShowLeft the counter is reset and the new tags are counted, so both flags true, as in
     * every call in this class, gives a full replacement. An empty list returns early and leaves
     * the old tags in place. position must be a valid index.
     */
    public void addPicTags(final Context context, boolean isShowLeft, boolean isShowRight,
                           ViewGroup topPicView, List<Pic_list> pic_list, int position) {
        if (pic_list == null || pic_list.size() == 0) {
            return;
        }

        // 移除上一页添加的标签
        if (isShowRight) {
            // Removes from the end, which relies on no other child having been added to topPicView
            // after the tags.
            for (int i = 0; i < tagViewCount; i++) {
                topPicView.removeViewAt(topPicView.getChildCount() - 1);
            }
        }
        if (isShowLeft) {
            tagViewCount = 0;
        }

        // A null picture entry or a null tag list ends the method after the old tags are already
        // removed and the count reset, so that page shows no tags.
        Pic_list picList = pic_list.get(position);
        ArrayList<Pic_tag_list> taglist = null;

        if (picList != null) {
            taglist = picList.getPic_tag_list();
        }
        if (taglist == null) {
            return;
        }

        for (int j = 0; j < taglist.size(); j++) {

            Pic_tag_list tagObj = taglist.get(j);
            String tagname = tagObj.getTagname();
            String tagid = tagObj.getTagid();
            String direction = tagObj.getX_direction();

            float x_pos = tagObj.getX_pos();
            float y_pos = tagObj.getY_pos();
            // Tags without a name, id or direction are skipped; the id is only checked, not
            // displayed.
            if (TextUtils.isEmpty(tagname) || TextUtils.isEmpty(direction) || TextUtils.isEmpty(tagid)) {
                continue;
            }

            addTagView(context, isShowLeft, isShowRight, topPicView, x_pos, y_pos, tagname, direction);
        }
    }

    /**
     * Places one tag from percentage coordinates: x_pos of the screen width and y_pos of the
     * R.dimen.hb height. "left" puts the text to the left of the pointer and "right" puts it to
     * the right. A tag that does not fit falls back to the other side, and "rightOnly" marks that
     * fallback so the recursion ends after at most two further calls.
     */
    private void addTagView(Context context, boolean isShowLeft, boolean isShowRight,
                            ViewGroup topPicView, float x_pos, float y_pos,
                            String tagname, String direction) {
        if ("left".equals(direction)) {//如果标签靠左显示
            View view = LayoutInflater.from(context).inflate(R.layout.h3, null);
            TextView tvTag = (TextView) view.findViewById(R.id.a5e);
            ImageView ivTagPointer = (ImageView) view.findViewById(R.id.a5f);

            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tvTag.setText(tagname);
            tvTag.setLayoutParams(tvLp);
            tvTag.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(context.getResources()
                    .getDimensionPixelSize(R.dimen.gq),
                    context.getResources().getDimensionPixelSize(R.dimen.gq));
            ivTagPointer.setLayoutParams(ivLp);
            ivTagPointer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Left edge of the text so that its right edge meets the pointer centre at x. For
            // example, x_pos 50 on a 1080 px screen with a 200 px text and a 20 px pointer gives
            // 540 - 200 - 10 = 330.
            int lastX = (int) ((x_pos / 100f) * Dimens.screenWidth - tvTag.getMeasuredWidth() -
                    (ivTagPointer.getMeasuredWidth() / 2));
            // A negative lastX means the text would start past the left edge, so the tag is
            // retried on the right as "rightOnly".
            if (lastX >= 0) {
                // The text is centred vertically on the pointer: half the pointer size plus the y
                // offset, minus half the text height.
                tvLp.setMargins(lastX,
                        (int) ((context.getResources()
                                .getDimensionPixelSize(R.dimen.gq) / 2 +
                                ((y_pos / 100f) * (context.getResources().getDimensionPixelSize(R.dimen.hb))) -
                                (tvTag.getMeasuredHeight() / 2))),
                        0, 0);
                // The pointer's top sits at y_pos percent of the hb dimension, e.g. y_pos 25 with
                // hb 800 px gives 200 px.
                ivLp.setMargins(0,
                        (int) ((y_pos / 100f) * (context.getResources().getDimensionPixelSize(R.dimen.hb))),
                        0, 0);
                ivTagPointer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.aa));
                // The inflated view is appended as the parent's last child, which is what the
                // removal in addPicTags counts on.
                topPicView.addView(view);

                // Only counted tags are removed on the next page change, so views added with
                // isShowLeft false would stay on screen.
                if (isShowLeft) {
                    //如果为ture，添加tag顺序计数
                    tagViewCount += 1;
                }
            } else {
                // 左侧放不下时改为靠右显示（靠右仍放不下则不显示）
                addTagView(context, isShowLeft, isShowRight, topPicView, x_pos, y_pos, tagname, "rightOnly");
            }

        } else if ("right".equals(direction) || "rightOnly".equals(direction)) {//如果标签靠右显示

            View view = LayoutInflater.from(context).inflate(R.layout.h4, null);
            TextView tvTag = (TextView) view.findViewById(R.id.a5e);
            ImageView ivTagPointer = (ImageView) view.findViewById(R.id.a5f);

            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(context.getResources()
                    .getDimensionPixelSize(R.dimen.gq),
                    context.getResources().getDimensionPixelSize(R.dimen.gq));
            ivTagPointer.setLayoutParams(ivLp);
            ivTagPointer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            tvTag.setText(tagname);

            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tvTag.setLayoutParams(tvLp);
            tvTag.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The tag fits if the pointer centre plus half the pointer plus the text width stays
            // under the screen width, e.g. 540 + 10 + 200 = 750 < 1080. If it does not fit,
            // "right" retries on the left, while "rightOnly" adds nothing.
            if ((x_pos / 100f) * Dimens.screenWidth + ivTagPointer.getMeasuredWidth() / 2 + tvTag.getMeasuredWidth() < Dimens.screenWidth) {
                // The pointer's left edge is half its width before x so its centre lands at x; the
                // text gets no left margin.
                ivLp.setMargins((int) ((x_pos / 100f) * Dimens.screenWidth - (ivTagPointer.getMeasuredWidth() / 2)),
                        (int) (((y_pos / 100f) * (context.getResources().getDimensionPixelSize(R.dimen.hb)))), 0, 0);
                tvLp.setMargins(0,
                        (int) ((context.getResources()
                                .getDimensionPixelSize(R.dimen.gq) / 2) +
                                ((y_pos / 100f) * (context.getResources().getDimensionPixelSize(R.dimen.hb)))
                                - (tvTag.getMeasuredHeight() / 2)),
                        0, 0);
                ivTagPointer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.aa));
                topPicView.addView(view);
                if (isShowLeft) {
                    //如果为ture，添加tag顺序计数
                    tagViewCount += 1;
                }
            } else if ("right".equals(direction)) {
                // 右侧放不下时改为靠左显示
                addTagView(context, isShowLeft, isShowRight, topPicView, x_pos, y_pos, tagname, "left");
            }
        }
    }

    /**
     * Works only after setupPics has set an adapter; moving to a different page fires
     * onPageSelected, which updates the counter, labels and tags.
     */
    public void setCurrentPic(int position) {
        vpVehicleDetailsTop.setCurrentItem(position);
    }

}
