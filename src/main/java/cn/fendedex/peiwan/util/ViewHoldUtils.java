/*
 * Caches child-view lookups on the root view itself, so repeated lookups by id skip findViewById.
 * The map from id to child is kept in a SparseArray stored in the root's tag and created on first
 * use. The two methods differ only in the tag slot: one uses the R.id.VIEW keyed tag, the other
 * the plain tag. Each method reads and writes its own slot, so a view's cached lookups are not
 * shared between the two.
 */
package cn.fendedex.peiwan.util;

import android.util.SparseArray;
import android.view.View;

import cn.fendedex.peiwan.R;

public class ViewHoldUtils {

    public static <T> T getContentView(View view, int id) {
        // The keyed tag slot leaves the view's plain tag free for other uses.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag(R.id.VIEW);
        if (viewHolder == null) {
            viewHolder = new SparseArray();
            view.setTag(R.id.VIEW, viewHolder);
        }
        View cacheView = viewHolder.get(id);
        // A child that is not found is stored as null, and null reads as a miss, so it is searched
        // again on each call.
        if (cacheView == null) {
            cacheView = view.findViewById(id);
            viewHolder.put(id, cacheView);
        }
        // The cast is unchecked. A wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) cacheView;
    }


    public static <T> T getContentView2(View view, int id) {
        // Uses the plain tag, so it replaces any value a caller had stored there with setTag.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray();
            view.setTag(viewHolder);
        }
        View cacheView = viewHolder.get(id);
        if (cacheView == null) {
            cacheView = view.findViewById(id);
            viewHolder.put(id, cacheView);
        }
        return (T) cacheView;
    }
}
