/*
 * A custom View that draws a circular progress indicator: a full background ring, a progress arc
 * sweeping clockwise from the top, and a text string centered inside. All sizes scale from the
 * view's smaller half-dimension. Colors come from resources at construction, and each setter
 * stores its value and calls invalidate so onDraw repaints.
 */
package com.zenbetix.fwcjngjvey.views;

import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenbetix.fwcjngjvey.R;


public class CPBar extends View {


    private int progressColor;
    private int backgroundColor;
    private int textColor;
    private float progress;
    private String content;
    private Paint arcPaint;
    private Paint ringPaint;
    private Paint textPaint;
    private Rect  textBounds;
    public CPBar(Context context) {
        this(context, null);
    }

    public CPBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once for every construction path.
     */
    public CPBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // These resource colors are read once; the setters override them afterwards.
        progressColor = getResources().getColor(R.color.oOOOoOoOoOoOo);
        backgroundColor = getResources().getColor(R.color.nnNnmnnnNn);
        textColor = getResources().getColor(R.color.oOOooOOoOoOoooOoOoOoOo);
        progress = 0;
        content = "";


        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);


        textBounds = new Rect();


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division happens before the float conversion, so a width of 101 gives 50.0. For
        // a 200x300 view: center (100,150), radius 80, stroke 8, text size 48.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // The 0.8 factor leaves room for the stroke, which extends 0.05 radius beyond the circle's
        // path.
        float radius = Math.min(centerX, centerY) * 0.8f;


        ringPaint.setColor(backgroundColor);
        ringPaint.setStrokeWidth(radius * 0.1f);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);


        arcPaint.setColor(progressColor);
        arcPaint.setStrokeWidth(radius * 0.1f);
        // A start angle of -90 is twelve o'clock, and the sweep is 360*progress degrees, so 0.25
        // reaches three o'clock; progress is not clamped here or in setProgress.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, -90, 360 * progress, false, arcPaint);


        textPaint.setTextSize(radius * 0.6f);

        textPaint.getTextBounds(content, 0, content.length(), textBounds);


        // Subtracting the measured bounds' exact center places the text box's center on the view's
        // center, both horizontally and vertically.
        canvas.drawText(content, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), textPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // The paint color is set here too, because onDraw reapplies the ring and arc colors each
        // frame but never the text color.
        textPaint.setColor(textColor);
        invalidate();
    }
}
