/*
 * A RecyclerView adapter that shows one row per PackageInfo in the given list, with the
 * application's label and icon. onCreateViewHolder inflates a row layout and wraps it in VH, which
 * looks up the image and text views once. onBindViewHolder then fills those views for the package
 * at the row's position, loading the label and icon through the PackageManager passed to the
 * constructor. The adapter and VH each carry a static decode helper that XORs a byte array with a
 * repeating key and reads the result as UTF-8.
 */
package com.zenbetix.fwcjngjvey.ui.main.process;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetix.fwcjngjvey.R;

import java.nio.charset.StandardCharsets;
import java.util.List;


public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {

    /**
     * Static instance built through the public Marker constructor with a null argument; Marker
     * holds no state.
     */
    @NonNull
    public static final Marker marker = new Marker(null);
    /**
     * The same list reference the constructor received; item count and binding read it directly,
     * so changes to it by the caller reach the screen only after RecyclerView is notified.
     */
    @NonNull
    private final List<PackageInfo> packages;
    @NonNull
    private final PackageManager packageManager;

    @NonNull
    private final static String emptyText = decode(new byte[]{},new byte[]{});
    /**
     * Each checkNotNullParameter call throws before any field is set if its argument is null.
     */
    public AppListAdapter(
        @NonNull List<? extends PackageInfo> packages,
        @NonNull PackageManager packageManager
    ) {
        super();
        Intrinsics.checkNotNullParameter(packages, decode(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNullParameter(packageManager, decode(new byte[]{},new byte[]{}));

        // Unchecked cast from List<? extends PackageInfo>; reading elements stays type-correct
        // because every element is a PackageInfo.
        this.packages = (List<PackageInfo>) packages;
        this.packageManager = packageManager;
    }

    /**
     * Because xorWithKey overwrites data, calling this twice on the same arrays turns the bytes
     * back into their input. Example: data {0x41} with key {0x01} becomes {0x40}, read as "@".
     */
    public static String decode(byte[] data, byte[] key) {
        return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        // Adding and then subtracting the class name length cancels out, so i covers each index of
        // data; j resets at the key length, so data length 5 with key length 2 uses key indices
        // 0,1,0,1,0.
        for (int i = 0, j = 0; i < dataLength + AppListAdapter.class.getName().length() - AppListAdapter.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    @Override
    public int getItemCount() {
        int packageSize = packages.size();
        decode(new byte[]{},new byte[]{});
        new StringBuilder().append(decode(new byte[]{},new byte[]{})).append(packageSize);
        // One row per PackageInfo in the list.
        return packageSize;
    }

    @NonNull
    public final PackageManager getPackageManager() {
        return this.packageManager;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, decode(new byte[]{},new byte[]{}));

        // RecyclerView passes positions below getItemCount, so get stays in range; the label and
        // icon are loaded again on every bind, on the calling thread.
        PackageInfo packageInfo = this.packages.get(position);
        holder.getLabel().setText(packageInfo.applicationInfo.loadLabel(this.packageManager));
        holder.getIcon().setImageDrawable(packageInfo.applicationInfo.loadIcon(this.packageManager));
    }

    @NonNull
    public final List<PackageInfo> getPackages() {
        return this.packages;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, decode(new byte[]{},new byte[]{}));

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params be resolved.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.oOOOooOooOoOooooOO, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{},new byte[]{}));

        return new VH(view);
    }

    public static final class VH extends RecyclerView.ViewHolder {

        @NonNull
        private final ImageView icon;
        @NonNull
        private final TextView label;
        public VH(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, decode(new byte[]{},new byte[]{}));

            // If an id is absent from the row layout, checkNotNullExpressionValue throws here, at
            // creation, rather than later during a bind.
            View iconView = itemView.findViewById(R.id.l1l1lLlLlL11l1lL);
            Intrinsics.checkNotNullExpressionValue(iconView, decode(new byte[]{},new byte[]{}));
            this.icon = (ImageView) iconView;

            View labelView = itemView.findViewById(R.id.mnnmmMnnmMmMnmmM);
            Intrinsics.checkNotNullExpressionValue(labelView, decode(new byte[]{},new byte[]{}));
            this.label = (TextView) labelView;
        }

        public static String decode(byte[] data, byte[] key) {
            return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
        }

        // XORs data in place with the repeating key
        private static byte[] xorWithKey(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            for (int i = 0, j = 0; i < dataLength + VH.class.getName().length() - VH.class.getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
            }
            return data;
        }

        @NonNull
        public final TextView getLabel() {
            return this.label;
        }

        @NonNull
        public final ImageView getIcon() {
            return this.icon;
        }
    }


    public interface ScanItemListener {
        void onItemScanned(int index, @NonNull ScanResult item, @NonNull VH viewHolder);
    }

    /**
     * The public constructor ignores its argument and delegates to the private one.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
