/*
 * A vertical picker that draws a window of names around the selected index. The rows are shifted
 * by a pixel offset that drag gestures build up. During a drag, normalize turns each half row of
 * offset into a selection step and reports it through selecting. On release, moveTo snaps after a
 * fling or tap, and endSelect reports the final choice. Province and city lists both become plain
 * name strings, and loading new data resets the selection to the first item.
 */
package com.valmevex.diamond.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.valmevex.diamond.model.CityBean;
import com.valmevex.diamond.model.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间为选中项，上下各显示两项；拖动/快速滑动切换，点击上下项直接选中
 */
public class WheelView extends View {
    /**
     * Two rows above the center, two below and the center row itself give a preferred height of
     * five rows.
     */
    private static final int VISIBLE_HALF = 2;

    private List<String> items = new ArrayList<>();
    private int selected;
    /**
     * Pixel shift of the drawn rows from their rest positions, positive downward; normalize keeps
     * it within half a row and zeroes it when pulled past either end.
     */
    private float offset;
    private float lastY;
    private float downY;
    /**
     * Set once the finger leaves the touch slop, and it stays set for the rest of the gesture; it
     * tells a drag apart from a tap.
     */
    private boolean moved;
    private int itemHeight;
    private int touchSlop;
    private VelocityTracker velocityTracker;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener onSelectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
    }

    public void setData(List<ProvinceBean> list) {
        List<String> names = new ArrayList<>();
        for (ProvinceBean bean : list) {
            names.add(bean.getArea_name());
        }
        setItems(names);
    }

    public void setCityData(List<CityBean> list) {
        List<String> names = new ArrayList<>();
        for (CityBean bean : list) {
            names.add(bean.getArea_name());
        }
        setItems(names);
    }

    private void setItems(List<String> names) {
        items = names;
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * The index is stored without a range check, so it must be valid for the current list, or
     * getSelectedText will fail.
     */
    public void setDefault(int index) {
        selected = index;
        offset = 0;
        invalidate();
    }

    public String getSelectedText() {
        return items.isEmpty() ? "" : items.get(selected);
    }

    public int getListSize() {
        return items.size();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the parent limits it, the height is five rows; 40dp rows at density 3 give 120px
        // rows and 600px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * (VISIBLE_HALF * 2 + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // One extra row is painted beyond each visible half, so rows sliding in during a drag are
        // already drawn; indexes outside the list are skipped.
        for (int i = -VISIBLE_HALF - 1; i <= VISIBLE_HALF + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // drawText takes a baseline, so subtracting half of ascent plus descent centers the
            // glyphs on y.
            canvas.drawText(items.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty list leaves the gesture to the parent and obtains no
        // tracker.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, not from the last move, so slow drags
                // still cross the slop.
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    offset += event.getY() - lastY;
                    normalize();
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Every four row-heights per second of velocity is one step, truncated toward
                    // zero. With 120px rows, a downward fling at 1200px/s gives 2 steps and
                    // selects two items earlier.
                    int steps = (int) (velocityTracker.getYVelocity() / (itemHeight * 4));
                    moveTo(selected - steps);
                } else {
                    // Taps are converted to rows from the center and rounded; 130px below the
                    // center with 120px rows gives 1, so the next item is selected.
                    moveTo(selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                // The listener is called without a null check, so it must be set before the first
                // release.
                onSelectListener.endSelect(selected, getSelectedText());
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back to the current selection and does not report
                // endSelect.
                moveTo(selected);
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    // 偏移超过半行时换到相邻项
    private void normalize() {
        int old = selected;
        // With 120px rows, an offset of 70 moves the selection up one item and leaves -50.
        while (offset > itemHeight / 2f && selected > 0) {
            selected--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && selected < items.size() - 1) {
            selected++;
            offset += itemHeight;
        }
        if ((selected == 0 && offset > 0) || (selected == items.size() - 1 && offset < 0)) {
            offset = 0;
        }
        if (old != selected) {
            onSelectListener.selecting(selected, getSelectedText());
        }
    }

    private void moveTo(int index) {
        int old = selected;
        // Keeps the index between the first and last item, so a large fling stops at the end of
        // the list.
        selected = Math.max(0, Math.min(items.size() - 1, index));
        offset = 0;
        invalidate();
        if (old != selected) {
            onSelectListener.selecting(selected, getSelectedText());
        }
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
