/*
 * Gives every cell the same inset on all four sides, so two neighbouring cells together make the
 * full spacing between them.
 */
package core.ui.main.module.dynamic;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a grid: horizontalSpacing between columns and verticalSpacing between rows
 * (half of each on either side of a cell).
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Each side gets half, truncated by integer division: horizontalSpacing 10 gives 5 + 5 =
        // 10 between columns, while 9 gives 4 + 4 = 8. Cells on the grid's outer edges get the
        // half inset too, since no position is checked.
        outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2);
    }
}
