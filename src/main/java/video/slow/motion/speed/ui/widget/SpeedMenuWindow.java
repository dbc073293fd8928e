/*
 * Builds two popup pickers tied to an anchor view. One is a full-width horizontal speed list
 * placed at the anchor's top edge; the other is a three-column grid of preset speed curves placed
 * above and to the left of the anchor. Each method inflates its layout, configures a focusable
 * PopupWindow, shows it, and then fills its RecyclerView with an adapter that gets the window and
 * the caller's listener. In the curve grid, tapping a preset builds a list of TimePoint values for
 * totalTime, passes it to the listener and dismisses the window.
 */
package video.slow.motion.speed.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.CurvePresets;
import unnamed.DimenUtils;

import video.slow.motion.speed.curve.TimePoint;
import video.slow.motion.speed.ui.widget.timline.TimelineView;
import video.slow.motion.speed.ui.widget.timline.speed.SpeedAdapter;
import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

public class SpeedMenuWindow {

    public static void showSpeedMenu(TimelineView anchorView, SpeedItem speedItem, SpeedAdapter.OnSpeedSelectedListener listener) {
        Context context = anchorView.getContext();
        PopupWindow popupWindow = new PopupWindow(context);

        // The parent is passed only so the root's layout params are resolved; attachToRoot is
        // false because the PopupWindow hosts the view.
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_speed_select, (ViewGroup) anchorView.getParent(), false);
        popupWindow.setContentView(popupView);
        popupWindow.setElevation(0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with outside-touchable lets a tap outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        DimenUtils.refreshMetrics(context);

        // Centred horizontally at the anchor's y within its window, so the popup's top lines up
        // with the anchor's top.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]);

        RecyclerView popRecycleView = popupView.findViewById(R.id.recyclerView);
        popRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        popRecycleView.setAdapter(new SpeedAdapter(context, speedItem, popupWindow, listener));

        // Taps that reach the root view, rather than a list item, close the popup.
        popupView.setOnClickListener(v -> popupWindow.dismiss());
    }

    public static void showCurveMenu(View anchorView, long totalTime, OnCurveSelectedListener listener) {
        Context context = anchorView.getContext();
        PopupWindow popupWindow = new PopupWindow(context);

        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_perset_curve_select, (ViewGroup) anchorView.getParent(), false);
        popupWindow.setContentView(popupView);
        popupWindow.setElevation(4);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        // With no gravity the offsets are absolute window coordinates, so the popup opens 180dp
        // left of and 210dp above the anchor's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - DimenUtils.dp(context, 180.0F), location[1] - DimenUtils.dp(context, 210.0F));

        RecyclerView popRecycleView = popupView.findViewById(R.id.recyclerView);
        // Three presets per row.
        popRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
        popRecycleView.setAdapter(new PresetCurveAdapter(context, popupWindow, totalTime, listener));
        popupView.setOnClickListener(v -> popupWindow.dismiss());

    }

    /**
     * Holds the icon and label views of one preset cell, looked up once for each inflated item.
     */
    public static class PresetViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public PresetViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.curveImageView);
            label = itemView.findViewById(R.id.curveTextView);
        }
    }

    public static class PresetCurveAdapter extends RecyclerView.Adapter<PresetViewHolder> {
        String[] presetNames;
        int[] presetIcons;
        private Context context;
        private PopupWindow popupWindow;
        /**
         * Passed to CurvePresets.presetCurve together with the chosen preset when a cell is
         * tapped.
         */
        private long totalTime;
        private OnCurveSelectedListener listener;

        public PresetCurveAdapter(Context context, PopupWindow popupWindow, long totalTime, OnCurveSelectedListener listener) {
            this.context = context;
            this.presetNames = context.getResources().getStringArray(R.array.preset_curve);
            this.totalTime = totalTime;
            // Icons are matched by position with the names from R.array.preset_curve and with
            // CurvePresets.presetCurves; all three must stay in the same order. getItemCount
            // uses presetNames.length, so the other two arrays need at least that many entries.
            this.presetIcons = new int[]{R.drawable.montage, R.drawable.hero_time, R.drawable.bullet_time, R.drawable.jump_cut, R.drawable.fast_in, R.drawable.fast_out};
            this.popupWindow = popupWindow;
            this.listener = listener;
        }

        /**
         * Uses position to pick from CurvePresets.presetCurves, sends the built curve to the
         * listener, and only then closes the popup.
         */
        private void onPresetClicked(int position, View v) {
            listener.onCurveSelected(CurvePresets.presetCurve(CurvePresets.presetCurves[position], totalTime));
            popupWindow.dismiss();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PresetViewHolder holder, int position) {
            holder.icon.setImageResource(presetIcons[position]);
            holder.label.setText(presetNames[position]);
            // The click uses the position captured at bind time, which matches the item because
            // the adapter's data never changes after construction.
            holder.itemView.setOnClickListener(v -> onPresetClicked(position, v));
        }

        @NonNull
        @Override
        public PresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_preset_curve, parent, false);
            return new PresetViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return presetNames.length;
        }
    }

    /**
     * Receives the TimePoint list built for the chosen preset; it is called before the popup is
     * dismissed.
     */
    public interface OnCurveSelectedListener {
        void onCurveSelected(List<TimePoint> curves);
    }
}
