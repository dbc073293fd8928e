package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * Fills the app's native ad layout from an ad's material and names its views that take clicks.
 */
public final class NativeAdHelper {

    private NativeAdHelper() {
    }

    public static void bindExInfo(Context context, ATNativeMaterial material, View root,
            ATNativePrepareExInfo exInfo) {
        List<View> clickViews = new ArrayList<>();
        TextView title = root.findViewById(R.id.native_ad_title);
        TextView body = root.findViewById(R.id.native_ad_body);
        TextView callToAction = root.findViewById(R.id.native_ad_call_to_action);
        title.setText(material.getTitle());
        body.setText(material.getDescriptionText());
        callToAction.setText(material.getCallToActionText());
        clickViews.add(title);
        clickViews.add(body);
        clickViews.add(callToAction);
        ViewGroup media = root.findViewById(R.id.fl_ad_body);
        View mediaView = media == null ? null : material.getAdMediaView(media);
        if (mediaView != null) {
            media.addView(mediaView);
            clickViews.add(mediaView);
        }
        exInfo.setClickViewList(clickViews);
    }
}
