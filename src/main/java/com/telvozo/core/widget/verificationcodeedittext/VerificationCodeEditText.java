/*
 * Draws a fixed number of verification-code cells itself and uses the underlying EditText only for
 * text, focus and input. The constructor loads styled attributes before building the paints,
 * because the paints take their colours and stroke widths from those fields. onMeasure sets
 * cellWidth. onDraw reads it with the current text to paint cell fills, characters, borders and
 * the cursor. The view registers itself as its own TextWatcher, so each edit triggers a redraw and
 * listener callbacks. A Timer started on attach runs cursorTask every cursorDuration milliseconds
 * and is cancelled and replaced on detach.
 */
package com.telvozo.core.widget.verificationcodeedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.telvozo.core.R;

import app.ui.verifycode.CursorBlinkTask;
import app.ui.verifycode.TextInputCallbacks;

import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeEditText extends AppCompatEditText implements TextInputCallbacks, TextWatcher {

    public int figures;                        //验证码个数

    /**
     * Width of one cell including horizontal padding, set by onMeasure; onDraw subtracts the
     * padding before placing cells.
     */
    public int cellWidth;

    public int verCodeMargin;                  //验证码间隔

    /**
     * Serves both as the stroke width of the two border paints and as the inset of every cell
     * rectangle in onDraw.
     */
    public int bottomLineHeight;

    public int cursorWidth;                    //光标宽度

    public int cursorColor;                    //光标颜色

    public int cursorDuration;                 //光标闪烁间隔

    public int selectedBorderColor;              //验证码选中的边框颜色

    public int normalBorderColor;              //验证码未选中的边框颜色

    /**
     * Kept equal to the text length by onDraw and by each TextWatcher callback.
     */
    public int inputLength = 0;              //当前输入的长度

    /**
     * White fill drawn behind every cell before text and borders.
     */
    public Paint emptyPaint;

    /**
     * Stroke paint for the border of the cell whose index equals the text length, the next cell to
     * fill.
     */
    public Paint selectedPaint;

    public Paint normalPaint;

    public Paint cursorPaint;

    /**
     * Created in initCursorTimer, started in onAttachedToWindow and cancelled in
     * onDetachedFromWindow.
     */
    public Timer cursorTimer;

    public TimerTask cursorTask;

    /**
     * Read by onDraw; while true the cursor line is not painted. The static accessors below read
     * and write it.
     */
    public boolean cursorHidden;

    /**
     * Receives every change from onTextChanged and, from afterTextChanged, the text once it is
     * exactly figures characters long.
     */
    public TextChangeListener changedListener;


    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initPaints, which copies the colour and width fields set here into the
        // paints.
        loadAttributes(attrs); // 添加配置属性数据
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent)); //透明
        initPaints(); // 初始化画笔
        initCursorTimer();    // 初始化定时器
        setFocusableInTouchMode(true);  //触摸模式下可获取焦点
        // The view registers itself as a watcher; its callbacks keep inputLength current and cut
        // the text to figures characters.
        super.addTextChangedListener(this);
    }

    // 加载配置属性数据
    public final void loadAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        // Defaults when an attribute is absent: 4 cells, no gap, 0.5 dp border, 1 dp cursor, gray
        // cursor and normal border, dark holo blue selected border, 500 ms blink period.
        figures = array.getInteger(R.styleable.VerCodeEditText_figures, 4);
        // Dimensions are truncated to whole pixels by the int cast.
        verCodeMargin = (int) array.getDimension(R.styleable.VerCodeEditText_verCodeMargin, 0);
        bottomLineHeight = (int) array.getDimension(R.styleable.VerCodeEditText_bottomLineHeight, dpToPx(0.5f));
        cursorWidth = (int) array.getDimension(R.styleable.VerCodeEditText_cursorWidth, dpToPx(1.0f));
        cursorColor = array.getColor(R.styleable.VerCodeEditText_cursorColor, resolveColor(android.R.color.darker_gray));
        selectedBorderColor = array.getColor(R.styleable.VerCodeEditText_borderSelectedColor, resolveColor(android.R.color.holo_blue_dark));
        normalBorderColor = array.getColor(R.styleable.VerCodeEditText_borderNormalColor, resolveColor(android.R.color.darker_gray));
        cursorDuration = array.getInteger(R.styleable.VerCodeEditText_cursorDuration, 500);
        // Layout Direction
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Forced left-to-right because onDraw places cell i further from the left edge as i
            // grows.
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        emptyPaint = new Paint();
        emptyPaint.setColor(resolveColor(android.R.color.white));

        selectedPaint = new Paint();
        selectedPaint.setColor(selectedBorderColor);
        // The width is copied from bottomLineHeight now, so a later change must go through
        // setBottomLineHeight to reach the paints.
        selectedPaint.setStrokeWidth(bottomLineHeight);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.STROKE);

        normalPaint = new Paint();
        normalPaint.setColor(normalBorderColor);
        normalPaint.setStrokeWidth(bottomLineHeight);
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.STROKE);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(cursorColor);
        cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cursorPaint.setStrokeWidth(cursorWidth);
    }

    // Initialization Cursor Timer
    public final void initCursorTimer() {
        // A fresh task is made with each timer because a TimerTask, like a cancelled Timer, cannot
        // be scheduled again.
        cursorTask = new CursorBlinkTask(this);
        cursorTimer = new Timer();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs cursorTask at once and then every cursorDuration milliseconds; Timer rejects a
        // period of zero or less with an IllegalArgumentException.
        cursorTimer.scheduleAtFixedRate(cursorTask, 0, cursorDuration);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cursorTimer.cancel();
        // 已取消的定时器不能再次调度，重新创建以便再次附加到窗口时使用
        initCursorTimer();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // A width the parent does not fix, whether AT_MOST or UNSPECIFIED, falls back to the full
        // screen width.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = getScreenWidth(getContext());
        }

        //measure cellWidth
        cellWidth = (widthSize - verCodeMargin * (figures - 1)) / figures;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height the cells are square.
            heightSize = cellWidth;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text and caret are never painted;
        // everything visible comes from the four passes below, in back-to-front order.
        int textCount = getText().length();
        inputLength = textCount;
        int cellW = cellWidth - getPaddingLeft() - getPaddingRight();
        int cellH = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        for (int i = 0; i < figures; i++) {
            canvas.save();
            int left = cellW * i + verCodeMargin * i + bottomLineHeight;
            int right = left + cellW - bottomLineHeight;
            canvas.drawRect(left, bottomLineHeight, right, cellH - bottomLineHeight, emptyPaint); //填充颜色
            canvas.restore();
        }

        String strCode = getText().toString();
        //draw Code numbers
        for (int i = 0; i < strCode.length(); i++) {
            canvas.save();
            // Horizontal centre of cell i, paired with Align.CENTER; cellW / 2 is integer
            // division.
            float x = ((cellW * i) + verCodeMargin * i + cellW / 2);
            //文字画笔
            TextPaint paint = getPaint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(getCurrentTextColor());
            //获取文字中线（上下居中的位置）
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // (cellH - (bottom - top)) / 2 is the free space above the glyph box, and subtracting
            // the negative top moves down to the baseline. Example: cellH 100, top -30 and bottom
            // 8 give 31 + 30 = 61.
            float y = (float) ((cellH - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
            canvas.drawText(String.valueOf(strCode.charAt(i)), x, y, paint);
            canvas.restore();
        }

        //draw borders
        for (int i = 0; i < figures; i++) {
            canvas.save();
            int left = cellW * i + verCodeMargin * i + bottomLineHeight;
            int right = left + cellW - bottomLineHeight;
            // Only the cell at index textCount gets the selected border; once all figures are
            // filled no index matches and every border is normal.
            if (i == textCount) {
                canvas.drawRect(left, bottomLineHeight, right, cellH - bottomLineHeight, selectedPaint);
            } else {
                canvas.drawRect(left, bottomLineHeight, right, cellH - bottomLineHeight, normalPaint);
            }
            canvas.restore();
        }

        //draw cursor
        if (!cursorHidden && isCursorVisible() && textCount < figures && hasFocus()) {
            canvas.save();
            // A vertical line through the centre of the next empty cell, covering its middle half
            // from cellH / 4 to cellH - cellH / 4.
            int lineH = cellH / 4;
            int lineX = cellW * textCount + verCodeMargin * textCount + cellW / 2;
            canvas.drawLine(lineX, lineH, lineX, cellH - lineH, cursorPaint);
            canvas.restore();
        }
    }

    @Override
    public final void setCursorVisible(boolean visible) {
        super.setCursorVisible(visible);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On press the view takes focus, moves the selection to the end so typing always appends,
        // and opens the keyboard. Returning false means the rest of the gesture is not delivered
        // here, so the EditText never places the caret by touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            setSelection(getText().length());
            showKeyboard(getContext());
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }

    public final int resolveColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public final int dpToPx(float dp) {
        // The result is truncated: 0.5 dp is 1 px at density 3.0 but 0 px at density 1.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Width in pixels of the default display, used by onMeasure when the parent gives no exact
     * width.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static boolean isCursorHidden(VerificationCodeEditText editText) {
        return editText.cursorHidden;
    }

    public static void setCursorHidden(VerificationCodeEditText editText, boolean hidden) {
        editText.cursorHidden = hidden;
    }

    /**
     * Called on the host's Rx timer tick: takes the focus and opens the soft keyboard.
     */
    public void focusAndShowKeyboard() {
        requestFocus();
        showKeyboard(getContext());
    }

    /* ********************************* callbacks ****************************************** */

    public void setOnVerificationCodeChangedListener(TextChangeListener listener) {
        this.changedListener = listener;
    }

    public void setBottomSelectedColor(@ColorRes int borderSelectedColor) {
        postInvalidate();
    }

    public void setBottomNormalColor(@ColorRes int borderNormalColor) {
        postInvalidate();
    }

    public void setVerCodeMargin(int verCodeMargin) {
        this.verCodeMargin = verCodeMargin;
        postInvalidate();
    }

    public void setBottomLineHeight(int borderThickness) {
        this.bottomLineHeight = borderThickness;
        // Both border paints are updated because initPaints copied the old width into them; the
        // cell insets in onDraw read the field directly.
        selectedPaint.setStrokeWidth(borderThickness);
        normalPaint.setStrokeWidth(borderThickness);
        postInvalidate();
    }

    public void setSelectedBackgroundColor(@ColorRes int bgSelectedColor) {
        postInvalidate();
    }

    public void setFigures(int figures) {
        this.figures = figures;
        // The cell width comes from onMeasure.
        requestLayout();
        postInvalidate();
    }

    /* ********************************* Listener ****************************************** */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Reads the length before the change, since the Editable is not yet modified here.
        inputLength = getText().length();
        postInvalidate();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        inputLength = getText().length();
        postInvalidate();
        if (changedListener != null) {
            // Forwards the view's full text rather than only the changed range; start and the
            // counts pass through unchanged.
            changedListener.onTextChanged(getText(), start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputLength = getText().length();
        postInvalidate();
        if (getText().length() == figures) {
            if (changedListener != null) {
                changedListener.onTextChange(getText());
            }
        } else if (getText().length() > figures) {
            // Longer text is cut to figures characters. The delete fires these callbacks again,
            // and the second pass sees exactly figures characters and notifies. Example: figures 4
            // and pasted 123456 become 1234, then onTextChange receives 1234.
            getText().delete(figures, getText().length());
        }
    }

}
