// Replacement for ColorSeekBar, written for this app: a horizontal bar from black through the
// hues to white that the user drags along to pick a colour.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    private static final int MAX = 100;
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private OnColorChangeListener listener;

    /**
     * The XML attributes are passed only to View, unlike the library, which also reads its own
     * colour and bar settings from them.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to position (0..100, clamped) and tells the listener.
     */
    public void setProgress(int position) {
        progress = Math.max(0, Math.min(MAX, position));
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(progress, colorAt(progress));
        }
    }

    /**
     * The colour at position, mixed linearly between the two neighbouring colours of the bar.
     */
    private static int colorAt(int position) {
        float f = position * (COLORS.length - 1) / (float) MAX;
        int i = Math.min((int) f, COLORS.length - 2);
        float t = f - i;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    /**
     * The thumb's radius; the bar runs between the thumb centres at both ends.
     */
    private float radius() {
        return getHeight() / 2f - 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barPaint.setShader(new LinearGradient(radius(), 0, w - radius(), 0, COLORS, null, Shader.TileMode.CLAMP));
        thumbPaint.setStrokeWidth(h / 12f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        canvas.drawRoundRect(r, cy - r / 3, getWidth() - r, cy + r / 3, r / 3, r / 3, barPaint);
        float cx = r + (getWidth() - 2 * r) * progress / MAX;
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(colorAt(progress));
        canvas.drawCircle(cx, cy, r * 0.8f, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float r = radius();
        setProgress(Math.round((event.getX() - r) * MAX / (getWidth() - 2 * r)));
        return true;
    }
}
