package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.zenbetix.fwcjngjvey.R;

import java.util.Arrays;

/**
 * Fills a self-rendered native ad's views (layout ad_native_content) from its material and tells the
 * SDK which of them take clicks, which is the call-to-action and which closes the ad.
 */
public final class AdViewBinder {
    private AdViewBinder() {
    }

    public static void bind(Activity activity, ATNativeMaterial material, View container, ATNativePrepareExInfo prepareInfo) {
        TextView title = container.findViewById(R.id.ad_title);
        TextView description = container.findViewById(R.id.ad_description);
        TextView cta = container.findViewById(R.id.ad_cta);
        if (material != null) {
            title.setText(material.getTitle());
            description.setText(material.getDescriptionText());
        }
        prepareInfo.setClickViewList(Arrays.asList(title, description, cta));
        prepareInfo.setCtaView(cta);
        prepareInfo.setCloseView(container.findViewById(R.id.ad_close));
    }
}
