/*
 * Lists a fixed set of eleven aspect ratios as selectable previews and reports each newly chosen
 * ratio to a listener. The constructor builds the ratio list, makes the first entry the initial
 * choice and decodes the overlay bitmaps for three ratio groups. Selection is tracked twice:
 * selectedRatio holds it by value, and selectedView holds the preview currently highlighted.
 * Binding and clicks keep the two in step, so a click can unhighlight the old view without a
 * rebind.
 */
package video.slow.motion.speed.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AspectRatio;

import video.slow.motion.speed.ui.widget.AspectRatioView;

public class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioAdapter.AspectRatioViewHolder> {

    private List<AspectRatio> ratios = new ArrayList<>();
    /**
     * Indexed as [group][slot]; rows 1 to 3 each hold the same decoded drawable in both slots, and
     * row 0 stays null.
     */
    private Bitmap[][] bitmaps;
    private OnNewSelectedListener listener;
    private AspectRatio selectedRatio;
    /**
     * Null when no bound view shows the selected ratio, for example after its view was rebound to
     * another ratio.
     */
    private AspectRatioView selectedView;

    public AspectRatioAdapter(Context context) {
        ratios.add(AspectRatio.ORIGINAL);
        ratios.add(new AspectRatio(1, 1));
        ratios.add(new AspectRatio(4, 5));
        ratios.add(new AspectRatio(16, 9));
        ratios.add(new AspectRatio(9, 16));
        ratios.add(new AspectRatio(4, 3));
        ratios.add(new AspectRatio(3, 4));
        ratios.add(new AspectRatio(5, 4));
        ratios.add(new AspectRatio(3, 2));
        ratios.add(new AspectRatio(2, 3));
        ratios.add(new AspectRatio(2, 1));
        // Index 0, AspectRatio.ORIGINAL, starts as the selection.
        selectedRatio = ratios.get(0);
        bitmaps = new Bitmap[4][2];
        Resources res = context.getResources();
        bitmaps[1][0] = BitmapFactory.decodeResource(res, R.drawable.crop_ins_selected);
        bitmaps[1][1] = BitmapFactory.decodeResource(res, R.drawable.crop_ins_selected);
        bitmaps[2][0] = BitmapFactory.decodeResource(res, R.drawable.crop_ytb_selected);
        bitmaps[2][1] = BitmapFactory.decodeResource(res, R.drawable.crop_ytb_selected);
        bitmaps[3][0] = BitmapFactory.decodeResource(res, R.drawable.crop_tt_selected);
        bitmaps[3][1] = BitmapFactory.decodeResource(res, R.drawable.crop_tt_selected);
    }

    @Override
    public void onBindViewHolder(AspectRatioViewHolder holder, int position) {
        AspectRatio ratio = ratios.get(position);
        holder.preview.setAspectRatio(ratio);
        // Matching uses equals, because the list holds new instances. Binding the selected ratio
        // records its view so a later click can clear it without a rebind; a recorded view that is
        // rebound to another ratio no longer shows the selection.
        if (ratio.equals(selectedRatio)) {
            selectedView = holder.preview;
            holder.preview.setSelected(true);
        } else {
            if (selectedView == holder.preview) {
                selectedView = null;
            }
            holder.preview.setSelected(false);
        }
        // When width and height are both -1, setBitmaps is skipped, so the preview keeps whatever
        // bitmaps it already had.
        if (ratio.getWidth() == -1 && ratio.getHeight() == -1) {
        } else {
            // Custom ratios share the 4:5 overlay; for example 16:9 picks row 2, while 3:2 falls
            // to the last branch and gets null for both bitmaps.
            if (ratio.isCustom() || ratio.getWidth() == 4 && ratio.getHeight() == 5) {
                holder.preview.setBitmaps(bitmaps[1][0], bitmaps[1][1]);
            } else if (ratio.getWidth() == 16 && ratio.getHeight() == 9) {
                holder.preview.setBitmaps(bitmaps[2][0], bitmaps[2][1]);
            } else if (ratio.getWidth() == 9 && ratio.getHeight() == 16) {
                holder.preview.setBitmaps(bitmaps[3][0], bitmaps[3][1]);
            } else {
                holder.preview.setBitmaps(null, null);
            }
        }
    }

    @Override
    public AspectRatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_aspect_ratio, parent, false);
        return new AspectRatioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    public void setOnNewSelectedListener(OnNewSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNewSelectedListener {
        void onNewAspectRatioSelected(AspectRatio ratio);
    }

    class AspectRatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AspectRatioView preview;

        public AspectRatioViewHolder(View itemView) {
            super(itemView);
            this.preview = itemView.findViewById(R.id.aspect_ratio_preview);
            this.preview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the highlighted preview again only re-reads its ratio and returns, with no
            // listener call.
            if (selectedView == preview) {
                selectedRatio = preview.getRatio();
                return;
            }
            // A ratio equal to the current choice is ignored even when no view is recorded as
            // highlighted, so this view stays unhighlighted.
            if (preview.getRatio().equals(selectedRatio)) {
                return;
            }
            // Otherwise the old highlight is cleared, this view takes it, and the listener hears
            // of the new ratio.
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            preview.setSelected(true);
            selectedRatio = preview.getRatio();
            selectedView = preview;
            if (listener != null) {
                listener.onNewAspectRatioSelected(selectedRatio);
            }
        }
    }
}
