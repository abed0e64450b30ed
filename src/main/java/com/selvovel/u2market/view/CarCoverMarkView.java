/*
 * Draws one colored round marker for a fault on a car cover picture and places it using margins.
 * bind picks a coordinate table by type and looks up the fault position in it to get a point in
 * design space. It then takes the fill color from the level and any color overrides, and sets an
 * oval drawable plus RelativeLayout margins scaled from the design size to the view size. A
 * position missing from the chosen table, or a type other than 1 or 2, makes bind return before
 * anything is drawn or placed.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvovel.u2market.bean.CarCoverBean;
import com.selvovel.u2market.bean.Maintenance_report_color;

import java.util.List;

public class CarCoverMarkView extends ImageView {
    private Context context;
    private int viewHeight;
    private int viewWidth;
    private int position;
    private int designHeight;
    private int designWidth;
    private int type;
    private List<Maintenance_report_color> colorLevels;

    /**
     * Hex color string passed to Color.parseColor in bind; it is set only when the level is 1, 2
     * or 3.
     */
    String currentColor = "";
    /**
     * Default fill colors per level, as #rrggbb strings; bind overwrites them from colorLevels,
     * and the new values stay on this instance for later binds.
     */
    private String levelOneColor = "#8dca76";
    private String levelTwoColor = "#ffc35f";
    private String levelThreeColor = "#ff6b6b";

    /**
     * Only the Context constructor is declared, so XML inflation, which needs a (Context,
     * AttributeSet) constructor, can't build this view; it has to be created in code and then set
     * up with bind.
     */
    public CarCoverMarkView(Context context) {
        super(context);

    }

    /**
     * designHeight and designWidth must be non-zero because they are integer divisors below, and
     * the view must sit in a RelativeLayout for the margins to place it. width and height are the
     * target size that design coordinates are scaled to.
     */
    public void bind(Context context, int faultPosition, int level, int width, int height, int designHeight, int designWidth, int type
            , List<Maintenance_report_color> colorLevels
    ) {
        this.context = context;
        this.viewWidth = width;
        this.viewHeight = height;
        this.position = faultPosition;
        this.designHeight = designHeight;
        this.designWidth = designWidth;
        this.type = type;
        this.colorLevels = colorLevels;
        // Stays null for any type other than 1 or 2, which ends bind at the check below.
        CarCoverBean bean = null;

        // type 1 and 2 select one of the two coordinate tables
        if (type == 1) {
            bean = buildFirstBean(position, level);
        } else if (type == 2) {
            bean = buildSecondBean(position, level);
        }

        // A position not listed in the table leaves the returned bean's position unset, so 0 here
        // means there are no coordinates and this call draws and moves nothing.
        if (bean == null || bean.getPosition() == 0) {
            return;
        }

        // Overrides are matched by level number, and a later entry for the same level replaces an
        // earlier one. Entries with an empty color are skipped so the default is kept, and levels
        // other than 1 to 3 are ignored.
        if (colorLevels != null && colorLevels.size() > 0) {
            for (Maintenance_report_color color : colorLevels) {
                if (color.getLevel() == 1 && !TextUtils.isEmpty(color.getColor())) {
                    levelOneColor = color.getColor();
                }
                if (color.getLevel() == 2 && !TextUtils.isEmpty(color.getColor())) {
                    levelTwoColor = color.getColor();
                }
                if (color.getLevel() == 3 && !TextUtils.isEmpty(color.getColor())) {
                    levelThreeColor = color.getColor();
                }
            }
        }

        if (level == 1) {
            currentColor = levelOneColor;

        } else if (level == 2) {
            currentColor = levelTwoColor;

        } else if (level == 3) {
            currentColor = levelThreeColor;

        }

        // Filled oval with no level clipping. Its 16 dp intrinsic size is set here, while the
        // layout params below fix the view itself at 10 dp square.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(currentColor));
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setUseLevel(false);
        drawable.setSize(dpToPx(context,16), dpToPx(context,16));

        setImageDrawable(drawable);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                dpToPx(context,10), dpToPx(context,10));
        // The cast applies to (top + 3.0) only, so the offset point is truncated to int first and
        // the scaling is integer math that floors. Example: top 138 gives 141; with viewHeight 600
        // and designHeight 200 that is 141 * 600 / 200 = 423 px.
        layoutParams.topMargin = (int) (bean.getTop() + 3.0) * viewHeight / designHeight;
        // Horizontal scaling uses the view width minus 40 dp. Example: left 118 gives 121; at
        // density 2, 40 dp is 80 px, so with viewWidth 720 and designWidth 320 the margin is 121 *
        // 640 / 320 = 242 px. A fractional left such as 62.8 becomes 65 after the cast.
        layoutParams.leftMargin = (int) (bean.getLeft() + 3.0) * (viewWidth - dpToPx(context, 40)) / designWidth;
        setLayoutParams(layoutParams);
    }

    /**
     * Coordinate table for type 1: maps a position to design-space left, right, top and bottom and
     * copies the level in. Listed positions are 1–10, 13–22 and 25–34; any other value returns a
     * new bean with nothing set. bind reads only left and top.
     */
    private CarCoverBean buildFirstBean(int faultPosition, int faultLevel) {
        CarCoverBean itemData = new CarCoverBean();

        if (faultPosition == 1) {
            itemData.setPosition(1);
            itemData.setLeft(118);
            itemData.setRight(201);
            itemData.setTop(138);
            itemData.setBottom(32);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 2) {
            itemData.setPosition(2);
            itemData.setLeft(54);
            itemData.setRight(265);
            itemData.setTop(91);
            itemData.setBottom(79);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 3) {
            itemData.setPosition(3);
            itemData.setLeft(292);
            itemData.setRight(27);
            itemData.setTop(62);
            itemData.setBottom(108);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 4) {
            itemData.setPosition(4);
            itemData.setLeft(257);
            itemData.setRight(62);
            itemData.setTop(48);
            itemData.setBottom(122);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 5) {
            itemData.setPosition(5);
            itemData.setLeft(196);
            itemData.setRight(123);
            itemData.setTop(55);
            itemData.setBottom(115);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 6) {
            itemData.setPosition(6);
            itemData.setLeft(110);
            itemData.setRight(209);
            itemData.setTop(24);
            itemData.setBottom(146);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 7) {
            itemData.setPosition(7);
            itemData.setLeft(246);
            itemData.setRight(73);
            itemData.setTop(71);
            itemData.setBottom(99);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 8) {
            itemData.setPosition(8);
            itemData.setLeft(153);
            itemData.setRight(166);
            itemData.setTop(47);
            itemData.setBottom(123);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 9) {
            itemData.setPosition(9);
            itemData.setLeft(278);
            itemData.setRight(41);
            itemData.setTop(83);
            itemData.setBottom(87);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 10) {
            itemData.setPosition(10);
            itemData.setLeft(193);
            itemData.setRight(128);
            itemData.setTop(37);
            itemData.setBottom(135);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 13) {
            itemData.setPosition(13);
            itemData.setLeft(126);
            itemData.setRight(195);
            itemData.setTop(98);
            itemData.setBottom(74);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 14) {
            itemData.setPosition(14);
            itemData.setLeft(62.8);
            itemData.setRight(257.8);
            itemData.setTop(64);
            itemData.setBottom(108);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 15) {
            itemData.setPosition(15);
            itemData.setLeft(302);
            itemData.setRight(19);
            itemData.setTop(78);
            itemData.setBottom(94);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 16) {
            itemData.setPosition(16);
            itemData.setLeft(229.8);
            itemData.setRight(90.8);
            itemData.setTop(42);
            itemData.setBottom(130);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 17) {
            itemData.setPosition(17);
            itemData.setLeft(103.2);
            itemData.setRight(218.2);
            itemData.setTop(87);
            itemData.setBottom(85);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 18) {
            itemData.setPosition(18);
            itemData.setLeft(171.8);
            itemData.setRight(148.8);
            itemData.setTop(16);
            itemData.setBottom(156);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 19) {
            itemData.setPosition(19);
            itemData.setLeft(206);
            itemData.setRight(113);
            itemData.setTop(101);
            itemData.setBottom(69);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 20) {
            itemData.setPosition(20);
            itemData.setLeft(274);
            itemData.setRight(45);
            itemData.setTop(56);
            itemData.setBottom(116);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 21) {
            itemData.setPosition(21);
            itemData.setLeft(184);
            itemData.setRight(137);
            // A top of 0 still places the mark 3 design units down, because bind adds 3 before
            // scaling.
            itemData.setTop(0);
            itemData.setBottom(170);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 22) {
            itemData.setPosition(22);
            itemData.setLeft(259.2);
            itemData.setRight(60.2);
            itemData.setTop(13);
            itemData.setBottom(159);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 25) {
            itemData.setPosition(25);
            itemData.setLeft(312.2);
            itemData.setRight(7.2);
            itemData.setTop(43);
            itemData.setBottom(129);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 26) {
            itemData.setPosition(26);
            itemData.setLeft(256);
            itemData.setRight(63);
            itemData.setTop(30);
            itemData.setBottom(142);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 27) {
            itemData.setPosition(27);
            itemData.setLeft(222.5);
            itemData.setRight(97.5);
            itemData.setTop(118);
            itemData.setBottom(54);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 28) {
            itemData.setPosition(28);
            itemData.setLeft(168);
            itemData.setRight(151);
            itemData.setTop(68);
            itemData.setBottom(104);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 29) {
            itemData.setPosition(29);
            itemData.setLeft(162);
            itemData.setRight(157);
            itemData.setTop(93);
            itemData.setBottom(79);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 30) {
            itemData.setPosition(30);
            itemData.setLeft(72);
            itemData.setRight(247);
            itemData.setTop(50);
            itemData.setBottom(122);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 31) {
            itemData.setPosition(31);
            itemData.setLeft(295);
            itemData.setRight(26);
            itemData.setTop(41);
            itemData.setBottom(131);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 32) {
            itemData.setPosition(32);
            itemData.setLeft(38);
            itemData.setRight(281);
            itemData.setTop(104);
            itemData.setBottom(68);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 33) {
            itemData.setPosition(33);
            itemData.setLeft(21);
            itemData.setRight(298);
            itemData.setTop(147);
            itemData.setBottom(25);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 34) {
            itemData.setPosition(34);
            itemData.setLeft(274.8);
            itemData.setRight(43.8);
            itemData.setTop(37);
            itemData.setBottom(135);
            itemData.setLevel(faultLevel);
        }
        // Returned even when no branch matched, so callers must check getPosition rather than
        // null.
        return itemData;
    }

    /**
     * Coordinate table for type 2, covering positions 1 through 15 with no gaps. It has the same
     * fields as the type 1 table and returns the same unset bean for other positions.
     */
    private CarCoverBean buildSecondBean(int faultPosition, int faultLevel) {
        CarCoverBean itemData = new CarCoverBean();

        // Positions 1 to 5 share top 99 and differ only in left, so they line up in one horizontal
        // row.
        if (faultPosition == 1) {
            itemData.setPosition(1);
            itemData.setLeft(9);
            itemData.setRight(310);
            itemData.setTop(99);
            itemData.setBottom(96);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 2) {
            itemData.setPosition(2);
            itemData.setLeft(85);
            itemData.setRight(234);
            itemData.setTop(99);
            itemData.setBottom(96);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 3) {
            itemData.setPosition(3);
            itemData.setLeft(184);
            itemData.setRight(135);
            itemData.setTop(99);
            itemData.setBottom(96);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 4) {
            itemData.setPosition(4);
            itemData.setLeft(255);
            itemData.setRight(64);
            itemData.setTop(99);
            itemData.setBottom(96);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 5) {
            itemData.setPosition(5);
            itemData.setLeft(308);
            itemData.setRight(11);
            itemData.setTop(99);
            itemData.setBottom(96);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 6) {
            // Positions 6 to 10 sit low in the design area (top 168 to 194) and 11 to 15 sit high
            // (top 1 to 29).
            itemData.setPosition(6);
            itemData.setLeft(111);
            itemData.setRight(208);
            itemData.setTop(175);
            itemData.setBottom(20);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 7) {
            itemData.setPosition(7);
            itemData.setLeft(148);
            itemData.setRight(171);
            itemData.setTop(180);
            itemData.setBottom(15);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 8) {
            itemData.setPosition(8);
            itemData.setLeft(169);
            itemData.setRight(155);
            itemData.setTop(194);
            itemData.setBottom(1);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 9) {
            itemData.setPosition(9);
            itemData.setLeft(189);
            itemData.setRight(130);
            itemData.setTop(180);
            itemData.setBottom(15);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 10) {
            itemData.setPosition(10);
            itemData.setLeft(234);
            itemData.setRight(87);
            itemData.setTop(168);
            itemData.setBottom(20);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 11) {
            itemData.setPosition(11);
            itemData.setLeft(113);
            itemData.setRight(210);
            itemData.setTop(22);
            itemData.setBottom(175);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 12) {
            itemData.setPosition(12);
            itemData.setLeft(149.2);
            itemData.setRight(172.2);
            itemData.setTop(18);
            itemData.setBottom(179);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 13) {
            itemData.setPosition(13);
            itemData.setLeft(169);
            itemData.setRight(152);
            itemData.setTop(1);
            itemData.setBottom(196);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 14) {
            itemData.setPosition(14);
            itemData.setLeft(190);
            itemData.setRight(131);
            itemData.setTop(18);
            itemData.setBottom(179);
            itemData.setLevel(faultLevel);
        } else if (faultPosition == 15) {
            itemData.setPosition(15);
            itemData.setLeft(231.2);
            itemData.setRight(90.2);
            itemData.setTop(29);
            itemData.setBottom(168);
            itemData.setLevel(faultLevel);
        }
        return itemData;
    }

    /**
     * Converts dp to pixels with the display density, adding 0.5 before the int cast so positive
     * values round to the nearest pixel. Example: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px
     * and 16 dp gives 44.5, which becomes 44 px.
     */
    public int dpToPx(Context context, double dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }


}
