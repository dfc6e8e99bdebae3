/*
 * A custom View that draws a battery icon: a stroked outline with a small terminal on the right,
 * filled with up to five solid bars. setBatteryLevel stores a level and invalidates. onDraw
 * recomputes every size from the canvas dimensions and screen density on each pass, so the icon
 * scales to whatever size the layout gives it.
 */
package com.lannovan.components.batterybar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class batterybar extends View{
    Context mContext;
    /**
     * Number of bar slots the body is divided into, and the cap applied to the level in onDraw.
     */
    final int maxBarCount=5;

    /**
     * Not range-checked here; onDraw maps it to how many bars appear.
     */
    private int batteryLevel=0;


    int borderColor=Color.WHITE;
    int batteryNormalColor=Color.rgb(124, 236, 0);
    int batteryLowColor=Color.rgb(255, 0, 0);

    private void init(Context context){
        mContext=context;
    }

    public batterybar(Context context) {
        super(context);
        init(context);
    }

    public batterybar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public batterybar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public batterybar(Context context, AttributeSet attrs, int defStyle,int defStyleRes) {
        super(context, attrs, defStyle,defStyleRes);
        init(context);
    }

    public int getBatteryLevel(){
        return this.batteryLevel;
    }

    public void setBatteryLevel(int level){
        this.batteryLevel=level;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint;
        float width=canvas.getWidth();
        float height=canvas.getHeight();
        float borderSize=dpToPx(2,mContext);
        float margin=dpToPx(2, mContext);
        float barMargin=dpToPx(1, mContext);
        // The terminal is half the view's height and one seventh of its width, and it is centred
        // vertically.
        float headHeight=height/2;
        float headOX=width/7;
        float headOY=height/2-headHeight/2;
        float headOXReal=width-headOX;
        float headExpand=borderSize/2;
        // The body spans the width left after the terminal, inset by half a stroke so the centred
        // outline stays inside the canvas.
        float bodyWidth=(width-headOX)-headExpand-borderSize/2;
        float bodyHeight=height-borderSize;
        // Five bars share the inner width left after the border, a margin on each side and the
        // four gaps between them.
        float barWidth=(bodyWidth-borderSize-margin*2-barMargin*4)/maxBarCount;
        float barHeight=bodyHeight-borderSize-margin*2;
        float barOX=margin+borderSize;
        float barOY=height/2-barHeight/2;



        mPaint=new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderSize);
        mPaint.setColor(this.borderColor);
        // battery head (positive terminal) on the right, then the body outline
        canvas.drawRoundRect(headOXReal-headExpand, headOY, headOXReal-headExpand+headOX, headOY+headHeight, 6, 6, mPaint);
        canvas.drawRoundRect(headExpand, headExpand, headExpand+bodyWidth, bodyHeight+headExpand, 6, 6, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        if(this.batteryLevel==0){
            mPaint.setColor(this.batteryLowColor);
        }else{
            mPaint.setColor(this.batteryNormalColor);
        }
        // The loop draws progressLevel plus one bars. Level 0 gives one red bar, level 2 gives
        // three green bars, and 4 or more gives all five.
        int progressLevel=(this.batteryLevel>=maxBarCount?4:this.batteryLevel);
        // A negative level leaves the body empty.
        if(this.batteryLevel>=0) {
            for (int i = 0; i <= progressLevel; i++) {
                canvas.drawRect(barOX + i * (barWidth + barMargin), barOY, barOX + i * (barWidth + barMargin) + barWidth, barOY + barHeight, mPaint);
            }
        }
    }



    /**
     * Scales by densityDpi over the 160 dpi baseline, so 2 dp on a 320 dpi screen becomes 4 px.
     */
    private float dpToPx(float dp, Context context){
        return dp * ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private float pxToDp(float px, Context context){
        return px / ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
