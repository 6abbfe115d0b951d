package wallpaper.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m0.G_2;
import m0.U_2;
import m0.Y_2;

/**
 * Gives each cell a 1-pixel inset on left, right and bottom; only the item at position 0 also gets
 * a top inset.
 */
public final class GridSpacingDecoration extends G_2 {
    @Override
    public final void a(Rect outRect, View view, RecyclerView parent, U_2 state) {
        super.a(outRect, view, parent, state);
        Y_2 holder = RecyclerView.N(view);
        // Stays -1 when the view has no holder or owner, so such views get no top inset.
        int position = -1;
        if (holder != null) {
            RecyclerView owner = holder.r;
            if (owner != null) {
                position = owner.K(holder);
            }
        }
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
