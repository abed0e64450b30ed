/*
 * Three independent checks on view holders. The first inflates the left-right feed layout and
 * binds a type-6 VehicleUserShowEntity with no tags; it expects exactly one tag child, whose
 * GradientDrawable background has a set color. The second checks that CommonDetailViewHolder and
 * an anonymous VideoContentHeaderView keep the passed view as itemView. The third calls
 * CommonDetailViewHolder.onClick with a view that carries the xh id and a CardEntity tag. It
 * expects a started intent whose title extra is the show's cards title and whose url extra is the
 * card's redirect_url.
 */
package com.selvovel.dbm.ui.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.search.CardEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The left-right feed row's default tag, and the detail holders built on their item view.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedHoldersTest {

    @Test
    public void typeSixWithoutTagsShowsTheOrangeDefaultTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A parent is passed for layout params, but the row is not attached, so the holder gets a
        // row with the layout's real children.
        View row = LayoutInflater.from(activity).inflate(R.layout.b_home_feed_left_right, new FrameLayout(activity), false);
        BHomeFeedLeftRightHolder holder = new BHomeFeedLeftRightHolder(row, activity);
        VehicleUserShowEntity data = new VehicleUserShowEntity();
        // Only the type is set and no tags are given, which is the case that produces the default
        // tag.
        data.setType("6");

        holder.bindData(data, 0);

        LinearLayout tags = (LinearLayout) row.findViewById(R.id.a6u);
        assertEquals(1, tags.getChildCount());
        GradientDrawable background = (GradientDrawable) tags.getChildAt(0).getBackground();
        // getColor returns a ColorStateList, so its default color is what gets compared.
        assertEquals(Color.parseColor("#fa6230"), background.getColor().getDefaultColor());
    }

    @Test
    public void detailHoldersHoldTheirItemView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View detail = new View(activity);
        View header = new View(activity);

        // Null show data and a null id are enough here, because only construction is exercised.
        assertSame(detail, new CommonDetailViewHolder(detail, null, null).itemView);
        // The empty braces create an anonymous subclass, which is the form this test uses to
        // instantiate the type.
        assertSame(header, new VideoContentHeaderView(header) {
        }.itemView);
    }

    @Test
    public void aParameterRowOpensItsPageUnderTheShowsCardsTitle() {
        // the tap is counted by the event tracker, which reads the network type
        com.selvovel.ownerrent.AppTestSupport.wifi();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OwnerShowInfoEntity show = new OwnerShowInfoEntity();
        show.setCards_title("参数配置");
        CardEntity card = new CardEntity();
        card.redirect_url = "https://m.dbm.example/param/5";
        View row = new View(activity);
        // onClick reads the row's id and its CardEntity tag, and the url extra checked below must
        // equal this tag's redirect_url.
        row.setId(R.id.xh);
        row.setTag(card);

        // The holder's own item view is a blank view; the page it starts depends only on the
        // clicked row and the show's cards title.
        new CommonDetailViewHolder(new View(activity), show, "88").onClick(row);

        // Reads the intent that onClick passed to startActivity, without launching the page.
        android.content.Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("参数配置", page.getStringExtra("title"));
        assertEquals(card.redirect_url, page.getStringExtra("url"));
    }
}
