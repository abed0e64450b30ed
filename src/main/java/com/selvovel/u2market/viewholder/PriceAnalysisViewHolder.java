/*
 * Binds one price-analysis list item. bindData copies verify-record details, the B2C min/max
 * range, axis labels and the asking price from a PriceAnalysisItem into views that bindViews
 * looked up once, and classifies the asking price against the range. It then runs loadYValues,
 * computeLayoutSizes, layoutPriceLabels and drawTransactionMarkers in that order. The order
 * matters: yValues feed toYPixel, and the measure specs and widths from computeLayoutSizes feed
 * both layoutPriceLabels and toXPixel. firstDateMillis, set while the time labels are filled,
 * anchors every marker's x position. All per-item state lives in fields shared by these methods,
 * and the whole bind is skipped when the same car id is bound again.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.price_analysis.PriceAnalysisItem;
import com.selvovel.u2market.state.CarImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * RecyclerView reuses one instance across items, so fields such as lastCarId, priceState, the
 * layout params and the marker lists carry over between bindData calls and must be reset or
 * overwritten for each new car.
 */
public class PriceAnalysisViewHolder extends RecyclerView.ViewHolder {

    private int priceState = -1;//(-1: unknown, 0: within min/max, 1: below min, 2: above max)
    public int selectedPosition = -1;
    private int markerIndex = -1;

    private boolean hasDrawn = false;
    /**
     * Width in dp of the time-axis area, set by computeLayoutSizes; toXPixel spreads sale dates
     * across it, and each of the three time labels gets a third of it.
     */
    private int labelWidth = 0;
    /**
     * Epoch millis of x_data[0]; toXPixel measures every sale time from here. It stays 0 until
     * that entry is parsed, which bindData does only when y_data[0] is non-empty.
     */
    private long firstDateMillis = 0;
    private long lastDateMillis = 0;
    private float priceScale = 7.4f;
    /**
     * Chart width in pixels, cut into three segments in the ratio 1 : 4.7 : 1; the middle segment
     * spans the B2C min to max range.
     */
    private int chartWidth = 0;
    private int segmentWidth1 = 0;
    private int segmentWidth2 = 0;

    /**
     * Both specs are filled by computeLayoutSizes and reused by layoutPriceLabels, so that method
     * must run first.
     */
    private int widthMeasureSpec = 0;
    private int heightMeasureSpec = 0;

    private boolean hasMasterInfo = true;

    /**
     * False when bindData receives the same car id as last time; in that case every view keeps its
     * previous contents and no layout or marker work repeats.
     */
    private boolean priceChanged = true;
    private String lastCarId = null;
    private String carId = null;

    /**
     * Holds getIsToMoveIn from the last bind; no shown code reads it back.
     */
    private int movieInValue = -1;
    /**
     * Six y-axis price values from y_data with units stripped; index 0 is the bottom of the chart
     * and index 5 the top, which is the interpolation range used by toYPixel.
     */
    private float[] yValues = new float[6];

    private LinearLayout priceAnalyseLayout = null;
    private RelativeLayout priceLineLayout = null;
    private RelativeLayout carDescribeLayout = null;
    private RelativeLayout type1Layout = null;
    private RelativeLayout type2Layout = null;

    private TextView headerText1 = null;
    private TextView headerText2 = null;
    private TextView carPriceText = null;
    private View checkSection = null;
    private RelativeLayout timeAxisLayout = null;
    private RelativeLayout recentRecordTitleLayout = null;
    private RelativeLayout checkInfoLayout = null;
    private TextView carDescribeText = null;
    private TextView priceText = null;
    private TextView otherInfoText = null;

    private ImageView masterPicImage = null;
    private TextView masterNameText = null;
    private TextView masterRoleText = null;
    private TextView carStatusText = null;
    private TextView checkDateText = null;

    private TextView priceLevel1Text = null;
    private TextView priceLevel2Text = null;
    private TextView priceLevel3Text = null;
    private TextView priceLevel4Text = null;
    private TextView priceLevel5Text = null;
    private TextView priceLevel6Text = null;
    private TextView time1Text = null;
    private TextView time2Text = null;
    private TextView time3Text = null;

    private TextView lowestPriceText = null;
    private TextView biggestPriceText = null;
    private TextView sameCityLowestText = null;
    private TextView sameCityBiggestText = null;
    private TextView reportRationalText = null;

    private View section1View = null;
    private View section2View = null;
    private View section3View = null;

    private View section1Line = null;
    private View section2Line = null;
    private View section3Line = null;

    private View headerLine = null;

    /**
     * Parallel lists: entry i of markerViews is the icon for sandian_carlist record i, and entry i
     * of markerPoints is its top-left position in pixels.
     */
    private ArrayList<ImageView> markerViews = new ArrayList<>();
    private ArrayList<MarkerPoint> markerPoints = new ArrayList<>();

    private Context context;
    /**
     * Both this and context stay null until bindData sets them, and every layout helper
     * dereferences them.
     */
    private PriceAnalysisItem priceAnalysis;

    private View rootView = null;




    public PriceAnalysisViewHolder(View itemView) {
        super(itemView);
        // The views are looked up here once per holder; data is applied only later, through
        // bindData.
        this.context = null;
        this.priceAnalysis = null;

        bindViews(itemView);

    }

    /**
     * Compute the chart widths, using a measure spec then reading
     * measured width values from the label views.
     */
    private void computeLayoutSizes() {
        // With UNSPECIFIED, measure() yields each view's natural text width whatever the
        // parent. The texts must already be set, and bindData sets them before calling this.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED );
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED );
        priceLevel1Text.measure( widthMeasureSpec, heightMeasureSpec );
        carPriceText.measure( widthMeasureSpec, heightMeasureSpec );

        // Takes the screen width, subtracts a fixed 73dp margin and the measured widths of the top
        // price label and the car price label, then converts the result to dp. It can go negative
        // if those labels are very wide.
        labelWidth = ScreenUtils.pxToDp( context, ScreenUtils.getScreenWidth( context ) - ScreenUtils.dpToPx( context, 73.0f ) - priceLevel1Text.getMeasuredWidth() - carPriceText.getMeasuredWidth() );
        chartWidth = ScreenUtils.getScreenWidth( context ) - ScreenUtils.dpToPx( context, 40.0f );
        // Example: on a 1080px screen where dpToPx(40) returns 120, chartWidth is 960.
        // segmentWidth1 is (int)(960/6.7)=143, segmentWidth2 is (int)(4512/6.7)=673, and
        // layoutPriceLabels gives the third segment the remainder, 144.
        segmentWidth1 = (int) ( chartWidth / 6.7f );
        segmentWidth2 = (int) ( chartWidth * 4.7f / 6.7f );
    }

    /**
     * Find and store references to all UI views from the layout.
     */
    private void bindViews(final View itemView) {
        // Each cast below requires the item layout to contain that id with a matching widget type.
        rootView = itemView;
        masterPicImage = (ImageView) itemView.findViewById( R.id.imgMasterPic );
        masterNameText = (TextView) itemView.findViewById( R.id.tvMasterName );
        masterRoleText = (TextView) itemView.findViewById( R.id.tvMasterRole );
        carStatusText = (TextView) itemView.findViewById( R.id.tvCarStatus );
        checkDateText = (TextView) itemView.findViewById( R.id.tvCheckDatetime );
        priceAnalyseLayout = (LinearLayout) itemView.findViewById( R.id.llcarpriceanalyse );
        priceLevel1Text = (TextView) itemView.findViewById( R.id.pricelevel1 );
        priceLevel2Text = (TextView) itemView.findViewById( R.id.pricelevel2 );
        priceLevel3Text = (TextView) itemView.findViewById( R.id.pricelevel3 );
        priceLevel4Text = (TextView) itemView.findViewById( R.id.pricelevel4 );
        priceLevel5Text = (TextView) itemView.findViewById( R.id.pricelevel5 );
        priceLevel6Text = (TextView) itemView.findViewById( R.id.pricelevel6 );
        time1Text = (TextView) itemView.findViewById( R.id.time01 );
        time2Text = (TextView) itemView.findViewById( R.id.time02 );
        time3Text = (TextView) itemView.findViewById( R.id.time03 );

        headerLine = itemView.findViewById( R.id.hhline );

        recentRecordTitleLayout = (RelativeLayout) itemView.findViewById( R.id.recentdonerecordtitle );

        type1Layout = (RelativeLayout) itemView.findViewById( R.id.type1rl );
        type2Layout = (RelativeLayout) itemView.findViewById( R.id.type2rl );
        priceLineLayout = (RelativeLayout) itemView.findViewById( R.id.pricelinerl );
        carDescribeLayout = (RelativeLayout) itemView.findViewById( R.id.cardescriberl );
        lowestPriceText = (TextView) itemView.findViewById( R.id.lowestprice );
        biggestPriceText = (TextView) itemView.findViewById( R.id.biggestprice );
        sameCityLowestText = (TextView) itemView.findViewById( R.id.samecitylowest );
        sameCityBiggestText = (TextView) itemView.findViewById( R.id.samecitybiggest );
        reportRationalText = (TextView) itemView.findViewById( R.id.reportpriceisrational );
        section1View = itemView.findViewById( R.id.section01 );
        section2View = itemView.findViewById( R.id.section02 );
        section3View = itemView.findViewById( R.id.section03 );

        section1Line = itemView.findViewById( R.id.section1line );
        section2Line = itemView.findViewById( R.id.section2line );
        section3Line = itemView.findViewById( R.id.section3line );

        carPriceText = (TextView) itemView.findViewById( R.id.carprice );
        carDescribeText = (TextView) itemView.findViewById( R.id.cardescribe );
        priceText = (TextView) itemView.findViewById( R.id.price );
        otherInfoText = (TextView) itemView.findViewById( R.id.otherinfo );

        timeAxisLayout = (RelativeLayout) itemView.findViewById( R.id.timeaxisrl );
        checkInfoLayout = (RelativeLayout) itemView.findViewById( R.id.checkinforl );
        checkSection = itemView.findViewById( R.id.czsection );
    }

    /**
     * Position the price label TextViews and section lines along the slider track by setting
     * their layout parameters based on segment widths computed earlier.
     */
    private void layoutPriceLabels() {
        RelativeLayout.LayoutParams params_section1Line_Liner;
        RelativeLayout.LayoutParams params_section2_Line_Liner;
        RelativeLayout.LayoutParams params_section3_Line_Liner;
        RelativeLayout.LayoutParams params;
        RelativeLayout.LayoutParams params_lower;
        RelativeLayout.LayoutParams params_report_price_is_rational;
        RelativeLayout.LayoutParams params_same_city_lower;
        RelativeLayout.LayoutParams params_same_city_biggest;

        params_section1Line_Liner = (RelativeLayout.LayoutParams)section1View.getLayoutParams();
        // Setting width on the params of section1View to section3View turns the three section
        // views into the segments of the price bar.
        params_section1Line_Liner.width = segmentWidth1;
        section1View.setLayoutParams( params_section1Line_Liner );

        params_section2_Line_Liner = (RelativeLayout.LayoutParams)section2View.getLayoutParams();
        params_section2_Line_Liner.width = segmentWidth2;
        section2View.setLayoutParams( params_section2_Line_Liner );

        params_section3_Line_Liner = (RelativeLayout.LayoutParams)section3View.getLayoutParams();
        // The third width is derived as a remainder rather than from chartWidth/6.7, so the three
        // segments always add up exactly to chartWidth despite integer truncation.
        params_section3_Line_Liner.width = chartWidth - segmentWidth1 - segmentWidth2;
        section3View.setLayoutParams( params_section3_Line_Liner );

        // Measurement has to come after bindData sets the texts, because the measured widths are
        // used to centre each label on its boundary.
        lowestPriceText.measure( widthMeasureSpec, heightMeasureSpec );
        biggestPriceText.measure( widthMeasureSpec, heightMeasureSpec );


        params = (RelativeLayout.LayoutParams)lowestPriceText.getLayoutParams();
        // Left margin = boundary x minus half the label width, which centres the min price label
        // over the end of the first segment.
        params.setMargins( segmentWidth1 - lowestPriceText.getMeasuredWidth()/2, ScreenUtils.dpToPx( context, 10.0f ), 0, 0 );
        lowestPriceText.setLayoutParams( params );

        params_same_city_lower = (RelativeLayout.LayoutParams)sameCityLowestText.getLayoutParams();
        // Reuses lowestPriceText's width on purpose, so the same-city label gets exactly the same
        // left edge as the min price label above it.
        params_same_city_lower.setMargins( segmentWidth1 - lowestPriceText.getMeasuredWidth()/2, 0, 0, 0 );
        sameCityLowestText.setLayoutParams( params_same_city_lower );

        params_lower = (RelativeLayout.LayoutParams)biggestPriceText.getLayoutParams();
        // The max price label is centred on the boundary at segmentWidth1 + segmentWidth2, which
        // is the end of the middle segment.
        params_lower.setMargins( segmentWidth1 + segmentWidth2 - biggestPriceText.getMeasuredWidth()/2, ScreenUtils.dpToPx( context, 10.0f ), 0, 0 );
        biggestPriceText.setLayoutParams( params_lower );

        params_same_city_biggest = (RelativeLayout.LayoutParams)sameCityBiggestText.getLayoutParams();
        params_same_city_biggest.setMargins( segmentWidth1 + segmentWidth2 - biggestPriceText.getMeasuredWidth()/2, 0, 0, 0 );
        sameCityBiggestText.setLayoutParams( params_same_city_biggest );

        params_report_price_is_rational = (RelativeLayout.LayoutParams)reportRationalText.getLayoutParams();
        // priceState, set earlier by bindData, decides where the verdict text sits: inside the
        // range, at the left edge when below min, right-aligned when above max, or hidden when
        // unknown.
        if ( priceState == 0 ) {
            if ( !TextUtils.isEmpty( priceAnalysis.getCurrentPrice() ) ) {
                reportRationalText.setText( priceAnalysis.getCurrentPrice()+"万"+" "+"报价合理");
            }
            reportRationalText.measure( widthMeasureSpec, heightMeasureSpec );
            // Centres the verdict text on the asking price's proportional spot in the middle
            // segment; the ×100 factors cancel out. Example: min 10, max 20, current 15 gives a
            // fraction of 0.5, so the margin is segmentWidth1 - width/2 + segmentWidth2*0.5.
            params_report_price_is_rational.setMargins(
                    (int) ( segmentWidth1 - reportRationalText.getMeasuredWidth()/2 + segmentWidth2 * (Float.parseFloat( priceAnalysis.getCurrentPrice() )*100.0f - Float.parseFloat( priceAnalysis.getPriceB2cMin() )*100.0f) / (Float.parseFloat( priceAnalysis.getPriceB2cMax() )*100.0f - Float.parseFloat( priceAnalysis.getPriceB2cMin() )*100.0f) ), 0, 0, 0
            );
        } else if ( 1 == priceState ) {
            // Below-range prices pin the verdict text to the left edge, dropped 10dp, so no
            // measuring is needed.
            params_report_price_is_rational.setMargins( 0, ScreenUtils.dpToPx( context, 10.0f ), 0, 0 );
            if ( !TextUtils.isEmpty( priceAnalysis.getCurrentPrice() ) ) {
                reportRationalText.setText( priceAnalysis.getCurrentPrice()+"万"+" "+"报价偏低");
            }
        } else if ( 2 == priceState ){
            if ( !TextUtils.isEmpty( priceAnalysis.getCurrentPrice() ) ) {
                reportRationalText.setText( priceAnalysis.getCurrentPrice()+"万"+" "+"报价偏高");
            }
            reportRationalText.measure( widthMeasureSpec, heightMeasureSpec );
            // Above-range prices right-align the verdict text by subtracting its measured width
            // from the chart width.
            params_report_price_is_rational.setMargins( chartWidth - reportRationalText.getMeasuredWidth(), ScreenUtils.dpToPx( context, 10.0f ), 0, 0 );
        } else {
            // With priceState -1 the range could not be evaluated, so the whole verdict block is
            // hidden and the text keeps its old params.
            type2Layout.setVisibility( View.GONE );
        }
        reportRationalText.setLayoutParams( params_report_price_is_rational );

        params_section1Line_Liner = (RelativeLayout.LayoutParams) section1Line.getLayoutParams();
        // The min boundary marker line is shifted 20dp left of the first segment boundary.
        params_section1Line_Liner.setMargins( segmentWidth1 - ScreenUtils.dpToPx( context, 20.0f ), 0, 0, 0 );
        section1Line.setLayoutParams( params_section1Line_Liner );

        params_section2_Line_Liner = (RelativeLayout.LayoutParams)section2Line.getLayoutParams();
        // section2Line follows the asking price: on its interpolated spot within the range, or
        // about the middle of the first or the third segment when outside it. For priceState -1
        // its previous margins are left unchanged.
        if ( priceState == 0 ) {
            params_section2_Line_Liner.setMargins(
                    (int) ( segmentWidth1 - ScreenUtils.dpToPx( context, 40.0f ) + segmentWidth2 * (Float.parseFloat( priceAnalysis.getCurrentPrice() ) * 100.0f - Float.parseFloat( priceAnalysis.getPriceB2cMin() ) * 100.0f ) / (Float.parseFloat( priceAnalysis.getPriceB2cMax() ) * 100.0f - Float.parseFloat( priceAnalysis.getPriceB2cMin() ) * 100.0f ) ), 0, 0, 0
            );
        } else if ( 1 == priceState ) {
            // Below min: half of segmentWidth1, minus 40dp, so the line is placed relative to the
            // centre of the first segment.
            params_section2_Line_Liner.setMargins( segmentWidth1/2 - ScreenUtils.dpToPx( context, 40.0f ), 0, 0, 0 );
        } else if ( 2 == priceState ) {
            // Above max: the start of the third segment plus half of segmentWidth1; this stands in
            // for half of the third segment, since the two widths are nearly equal.
            params_section2_Line_Liner.setMargins( segmentWidth1 + segmentWidth2 + segmentWidth1/2 - ScreenUtils.dpToPx( context, 40.0f ), 0, 0, 0 );
        }
        section2Line.setLayoutParams( params_section2_Line_Liner );

        params_section3_Line_Liner = (RelativeLayout.LayoutParams)section3Line.getLayoutParams();
        // Mirrors section1Line: 20dp left of the max boundary at segmentWidth1 + segmentWidth2.
        params_section3_Line_Liner.setMargins( segmentWidth1 + segmentWidth2 - ScreenUtils.dpToPx( context, 20.0f ), 0, 0, 0 );
        section3Line.setLayoutParams( params_section3_Line_Liner );


        params = (RelativeLayout.LayoutParams)time1Text.getLayoutParams();
        // labelWidth is in dp and is divided with integer division before conversion. Example:
        // labelWidth 197 gives 65dp for each of the three time labels.
        params.width = ScreenUtils.dpToPx( context, labelWidth / 3 );
        time1Text.setLayoutParams( params );

        params = (RelativeLayout.LayoutParams)time2Text.getLayoutParams();
        params.width = ScreenUtils.dpToPx( context, labelWidth / 3 );
        time2Text.setLayoutParams( params );

        params = (RelativeLayout.LayoutParams)time3Text.getLayoutParams();
        params.width = ScreenUtils.dpToPx( context, labelWidth / 3 );
        time3Text.setLayoutParams( params );
    }

    /**
     * Draw one marker per transaction record on the price-time chart.
     * Image resource depends on is_show_mode_label flag.
     */
    private void drawTransactionMarkers() {
        // Old icons are detached from priceLineLayout before the lists are cleared; otherwise a
        // rebind would stack new markers over stale ones.
        for ( ImageView oldMarker : markerViews ) {
            priceLineLayout.removeView( oldMarker );
        }
        markerViews.clear();
        markerPoints.clear();
        // Markers are added in list order, so addMarker always receives an index equal to the
        // current list size.
        for ( int i = 0; i < priceAnalysis.getTradingRecord().getsandian_carlist().size(); i++ ) {
            addMarker( i );
            Log.e( "chartdebug2 ", " saletime = "+ priceAnalysis.getTradingRecord().getsandian_carlist().get( i ).getSaletime() );
        }
    }

    /**
     * Create a single marker ImageView at the position of the record's price and sale time,
     * attach it to priceLineLayout and store the view and its position.
     *
     * @param index position in the sandian_carlist data list
     */
    private void addMarker(int index) {
        ImageView marker = new ImageView( context );
        // Markers are fixed 18dp squares; the margins set below place their top-left corner, not
        // their centre.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ScreenUtils.dpToPx( context, 18.0f ), ScreenUtils.dpToPx( context, 18.0f ) );
        // The record price goes through stripUnit, so values such as "12.5万" parse as 12.5, on the
        // same scale as yValues.
        Float cicle = Float.parseFloat( stripUnit( priceAnalysis.getTradingRecord().getsandian_carlist().get( index ).getPrice() ) );
        long time = parseDateMillis( priceAnalysis.getTradingRecord().getsandian_carlist().get( index ).getSaletime() );
        Log.e( "chartdebug1", " cicle = "+cicle+" time = "+ time );
        // toXPixel and toYPixel return dp offsets, which are converted to pixels here before being
        // used as margins.
        params.setMargins( ScreenUtils.dpToPx( context, toXPixel( time ) ), ScreenUtils.dpToPx( context, toYPixel( cicle ) ), 0, 0 );
        marker.setLayoutParams( params );
        marker.setScaleType(ImageView.ScaleType.FIT_XY);
        // The label flag chooses the icon: 1 and 0 map to the two drawables, and any other value
        // leaves the ImageView without an image.
        if ( priceAnalysis.getTradingRecord().getsandian_carlist().get( index ).getIs_show_mode_label() == 1 ) {
            //型号
            marker.setImageResource( R.drawable.carsimilartypebig );
        } else if ( priceAnalysis.getTradingRecord().getsandian_carlist().get( index ).getIs_show_mode_label() == 0 ) {
            //车系
            marker.setImageResource( R.drawable.carsimilarseriesbig );
        }
        // The lists were cleared and indices arrive in ascending order, so add(index, …) appends
        // and keeps both lists aligned with sandian_carlist.
        markerViews.add( index, marker );
        // Stores the same pixel coordinates used for the margins, so markerPoints describes where
        // each icon was actually placed.
        markerPoints.add( index, new MarkerPoint( ScreenUtils.dpToPx( context, toXPixel( time ) ), ScreenUtils.dpToPx( context, toYPixel( cicle ) ) ) );
        priceLineLayout.addView( marker );
    }

    /**
     * Requires y_data to hold at least six entries. An empty entry keeps the previous value in
     * that slot, which is 0 on the first bind or the old car's value after a rebind.
     */
    private void loadYValues() {
        // Each entry is unit-stripped before parsing so it shares a scale with the record prices
        // passed to toYPixel.
        if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 0 ) )) {
            yValues[ 0 ] = Float.parseFloat( stripUnit( priceAnalysis.getTradingRecord().getY_data().get( 0 ) ) );
        }
        if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 1 ) )) {
            yValues[ 1 ] = Float.parseFloat( stripUnit( priceAnalysis.getTradingRecord().getY_data().get( 1 ) ) );
        }
        if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 2 ) )) {
            yValues[ 2 ] = Float.parseFloat( stripUnit( priceAnalysis.getTradingRecord().getY_data().get( 2 ) ) );
        }
        if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 3 ) )) {
            yValues[ 3 ] = Float.parseFloat( stripUnit( priceAnalysis.getTradingRecord().getY_data().get( 3 ) ) );
        }
        if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 4 ) )) {
            yValues[ 4 ] = Float.parseFloat( stripUnit( priceAnalysis.getTradingRecord().getY_data().get( 4 ) ) );
        }
        if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 5 ) ) ) {
            yValues[ 5 ] = Float.parseFloat( stripUnit( priceAnalysis.getTradingRecord().getY_data().get( 5 ) ) );
        }
        Log.e( "chartdebug1", " " + yValues[ 0 ] + " " + yValues[ 1 ] + " " + yValues[ 2 ] + " " + yValues[ 3 ] + " " + yValues[ 4 ] + " " + yValues[ 5 ] + " " );
    }

    /**
     * internal value class to pair up marker position in pixel.
     */
    public class MarkerPoint
    {
        /**
         * Pixel offsets matching the left and top margins of the marker with the same index.
         */
        public int pixelX;
        public int pixelY;
        public MarkerPoint( int px, int py )
        {
            pixelX = px;
            pixelY = py;
        }
    }

    /**
     * Main binding entry point. Populates all UI fields with data from
     * priceAnalysis, updates price state, triggers layout and marker drawing.
     */
    public void bindData(final Context context, final PriceAnalysisItem priceAnalysis) {
        // Both references are saved first because every helper called at the end of this method
        // reads these fields rather than parameters.
        this.context = context;
        this.priceAnalysis = priceAnalysis;

        carId = priceAnalysis.getCarId();
        // A recycled holder bound again to the same car id skips everything below. lastCarId
        // starts null, so the first bind always runs.
        if ( lastCarId != null && lastCarId.equals( carId ) ) {
            priceChanged = false;
        } else {
            priceChanged = true;
        }
        lastCarId = carId;

        // Visibilities are restored to their defaults first, because a recycled holder may still
        // have sections hidden from an earlier item.
        if ( priceChanged ) {
            hasMasterInfo = true;
            priceState = -1;
            checkInfoLayout.setVisibility( View.VISIBLE );
            headerLine.setVisibility( View.VISIBLE );
            type2Layout.setVisibility( View.VISIBLE );
            recentRecordTitleLayout.setVisibility( View.VISIBLE );
            type1Layout.setVisibility( View.VISIBLE );
            checkSection.setVisibility( View.GONE );
            // The verify block is hidden when the record is missing or when all four of name,
            // status, check time and role are empty; a record with only a picture still counts as
            // empty.
            if ( priceAnalysis.getVerifyRecord() == null
                    || ( TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getMastername() ) && TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getCarstatus() )
                    && TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getCheckdatetime() ) && TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getMasterrole() ) ) ) {
                checkInfoLayout.setVisibility( View.GONE );
                headerLine.setVisibility( View.GONE );
                hasMasterInfo = false;
            }

            // Classification needs all three prices. If any is empty, priceState stays -1 and
            // layoutPriceLabels later hides the verdict block.
            if ( !TextUtils.isEmpty( priceAnalysis.getCurrentPrice() ) && !TextUtils.isEmpty( priceAnalysis.getPriceB2cMax() ) && !TextUtils.isEmpty( priceAnalysis.getPriceB2cMin() ) ) {
                Log.e( "chartdebug1", " current price = " + priceAnalysis.getCurrentPrice()
                        + " max price = " + priceAnalysis.getPriceB2cMax() + " min price = " + priceAnalysis.getPriceB2cMin() + " moviein = " + priceAnalysis.getIsToMoveIn() + " carid = " + priceAnalysis.getCarId() );
                // Compared after stripping units. Example: min "10万" and current "8" give 10 > 8,
                // so priceState becomes 1. A current price equal to min or max falls into state 0.
                if ( Float.parseFloat( stripUnit( priceAnalysis.getPriceB2cMin() ) ) > Float.parseFloat( stripUnit( priceAnalysis.getCurrentPrice() ) ) ){
                    priceState = 1;
                } else if ( Float.parseFloat( stripUnit( priceAnalysis.getPriceB2cMax() ) ) < Float.parseFloat( stripUnit( priceAnalysis.getCurrentPrice() ) ) ) {
                    priceState = 2;
                } else {
                    priceState = 0;
                }
                // checkSection is shown only when a price verdict exists and the verify block was
                // hidden.
                if ( !hasMasterInfo ) {
                    checkSection.setVisibility( View.VISIBLE );
                }
            }


            // Empty fields leave the previous text in place, so on a recycled holder a stale value
            // can remain visible.
            if ( priceAnalysis.getVerifyRecord() != null ) {
                if ( !TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getMastername() ) ) {
                    masterNameText.setText( priceAnalysis.getVerifyRecord().getMastername() );
                }
                if ( !TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getMasterrole() ) ) {
                    masterRoleText.setText( priceAnalysis.getVerifyRecord().getMasterrole() );
                }
                if ( !TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getCarstatus() ) ) {
                    carStatusText.setText( priceAnalysis.getVerifyRecord().getCarstatus() );
                }
                if ( !TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getCheckdatetime() ) ) {
                    checkDateText.setText( priceAnalysis.getVerifyRecord().getCheckdatetime() );
                }
                if ( !TextUtils.isEmpty( priceAnalysis.getVerifyRecord().getMaseterpic() ) ) {
                    CarImageLoader.loadImageWithFlags( masterPicImage, priceAnalysis.getVerifyRecord().getMaseterpic(), ContextCompat.getDrawable( context, R.drawable.head_car_source ) );
                }
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getCurrentPrice() ) ) {
                Log.e( "chartdebug1", " min price = "+ priceAnalysis.getCurrentPrice() );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getPriceB2cMin() ) ) {
                Log.e( "chartdebug1", " min price = "+ priceAnalysis.getPriceB2cMin() );
                lowestPriceText.setText( priceAnalysis.getPriceB2cMin() + "万" );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getPriceB2cMax() ) ) {
                Log.e( "chartdebug1", " max price = "+ priceAnalysis.getPriceB2cMax() );
                biggestPriceText.setText( priceAnalysis.getPriceB2cMax() + "万" );
            }

            // Labels run top-down: priceLevel1Text shows y_data[5] (the top of the axis) and
            // priceLevel6Text shows y_data[0] (the bottom), matching the orientation used in
            // toYPixel.
            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 5 ) ) ) {
                priceLevel1Text.setText( priceAnalysis.getTradingRecord().getY_data().get( 5 ) + "万" );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 4 ) ) ) {
                priceLevel2Text.setText( priceAnalysis.getTradingRecord().getY_data().get( 4 ) + "万" );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 3 ) ) ) {
                priceLevel3Text.setText( priceAnalysis.getTradingRecord().getY_data().get( 3 ) + "万" );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 2 ) ) ) {
                priceLevel4Text.setText( priceAnalysis.getTradingRecord().getY_data().get( 2 ) + "万" );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 1 ) ) ) {
                priceLevel5Text.setText( priceAnalysis.getTradingRecord().getY_data().get( 1 ) + "万" );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 0 ) ) ) {
                priceLevel6Text.setText( priceAnalysis.getTradingRecord().getY_data().get( 0 ) + "万" );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 0 ) ) ) {
                // substring(0, 7) keeps the first seven characters, the year and month part of a
                // "yyyy.MM.dd" value. Each time label is gated on the y_data entry with the same
                // index, not on x_data.
                time1Text.setText( priceAnalysis.getTradingRecord().getX_data().get( 0 ).substring( 0, 7 ) );
                // Anchors the x axis; toXPixel places every sale time relative to this value.
                firstDateMillis = parseDateMillis( priceAnalysis.getTradingRecord().getX_data().get( 0 ) );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 1 ) ) ) {
                time2Text.setText( priceAnalysis.getTradingRecord().getX_data().get( 1 ).substring( 0, 7 ) );
            }

            if ( !TextUtils.isEmpty( priceAnalysis.getTradingRecord().getY_data().get( 2 ) ) ) {
                time3Text.setText( priceAnalysis.getTradingRecord().getX_data().get( 2 ).substring( 0, 7 ) );
                // lastDateMillis is stored here, but toXPixel derives its span from the x_data
                // count instead.
                lastDateMillis = parseDateMillis( priceAnalysis.getTradingRecord().getX_data().get( 2 ) );
            }


            if ( !TextUtils.isEmpty( priceAnalysis.getCurrentPrice() ) ) {
                carPriceText.setText( priceAnalysis.getCurrentPrice() + "万" );
            }

            movieInValue = priceAnalysis.getIsToMoveIn();

            // With no near data, the recent-record title, the type1 block and the header line are
            // all hidden.
            if ( priceAnalysis.getNearData() == null || priceAnalysis.getNearData().size() <= 0 ) {
                recentRecordTitleLayout.setVisibility( View.GONE );
                type1Layout.setVisibility( View.GONE );
                headerLine.setVisibility( View.GONE );
            }

            // This order is required: toYPixel needs yValues, toXPixel and layoutPriceLabels need
            // the widths and measure specs, and markers need both mappings.
            loadYValues();
            computeLayoutSizes();
            layoutPriceLabels();
            drawTransactionMarkers();
        }
    }

    /**
     * Remove the Chinese unit character "万" or "千" from a numeric string.
     * Returns the string unchanged if it is null, empty or has no such unit.
     */
    private String stripUnit(String priceStr) {
        if (priceStr != null && !priceStr.isEmpty()) {
            if (priceStr.endsWith("万")) {
                // replace removes every occurrence, not only the trailing one: "1万2万" becomes
                // "12". Only one of the two units is removed, the one found at the end.
                priceStr = priceStr.replace("万", "");
            } else if (priceStr.endsWith("千")) {
                priceStr = priceStr.replace("千", "");
            }
        }
        return priceStr;
    }

    /**
     * Map a Y-axis price value to a dp offset within the 163.5dp data area.
     * Uses linear interpolation between yValues[0] (bottom) and yValues[5] (top).
     */
    private int toYPixel(float price) {
        // Linear map where yValues[5] maps to 0 and yValues[0] maps to 163.5, plus a 6dp offset.
        // Example: top 30, bottom 5, price 17.5 gives (12.5*163.5/25)=81.75, truncated to 81, so
        // 87dp.
        return (int)( ( yValues[ 5 ]-price )*163.5f/( yValues[ 5 ]-yValues[0] ) ) + 6;
    }

    /**
     * Map a date (as epoch millis) to an X-axis dp offset.
     * The time span is the number of x-axis entries times one month (August 2017),
     * interpolated linearly over labelWidth from firstDateMillis.
     */
    private int toXPixel(long dateMillis) {
        // The span is one calendar month in millis, measured between two fixed dates, multiplied
        // by the number of x-axis entries. Three entries therefore cover three months of
        // labelWidth.
        long dateStep = priceAnalysis.getTradingRecord().getX_data().size()*( parseDateMillis( "2017.09.01" )-parseDateMillis( "2017.08.01" ) );

        // Example: with three entries, a sale one and a half months after firstDateMillis gives
        // labelWidth*0.5 + 6 dp. The product is computed in long before the division, so precision
        // is not lost early.
        return (int)( labelWidth * ( dateMillis - firstDateMillis )/dateStep ) + 6;
    }

    /**
     * Parse a date string (expects "yyyy.MM.dd") to epoch milliseconds.
     * Returns 0 on parse failure.
     */
    private long parseDateMillis(String dateStr) {
        // A new formatter per call, using the default locale and time zone; the pattern expects
        // dot-separated dates like those cut by substring(0, 7) in bindData.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            return sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            // A failed parse yields 0, which callers treat as epoch millis; in toXPixel that
            // pushes the point far to the left of firstDateMillis.
            return 0;
        }
    }
}
