/*
 * Snap behaviour for a linear list that aligns an item's start edge with the list's padded start.
 * findSnapView chooses the item, either the first visible one or the one after it.
 * calculateDistanceToFinalSnap returns how far to scroll so that item's decorated start meets the
 * start padding. One OrientationHelper per axis is created on first need and cached in a field for
 * later calls.
 */
package d.b.a.j.g.snap;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Built lazily from the layout manager passed on first use and reused afterwards.
     */
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns {x, y}, and an axis the layout manager cannot scroll gets 0. With a decorated start
     * of 40 and start padding 16 the distance is 24, scrolling forward; with a start of -100 it is
     * -116, scrolling back.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        int[] iArr = new int[2];
        int i = 0;
        if (layoutManager.canScrollHorizontally()) {
            if (this.horizontalHelper == null) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper helper = this.horizontalHelper;
            iArr[0] = helper == null ? 0 : helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (this.verticalHelper == null) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            OrientationHelper helper2 = this.verticalHelper;
            if (helper2 != null) {
                i = helper2.getDecoratedStart(targetView) - helper2.getStartAfterPadding();
            }
            iArr[1] = i;
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    /**
     * A LinearLayoutManager that scrolls horizontally uses the horizontal helper, and any other
     * linear one uses the vertical helper; other layout managers get LinearSnapHelper's own
     * choice.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findSnapViewFor(layoutManager, this.horizontalHelper);
            }
            if (this.verticalHelper == null) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            return findSnapViewFor(layoutManager, this.verticalHelper);
        }
        return super.findSnapView(layoutManager);
    }

    /**
     * Returns the view to align, or null to leave the list where it stopped.
     */
    public final View findSnapViewFor(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View view;
        int i;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // An empty list also lands here: the last completely visible position is -1 and
            // itemCount - 1 is -1, so the method returns null.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                i = 1;
            } else {
                i = 0;
            }
            // No snapping when nothing is visible or the last item is fully shown
            if (findFirstVisibleItemPosition == -1 || i != 0) {
                return null;
            }
            View findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
            // A null helper skips this block and falls through to LinearSnapHelper's choice at the
            // end.
            if (helper != null) {
                // The first visible view is kept when its decorated end is positive and at least
                // half of its decorated measurement. For example, with a measurement of 300, an
                // end of 150 keeps it and 149 moves to the next position.
                if (helper.getDecoratedEnd(findViewByPosition) >= helper.getDecoratedMeasurement(findViewByPosition) / 2 && helper.getDecoratedEnd(findViewByPosition) > 0) {
                    return findViewByPosition;
                }
                // Otherwise snap to the following position. findViewByPosition gives null when
                // that position has no attached view, and null means no snap.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1) {
                    return layoutManager.findViewByPosition(findFirstVisibleItemPosition + 1);
                }
                view = null;
                return view;
            }
        }
        // Reached for a non-linear layout manager or a null helper.
        return super.findSnapView(layoutManager);
    }
}
