/*
 * Stand-in for the SideBar library view, which no registry here serves: shows the letters A to Z
 * in a column, reports the letter under a touch or slide, and marks the letter it is told.
 */
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SideBarLayout extends View {
    private static final int LETTERS = 26;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSideBarLayoutListener listener;
    private int marked = -1;

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the letter equal to text, or none when text is not a letter A to Z.
     */
    public void OnItemScrollUpdateText(String text) {
        marked = text != null && text.length() == 1 && text.charAt(0) >= 'A' && text.charAt(0) <= 'Z'
                ? text.charAt(0) - 'A' : -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS;
        for (int i = 0; i < LETTERS; i++) {
            paint.setColor(i == marked ? Color.parseColor("#1F93FF") : Color.parseColor("#8D8D8D"));
            paint.setFakeBoldText(i == marked);
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, cell * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int index = (int) (event.getY() / getHeight() * LETTERS);
            index = Math.max(0, Math.min(LETTERS - 1, index));
            String letter = String.valueOf((char) ('A' + index));
            if (action == MotionEvent.ACTION_DOWN || index != marked) {
                OnItemScrollUpdateText(letter);
                if (listener != null) {
                    listener.onSideBarScrollUpdateItem(letter);
                }
            }
        }
        return true;
    }
}
