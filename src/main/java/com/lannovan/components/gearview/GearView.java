/*
 * A custom View that draws a row of vertical gradient bars, each shorter than the one to its left,
 * with one bar drawn in a separate gradient as the current gear. Constructors that receive
 * attributes first read the bar count, current gear and four colours from styled attributes. init
 * then fills any colour still null from a colour resource. onDraw derives each bar's width,
 * vertical inset and height from the canvas size on every pass, and the setters invalidate so
 * changes are redrawn.
 */
package com.lannovan.components.gearview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lannovan.archer.R;

public class GearView extends View {
    private Context mContext;
    /**
     * Inset in pixels kept clear on every edge of the canvas.
     */
    private final float borderWidth=3;

    private int numGear=12;
    private int curGear=1;
    private ColorStateList standardTopColor;
    private ColorStateList standardBottomColor;
    private ColorStateList activatedTopColor;
    private ColorStateList activatedBottomColor;

    public GearView(Context context) {
        super(context);
        init(context);
    }

    public GearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDefaultValues(context,attrs,0,0);
        init(context);
    }

    public GearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getDefaultValues(context, attrs, defStyleAttr, 0);
        init(context);
    }

    public GearView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getDefaultValues(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width=(float)(canvas.getWidth()-2.0*borderWidth);
        float height=(float)(canvas.getHeight()-2.0*borderWidth);
        // Bars and the gaps between them have equal width, so n bars need 2n-1 slots. A 234 px
        // inner width with 12 bars gives 234/23, about 10.2 px per bar.
        width=(float)(width/(2.0*numGear-1));

        // vertical step between consecutive bars
        float heightdelta=(height-height/5)/2;
        // Each bar loses this amount at both top and bottom, so after numGear-1 steps the last bar
        // is one fifth of the full height. With 100 px and 12 bars the step is 40/11, about 3.6
        // px.
        heightdelta=heightdelta/(numGear-1.0f);
        // Gears count from the right. curGear 1 highlights the last, shortest bar, and curGear
        // equal to numGear highlights the first, tallest one.
        int activeIndex=numGear-curGear;
        float offsetX=borderWidth;
        float offsetY=borderWidth;

        for(int i=0;i<numGear;i++){
            // The gradient spans only this bar's own top to bottom, so every bar shows the full
            // colour range whatever its height.
            Shader barShader=new LinearGradient(0,offsetY,0,offsetY+height,standardTopColor.getDefaultColor(),standardBottomColor.getDefaultColor(), Shader.TileMode.CLAMP);
            if(i==activeIndex){
                barShader=new LinearGradient(0,offsetY,0,offsetY+height,activatedTopColor.getDefaultColor(),activatedBottomColor.getDefaultColor(), Shader.TileMode.CLAMP);
            }
            Paint paint = new Paint();
            paint.setShader(barShader);

            RectF rectf = new RectF(offsetX,offsetY,offsetX+width,offsetY+height);
            canvas.drawRect(rectf,paint);
            // Move past the bar and one equal gap, and shrink from both ends so the bars stay
            // centred vertically.
            offsetX=offsetX+2*width;
            offsetY=offsetY+heightdelta;
            height=height-2*heightdelta;

        }
    }

    private void init(Context context){
        mContext=context;
        // Only colours the styled attributes did not supply are filled, which is why
        // getDefaultValues must run before init. The one-argument constructor therefore takes all
        // four colours from resources.
        if(this.standardTopColor==null) {
            this.standardTopColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorGrayTop)});
        }
        if(this.standardBottomColor==null) {
            this.standardBottomColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorGrayBottom)});
        }
        if(this.activatedTopColor==null) {
            this.activatedTopColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorRedTop)});
        }
        if(this.activatedBottomColor==null) {
            this.activatedBottomColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorRedBottom)});
        }
    }

    private void getDefaultValues(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        // Attributes absent from both the XML and the style fall back to 12 gears, gear 1, and
        // null colours that init later replaces.
        TypedArray attrsarray = context.getTheme().obtainStyledAttributes( attrs, R.styleable.GearView, defStyleAttr, defStyleRes);
        this.numGear=attrsarray.getInt(R.styleable.GearView_numGear,12);
        this.curGear=attrsarray.getInt(R.styleable.GearView_curGear,1);
        this.standardTopColor=attrsarray.getColorStateList(R.styleable.GearView_standardTopColor);
        this.standardBottomColor=attrsarray.getColorStateList(R.styleable.GearView_standardBottomColor);
        this.activatedTopColor=attrsarray.getColorStateList(R.styleable.GearView_activatedTopColor);
        this.activatedBottomColor=attrsarray.getColorStateList(R.styleable.GearView_activatedBottomColor);
        attrsarray.recycle();
    }

    public int getNumGear() {
        return numGear;
    }

    public void setNumGear(int numGear) {
        this.numGear = numGear;
        invalidate();
    }

    public int getCurGear() {
        return curGear;
    }

    public void setCurGear(int curGear) {
        this.curGear = curGear;
        invalidate();
    }
}
