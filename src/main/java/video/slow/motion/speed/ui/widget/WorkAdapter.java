/*
 * A RecyclerView adapter that shows MediaItem videos as rows with thumbnail, duration, name and
 * size, and gives each row a popup menu to add audio, share, rename or delete. On API 29 and
 * later, menu actions go through content URIs and the ContentResolver; on older versions they work
 * on file paths directly. Rename and delete end by asking the owning MainActivity to reload its
 * videos. setVideos replaces the whole list and redraws every row.
 */
package video.slow.motion.speed.ui.widget;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.video.IVideoExtract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.DimenUtils;
import unnamed.FileUtils;
import unnamed.MediaItem;

import video.slow.motion.speed.ui.AddAudioActivity;
import video.slow.motion.speed.ui.MainActivity;
import video.slow.motion.speed.ui.ResultActivity;
import video.slow.motion.speed.ui.fragment.ProgressFullScreenDialog;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkViewHolder> {

    /**
     * Shown while openAddAudio copies a video on API 29; created in onPreExecute and dismissed in
     * onPostExecute.
     */
    protected ProgressFullScreenDialog progressDialog;
    /**
     * Never null: setVideos swaps an empty list in for null.
     */
    private List<MediaItem> videos = new ArrayList<>();
    private OnItemClickedListener listener;
    /**
     * Used as the context for Glide, FileProvider and the ContentResolver, and to reload the list
     * after a change.
     */
    private MainActivity activity;

    public WorkAdapter(MainActivity context, OnItemClickedListener listener) {
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        final MediaItem item = videos.get(position);
        holder.durationText.setVisibility(View.VISIBLE);
        // formatElapsedTime takes seconds, so the millisecond duration is divided first: 95000
        // becomes 95 and shows as 01:35.
        holder.durationText.setText(DateUtils.formatElapsedTime(item.getDuration() / 1000));
        holder.nameText.setText(item.getName());
        holder.sizeText.setText(Formatter.formatFileSize(activity, item.getSize()));
        // A string starting with "content" is parsed as a content URI; anything else is treated as
        // a file path and turned into a file URI.
        Uri uri = item.getUri().startsWith("content") ? Uri.parse(item.getUri()) : Uri.fromFile(new File(item.getUri()));
        // Center-crops first, then rounds the corners by 6 dp converted to pixels.
        Glide.with(activity).load(uri).transform(new CenterCrop()
                , new RoundedCorners(DimenUtils.dp2px(activity, 6)))
                .into(holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClicked(item);
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v, activity, item);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultActivity.launch(activity, item.getUri(), true, false, false);
            }
        });
    }

    /**
     * Builds a new popup on each tap. Being focusable and outside-touchable lets a tap outside
     * close it, and the background drawable gives it a semi-transparent dark backdrop.
     */
    private void showMenu(View target, Context context, MediaItem item) {
        PopupWindow popupWindow = new PopupWindow(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_work_menu, null);
        popupWindow.setContentView(menuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(DimenUtils.dp2px(context, 6f));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));

        // The computed x puts the menu's right edge at the anchor's left edge; adding 36 dp moves
        // it right, so an anchor at x=1000 with a 300 px menu gives 700 plus 108 px at 3x density,
        // which is 808.
        int[] pos = calculateMenuPosition(target, menuView);
        int offsetX = DimenUtils.dp2px(context, 36);
        pos[0] = pos[0] + offsetX;

        popupWindow.showAtLocation(menuView, Gravity.TOP | Gravity.START, pos[0], pos[1]);

        // One listener serves all four entries; handleMenuAction tells them apart by the clicked
        // view's id.
        View.OnClickListener listener = v -> {
            handleMenuAction(item, context, popupWindow, v);
        };

        menuView.findViewById(R.id.tv_add).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_share).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_rename).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_del).setOnClickListener(listener);
    }

    /**
     * Every branch falls through to dismiss, so the popup closes whatever was picked; the rename
     * and delete dialogs are separate windows and stay open.
     */
    private void handleMenuAction(MediaItem item, Context context, PopupWindow popupWindow, View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                openAddAudio(item);
                break;
            case R.id.tv_share: {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT > 23) {
                        Uri contentUri = item.getUri().startsWith("content") ? Uri.parse(item.getUri())
                                : FileProvider.getUriForFile(activity, context.getPackageName() + ".provider", new File(item.getUri()));
                        share.putExtra(Intent.EXTRA_STREAM, contentUri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + item.getPath()));
                    }
                    share.setType("video/*");
                    context.startActivity(Intent.createChooser(share, "Share Video"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.tv_rename: {
                showRenameDialog(context, item);
                break;
            }
            case R.id.tv_del: {
                // Nothing is deleted unless the positive button is pressed; cancel runs a no-op
                // handler.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.delete_msg)
                        .setNegativeButton(R.string.cancel, WorkAdapter::onDeleteCancel)
                        .setPositiveButton(R.string.delete, (dialog, which) -> deleteVideo(item, context, dialog, which))
                        .create().show();
                break;
            }
        }
        popupWindow.dismiss();
    }

    /**
     * Shows the current name as a hint and keeps Rename disabled until some text is typed.
     */
    private void showRenameDialog(Context context, MediaItem item) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rename_file, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        EditText editText = dialogView.findViewById(R.id.edit_text);
        editText.setHint(item.getName());
        builder.setPositiveButton(R.string.rename, (dialog, which) -> renameVideo(editText, item, context, dialog, which))
                .setNegativeButton(R.string.cancel, WorkAdapter::onDialogCancel);
        final AlertDialog dialog = builder.create();
        dialog.show();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only ever enables the button; renameVideo trims the text again and does
                // nothing if it is blank.
                if (!TextUtils.isEmpty(s.toString())) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                }
            }
        });
        // AlertDialog creates its buttons during show(), so getButton only works after the call
        // above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }

    /**
     * Measures the detached menu with an unspecified spec so it reports its natural size, then
     * returns screen coordinates for its top-left corner.
     */
    private static int[] calculateMenuPosition(View target, View menuView) {
        int[] pos = new int[2];
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int targetHeight = target.getHeight();
        int screenHeight = DimenUtils.getScreenHeight(target.getContext());

        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuHeight = menuView.getMeasuredHeight();
        int menuWidth = menuView.getMeasuredWidth();

        // Show the menu above the anchor when it does not fit below it
        boolean isBottomHalf = (screenHeight - location[1] - targetHeight) < menuHeight;

        pos[0] = location[0] - menuWidth;
        if (isBottomHalf) {
            pos[1] = location[1] - menuHeight;
        } else {
            pos[1] = location[1];
        }
        return pos;
    }

    /**
     * On API 29 and up, deletes through the ContentResolver and prints any exception. Older
     * versions delete the file and notify the media store through FileUtils. The list reloads
     * whether or not the delete worked.
     */
    private void deleteVideo(MediaItem item, Context context, DialogInterface dialog, int which) {

        if (Build.VERSION.SDK_INT >= 29) {
            try {
                Uri uri = item.getUri().startsWith("content")
                        ? Uri.parse(item.getUri())
                        : Uri.fromFile(new File(item.getUri()));
                activity.getContentResolver().delete(uri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            File file = new File(item.getPath());
            file.delete();
            FileUtils.notifyFileDeleted(item.getPath(), context);
        }
        activity.loadVideos();
    }

    /**
     * Trims the input and appends ".mp4", so "  clip " becomes "clip.mp4". On API 29 and up, it
     * updates DISPLAY_NAME through the ContentResolver. Older versions rename the file within its
     * folder and rescan the new path. A blank name reloads nothing.
     */
    private void renameVideo(EditText editText, MediaItem item, Context context, DialogInterface dialog, int which) {
        if (editText.getText() != null) {
            String newName = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(newName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        Uri uri = item.getUri().startsWith("content")
                                ? Uri.parse(item.getUri())
                                : Uri.fromFile(new File(item.getUri()));
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName + ".mp4");
                        context.getContentResolver().update(uri, values, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(item.getPath());
                    File dest = new File(file.getParent(), newName + ".mp4");
                    file.renameTo(dest);
                    FileUtils.scanFile(activity, dest.getAbsolutePath());
                }
                activity.loadVideos();
            }
        }
    }

    /**
     * The dialog closes itself on any button press, so the cancel handlers have nothing to do.
     */
    private static void onDialogCancel(DialogInterface dialog, int which) {
    }

    private static void onDeleteCancel(DialogInterface dialog, int which) {
    }

    /**
     * On API 29 exactly, the video is copied from its URI into the output folder in the
     * background, under a name made from the current milliseconds, while a full-screen progress
     * dialog shows. That copy is then probed and passed on. On other versions, item.getPath is
     * probed directly. In both cases the duration, width and height from the extractor go to
     * AddAudioActivity.
     */
    private void openAddAudio(MediaItem item) {
        if (Build.VERSION.SDK_INT == 29) {
            new AsyncTask<Void, Void, String>() {

                @Override
                protected void onPreExecute() {
                    progressDialog = ProgressFullScreenDialog.show(activity, null);
                }

                @Override
                protected String doInBackground(Void... voids) {
                    String output = FileUtils.getOutputDir(activity) + System.currentTimeMillis();
                    boolean success = FileUtils.copyUriToFile(activity, Uri.parse(item.getUri()), output);
                    // Null marks a failed copy; onPostExecute then only dismisses the dialog.
                    return success ? output : null;
                }

                @Override
                protected void onPostExecute(String s) {
                    // Dismisses only while the dialog fragment is still attached.
                    if (progressDialog != null && progressDialog.isAdded()) {
                        progressDialog.dismiss();
                    }
                    if (!TextUtils.isEmpty(s)) {
                        IVideoExtract extract = MediaSdk.createVideoExtract();
                        extract.setPath(s);
                        int duration = extract.getDuration();
                        int width = extract.getWidth();
                        int height = extract.getHeight();
                        AddAudioActivity.start(activity, s, duration, width, height, false);
                        // The extractor is released after launch; the values it gave were already
                        // read into locals.
                        extract.destroy();
                    }
                }
            }.execute();
        } else {
            IVideoExtract extract = MediaSdk.createVideoExtract();
            extract.setPath(item.getPath());
            int duration = extract.getDuration();
            int width = extract.getWidth();
            int height = extract.getHeight();
            AddAudioActivity.start(activity, item.getPath(), duration, width, height, false);
            extract.destroy();
        }
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row layout params suited to the
        // RecyclerView.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work, parent, false);
        return new WorkViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Keeps the given list reference, then rebinds every row.
     */
    public void setVideos(List<MediaItem> videos) {
        if (videos == null) videos = new ArrayList<>();
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, so binding doesn't search the layout again.
     */
    static class WorkViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private TextView durationText;
        private TextView nameText;
        private TextView sizeText;
        private ImageView moreButton;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            durationText = itemView.findViewById(R.id.tv_duration);
            nameText = itemView.findViewById(R.id.tv_name);
            sizeText = itemView.findViewById(R.id.tv_length);
            moreButton = itemView.findViewById(R.id.iv_more);
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(MediaItem item);
    }
}
