/*
 * Adds 1 px insets around grid cells, with a top inset only for the item at adapter position 0.
 */
package wallpaper.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // -1 when the view has no holder, so such views get no top inset.
        int position = parent.getChildAdapterPosition(view);
        // Neighbouring cells each add 1 px, so columns sit 2 px apart while rows, spaced by bottom
        // insets alone, sit 1 px apart.
        outRect.left = 1;
        outRect.right = 1;
        outRect.bottom = 1;
        if (position == 0) {
            outRect.top = 1;
        } else {
            outRect.top = 0;
        }
    }
}
