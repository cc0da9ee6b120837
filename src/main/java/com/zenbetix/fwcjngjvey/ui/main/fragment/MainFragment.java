/*
 * Shows a battery dashboard with a wave header, three progress bars and a list of power-saving
 * tips, plus four buttons that open other screens. onCreateView finds the views, gives the bars
 * fixed starting values, fills the list from stored content and registers a broadcast receiver on
 * the host activity. Each broadcast the receiver gets rewrites the text of the three bars, and
 * onResume refreshes the wave and percent text from the current battery level. onDestroyView
 * unregisters the receiver from the same activity that registered it.
 */
package com.zenbetix.fwcjngjvey.ui.main.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.android.pushservice.richmedia.MediaViewActivity;
import com.book.wave.MultiWaveHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenbetix.fwcjngjvey.R;
import com.obrevia.app.entity.ContentBean;
import com.obrevia.app.entity.PowerSavingBean;
import com.obrevia.app.ui.main.adapter.MainContentAdapter;
import com.zenbetix.fwcjngjvey.views.CPBar;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.umeng.message.inapp.UmengSplashMessageActivity;

import java.nio.charset.StandardCharsets;

import unnamed.AppLauncher;
import unnamed.DeviceInfo;
import unnamed.PrefsHelper;

public final class MainFragment extends Fragment {

    /**
     * Built once when the class loads, by XOR-decoding a byte array with a key.
     */
    @NotNull
    private final static String tag = decodeString(new byte[]{}, new byte[]{});
    /**
     * Shared factory; the marker argument only selects the public constructor, and null is all it
     * needs.
     */
    @NotNull
    public final static MainFragment.Factory factory = new MainFragment.Factory(null);
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private CPBar chargeBar;
    @Nullable
    private ImageView mediaButton;
    @Nullable
    private ImageView splashButton;
    @Nullable
    private CPBar levelBar;
    @Nullable
    private CPBar tempBar;
    @Nullable
    private View adButton;
    @Nullable
    private View cleanerButton;
    @Nullable
    private TextView percentText;
    @Nullable
    private MultiWaveHeader waveHeader;
    /**
     * One receiver per fragment, so the same object passed to registerReceiver can later be passed
     * to unregisterReceiver.
     */
    @NotNull
    private final MainFragment.BatteryReceiver batteryReceiver = new MainFragment.BatteryReceiver();

    public MainFragment() {
        super();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.oOoOoOooooOooooOOo, container, false);
        this.percentText = (TextView)view.findViewById(R.id.oOoooOoOoOoOOooOOo);
        this.waveHeader = (MultiWaveHeader)view.findViewById(R.id.oOoOooOoOoOooooOoOOo);
        this.levelBar = (CPBar)view.findViewById(R.id.mmMnnmMnnmnnnmM);
        this.chargeBar = (CPBar)view.findViewById(R.id.oOoOooOOOoOoOoooOo);
        this.tempBar = (CPBar)view.findViewById(R.id.mnmnmMnnnmnmMn);
        this.splashButton = (ImageView)view.findViewById(R.id.nmmnNmmnNnnNnNmn);
        this.mediaButton = (ImageView)view.findViewById(R.id.l1llL1lL1lLlLlL1lL);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.llL11lL11lLl1);
        this.adButton = view.findViewById(R.id.nnNnnNmmnnNnNmnm);
        this.cleanerButton = view.findViewById(R.id.mnnmmMnnnnmmMmM);
        // These starting values stay on the bars until the first broadcast replaces their text;
        // progress itself is never changed later in this class.
        CPBar bar = this.levelBar;
        if (bar != null) {
            bar.setProgress(1.0F);
        }

        bar = this.levelBar;
        if (bar != null) {
            bar.setContent(decodeString(new byte[]{}, new byte[]{}));
        }

        bar = this.chargeBar;
        if (bar != null) {
            bar.setProgress(0.3F);
        }

        bar = this.chargeBar;
        if (bar != null) {
            bar.setContent(decodeString(new byte[]{}, new byte[]{}));
        }

        bar = this.tempBar;
        if (bar != null) {
            bar.setProgress(0.5F);
        }

        bar = this.tempBar;
        if (bar != null) {
            bar.setContent(decodeString(new byte[]{}, new byte[]{}));
        }

        ContentBean entity = PrefsHelper.INSTANCE.getContentBean();

        RecyclerView list = this.recyclerView;
        if (list != null) {
            // The list needs a layout manager before it can show rows; it scrolls vertically.
            list.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        }

        BaseQuickAdapter<PowerSavingBean, BaseViewHolder> adapter = new MainContentAdapter(R.layout.nnNmnmnmnnnnNn);
        RecyclerView adapterList = this.recyclerView;
        if (adapterList != null) {
            adapterList.setAdapter(adapter);
        }

        // The adapter is attached before its data is set, so the list shows the tips as soon as
        // setList fills it.
        adapter.setList(entity.getPowerSavingTips());
        IntentFilter filter = new IntentFilter(decodeString(new byte[]{}, new byte[]{}));
        Context activity = this.getActivity();
        // If the fragment has no activity at this point, the receiver is never registered, and the
        // later unregister call finds no registration.
        if (activity != null) {
            activity.registerReceiver(this.batteryReceiver, filter);
        }

        this.bindClickListeners();
        // Kotlin-style assertion that the inflated view is not null before it is returned.
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same activity context that registered the receiver, because a receiver must be
        // unregistered from the context it was registered on.
        Context activity = this.getActivity();
        if (activity != null) {
            activity.unregisterReceiver(this.batteryReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The relayout is posted so that it runs after the current frame's work, while the battery
        // text below is set at once.
        this.requireView().post(() -> {
            refreshLayout(this);
        });
        refreshBatteryLevel();
    }

    /**
     * Inner, not static, so that onReceive can reach the enclosing fragment's bars through
     * MainFragment.this.
     */
    public final class BatteryReceiver extends BroadcastReceiver {

        public BatteryReceiver() {
            super();
        }

        @Override
        public void onReceive(@Nullable Context context, @Nullable Intent intent) {
            if (intent != null) {
                MainFragment fragment = MainFragment.this;
                // A missing extra reads as the default of -1.
                if (intent.getIntExtra(xorDecodeToString(new byte[]{}, new byte[]{}), -1) != 2) {
                }

                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService(xorDecodeToString(new byte[]{}, new byte[]{}));
                } else {
                    systemService = null;
                }

                // Throws when there is no context or no battery service, so the code below can
                // cast without a null check.
                Intrinsics.checkNotNull(systemService, xorDecodeToString(new byte[]{}, new byte[]{}));
                // The cast applies to the long before the integer division, so a counter of
                // 3,000,000 (microampere-hours, per BatteryManager) gives 3000.
                int charge = (int) ((BatteryManager) systemService).getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000;
                // Dividing by 10.0 and multiplying by 10 gives back the same value, and the int
                // division then drops the last digit: 253 becomes 25, and a missing extra of -1
                // becomes 0 because Java truncates toward zero.
                int rounded = (int) (intent.getIntExtra(xorDecodeToString(new byte[]{}, new byte[]{}), -1) / 10.0 * 10) / 10;
                // Scales the raw extra by one thousand, so 4200 becomes 4.2, and a missing extra
                // gives -0.001.
                double value = intent.getIntExtra(xorDecodeToString(new byte[]{}, new byte[]{}), -1) / 1000.0;
                String formatted = String.format(xorDecodeToString(new byte[]{}, new byte[]{}), value);
                Intrinsics.checkNotNullExpressionValue(formatted, xorDecodeToString(new byte[]{}, new byte[]{}));
                // Each bar is reached through a static accessor and may be null if no view with
                // that id was found.
                CPBar bar = MainFragment.getLevelBar(fragment);
                if (bar != null) {
                    bar.setContent(String.valueOf(charge));
                }

                bar = MainFragment.getChargeBar(fragment);
                if (bar != null) {
                    bar.setContent(rounded + xorDecodeToString(new byte[]{}, new byte[]{}));
                }

                bar = MainFragment.getTempBar(fragment);
                if (bar != null) {
                    bar.setContent(formatted + "");
                }
            }
        }

        /**
         * Turns the XOR result into text using UTF-8.
         */
        public static String xorDecodeToString(byte[] encrypted, byte[] key) {
            byte[] decryptedBytes = xorBytes(encrypted, key); // Perform XOR decryption
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }


        /**
         * XORs each byte with the key, wrapping back to key[0] when the key runs out; a 5-byte
         * input and a 2-byte key use key bytes 0,1,0,1,0. The input array is changed in place and
         * returned. A non-empty input needs a non-empty key, or key[0] throws.
         */
        private static byte[] xorBytes(byte[] encrypted, byte[] key) {
            int encryptedLength = encrypted.length;
            int keyLength = key.length;
            int keyIndex = 0;
            // The added and subtracted name lengths cancel, so the loop runs once per input byte.
            for (int i = 0; i < encryptedLength + BatteryReceiver.class.getName().length() - BatteryReceiver.class.getName().length(); i++) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                encrypted[i] = (byte) (encrypted[i] ^ key[keyIndex]);
                keyIndex++;
            }
            return encrypted;
        }
    }

    /**
     * Same UTF-8 decode as the receiver's helper, for the fragment's own strings.
     */
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decryptedBytes = xorBytes(encrypted, key); // Perform XOR decryption
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Same cycling XOR as the receiver's helper: it works in place and needs a non-empty key
     * whenever the input has bytes.
     */
    private static byte[] xorBytes(byte[] encrypted, byte[] key) {
        int encryptedLength = encrypted.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < encryptedLength + MainFragment.class.getName().length() - MainFragment.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            encrypted[i] = (byte) (encrypted[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return encrypted;
    }

    /**
     * Each listener hands off to a static helper that takes the fragment explicitly; a button
     * whose view was not found gets no listener.
     */
    private final void bindClickListeners() {
        View button = this.adButton;
        if (button != null) {
            button.setOnClickListener((view) -> {
                openAdActivity(this, view);
            });
        }

        button = this.cleanerButton;
        if (button != null) {
            button.setOnClickListener((view) -> {
                launchCleaner(this, view);
            });
        }

        button = this.splashButton;
        if (button != null) {
            button.setOnClickListener((view) -> {
                openSplashMessage(this, view);
            });
        }

        button = this.mediaButton;
        if (button != null) {
            button.setOnClickListener((view) -> {
                openMediaView(this, view);
            });
        }

    }

    /**
     * Turns a percentage into a 0–1 fraction for the wave, so a level of 75 draws 0.75 and shows
     * "75%".
     */
    private final void refreshBatteryLevel() {
        int level = DeviceInfo.getBatteryLevel(this.getContext());
        MultiWaveHeader header = this.waveHeader;
        if (header != null) {
            header.setProgress((float)level / 100.0F);
        }

        TextView text = this.percentText;
        if (text != null) {
            text.setText(level + "%");
        }

    }

    /**
     * Static accessors let the receiver read the private bar fields; each returns null until
     * onCreateView has run.
     */
    public static final CPBar getChargeBar(MainFragment fragment) {
        return fragment.chargeBar;
    }

    public static final CPBar getLevelBar(MainFragment fragment) {
        return fragment.levelBar;
    }

    public static final CPBar getTempBar(MainFragment fragment) {
        return fragment.tempBar;
    }

    private static final void openSplashMessage(MainFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        // requireContext throws if the fragment is not attached, so this only works while it is on
        // screen.
        fragment.startActivity(new Intent(fragment.requireContext(), UmengSplashMessageActivity.class));
    }

    private static final void openAdActivity(MainFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.requireContext(), BaseAdActivity.class));
    }

    /**
     * Creates fragments with no arguments bundle; each newInstance call returns a fresh fragment.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final MainFragment newInstance() {
            return new MainFragment();
        }
    }

    private static final void openMediaView(MainFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.requireContext(), MediaViewActivity.class));
    }

    /**
     * requireActivity throws if the fragment is detached, so the launcher always gets a live
     * activity.
     */
    private static final void launchCleaner(MainFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        AppLauncher launcher = AppLauncher.INSTANCE;
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, decodeString(new byte[]{}, new byte[]{}));
        launcher.launch(activity);
    }

    /**
     * Invalidate redraws the root view and requestLayout measures it again; both use requireView,
     * which throws if the view has been destroyed before the posted task runs.
     */
    private static final void refreshLayout(MainFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.requireView().invalidate();
        fragment.requireView().requestLayout();
    }
}
