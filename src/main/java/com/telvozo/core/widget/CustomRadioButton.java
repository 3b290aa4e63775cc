/*
 * Radio button that reads drawableLeft, Top, Right, Bottom and drawableSize from custom XML
 * attributes and draws each drawable as a square of that many pixels. It can also draw a red dot
 * above and right of centre, which setShowDot toggles.
 */
package com.telvozo.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.telvozo.core.R;

public class CustomRadioButton extends android.support.v7.widget.AppCompatRadioButton  {

    /**
     * Square side in pixels for every compound drawable; 50 unless drawableSize is set in XML.
     */
    public int   drawableSize = 50;
    public boolean showDot = false;
    public Paint dotPaint = new Paint();
    public CustomRadioButton(Context context){
        this(context,null);

    }


    public CustomRadioButton(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes actually set in XML show up among the indexes, so unset drawables stay
        // null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CustomRadioButton);
        int count = typedArray.getIndexCount();
        int index ;
        Drawable drawableLeft = null;
        Drawable drawableRight = null;
        Drawable drawableTop = null;
        Drawable drawableBottom = null;


            // Only attributes set in XML are visited. Without drawableSize the field keeps its
            // default of 50.
            for (int i = 0; i < count; i++) {
                index = typedArray.getIndex(i);
                if (index ==  R.styleable.CustomRadioButton_drawableSize){
                    drawableSize = typedArray.getDimensionPixelSize(index,50);
                }
                else if (index ==  R.styleable.CustomRadioButton_drawableTop){
                    drawableTop = typedArray.getDrawable(index);
                }
                else if (index==R.styleable.CustomRadioButton_drawableRight){
                    drawableRight = typedArray.getDrawable(index);

                }
                else if (index==R.styleable.CustomRadioButton_drawableBottom){
                    drawableBottom = typedArray.getDrawable(index);
                }
                else if (index==R.styleable.CustomRadioButton_drawableLeft){
                    drawableLeft = typedArray.getDrawable(index);

                }

            }
            typedArray.recycle();

            // Bounds are applied after the loop, so drawableSize takes effect however the
            // attributes are ordered in XML.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft,drawableTop,drawableRight,drawableBottom);





    }
    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        int cx;
        //显示红点
        if (showDot) {
            dotPaint.setColor(Color.RED);
            dotPaint.setAntiAlias(true);
            // With a width of 200 px the dot's centre is at x = 130, y = 10, and a 10 px radius
            // covers y 0 to 20.
            cx = (getWidth() / 2) + 30;
            canvas.drawCircle(cx, 10, 10, dotPaint);
        }

    }


    /**
     * 设置要绘制的drawable大小
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each non-null drawable gets bounds of drawableSize by drawableSize instead of its
        // intrinsic size; null sides are passed through as empty.
        if (left != null) {
            left.setBounds(0, 0, drawableSize,drawableSize);

        }
        if (right != null) {
            right.setBounds(0, 0, drawableSize,drawableSize);
        }
        if (top != null) {
            top.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, drawableSize, drawableSize);
        }
        setCompoundDrawables(left, top, right, bottom);

    }


    /**
     * 更新是否显示红点，显示/不显示结果
     * @param show 是否显示红点
     */
    public void setShowDot(boolean show) {
        this.showDot = show;
        // postInvalidate schedules a redraw and may be called from outside the UI thread.
        postInvalidate();
    }
}
