package A2;

import app.wallpaper.ui.CategorySpinnerAdapter;

/**
 * Kind 11: the collapsed spinner shows its selected row's label again.
 */
public final class SpinnerLabelReset implements Runnable {
    public final int kind;
    public final CategorySpinnerAdapter adapter;

    public SpinnerLabelReset(int kind, CategorySpinnerAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.selectedText = null;
        adapter.notifyDataSetChanged();
    }
}
