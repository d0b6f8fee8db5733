/*
 * Adds a gap between neighbouring list items and optionally paints it. getItemOffsets reserves
 * size pixels after each item except the last, and onDraw fills that same strip with the paint
 * colour beneath the items. The two factories fix the direction and colour once, and isLast is the
 * shared rule both passes use to skip the final item.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the items of a list: a gap of size px after every item but the last, to the
 * right of it in a horizontal list and below it in a vertical one, filled with color (0 leaves
 * it transparent).
 */
public class OrderInstructionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * True puts the gap to the right of each item, false puts it below.
     */
    private final boolean horizontal;
    private final int size;
    /**
     * Filled with the given colour; colour 0 is fully transparent, and onDraw then skips drawing.
     */
    private final Paint paint = new Paint();

    private OrderInstructionItemDecoration(boolean horizontal, int color, int size) {
        this.horizontal = horizontal;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static OrderInstructionItemDecoration createHorizontal(Context context, int color, int size) {
        return new OrderInstructionItemDecoration(true, color, size);
    }

    public static OrderInstructionItemDecoration createVertical(Context context, int color, int size) {
        return new OrderInstructionItemDecoration(false, color, size);
    }

    /**
     * Also counts as last when there is no adapter or the view has no adapter position
     * (NO_POSITION), so such views get no gap. Example: with 3 items, positions 0 and 1 get a gap
     * and position 2 does not.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zeroes the rect explicitly because the same Rect may carry values from earlier items.
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (horizontal) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The gap is still reserved by getItemOffsets; it just stays empty.
        if (paint.getColor() == 0) {
            return;
        }
        // Only children currently laid out are visited, so off-screen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (horizontal) {
                // A strip size pixels wide just right of the child, as tall as the child; the
                // vertical case below is a strip size pixels tall just below it, as wide as the
                // child.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
