/*
 * A RelativeLayout that paints its own background before the normal draw: a flat fill over its
 * bounds, then a gradient-shaded wedge of a large oval, clipped to the view, covering the
 * right-hand part.
 */
package com.selvovel.ownerrent.shop4s;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class Shop4SRelativeLayout extends RelativeLayout {
    Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);

    public Shop4SRelativeLayout(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; clearing that flag in every constructor lets the
        // background below be painted.
        setWillNotDraw(false);
    }

    public Shop4SRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Shop4SRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public Shop4SRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width=getMeasuredWidth();
        int height=getMeasuredHeight();
        // The paint is reused across draws and still holds the last gradient, so the shader is
        // cleared before the flat fill.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#F5F5F5"));
        RectF rectF=new RectF(0,0,width,height);
        canvas.drawRect(rectF,paint);

        Shader shader=new LinearGradient(width/2,height,width,0,Color.parseColor("#E8E8E8"),Color.parseColor("#F6F6F6"), Shader.TileMode.CLAMP);
        paint.setShader(shader);

        Path path=new Path();
        path.addRect(rectF,Path.Direction.CW);
        canvas.clipPath(path);
        // The quarter from 90° to 180° of an oval centered at (1.25w, -0.25h). Example: w=400 and
        // h=100 give the oval (200,-200,800,150); its curve crosses the top near x=203 and the
        // bottom near x=290, and everything to its right is shaded.
        canvas.drawArc(new RectF(width/2,-2*height,2*width,3*height/2),90,90,true,paint);


        super.onDraw(canvas);
    }
}
