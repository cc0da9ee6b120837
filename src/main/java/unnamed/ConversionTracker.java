/*
 * Sends conversion analytics through CustomEvent. Each method null-checks its arguments and builds
 * or takes a JSONObject of parameters. It then creates a CustomEvent with a label, sets extra to
 * null and params to that object, and calls report with a tag that starts with "Convert:".
 * trackEvent passes a caller's label and params straight through, while trackPurchase and
 * trackRegister fill fixed keys themselves. No state is kept between calls, so they can run in any
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.ApiStatus.Internal;
import org.jetbrains.annotations.NotNull;
import analytics.sdk.event.custom.report.CustomEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversionTracker {
   public static final ConversionTracker INSTANCE = new ConversionTracker();

   @Internal
   public static final void trackEvent(@NotNull String label, @NotNull JSONObject params) {
      Intrinsics.checkNotNull(label, "eventName");
      Intrinsics.checkNotNull(params, "extraParams");
      Intrinsics.checkNotNull(label, "label");
      Intrinsics.checkNotNull(params, "params");
      CustomEvent event = new CustomEvent(label);
      event.extra = null;
      event.params = params;
      event.report("Convert:" + label);
   }

   @Internal
   public static final void trackPurchase(@NotNull String contentType, @NotNull String contentName, @NotNull String contentId, int contentNum, @NotNull String paymentChannel, @NotNull String currency, boolean isSuccess, int currencyAmount) throws JSONException {
      Intrinsics.checkNotNull(contentType, "contentType");
      Intrinsics.checkNotNull(contentName, "contentName");
      Intrinsics.checkNotNull(contentId, "contentId");
      Intrinsics.checkNotNull(paymentChannel, "paymentChannel");
      Intrinsics.checkNotNull(currency, "currency");
      JSONObject params = new JSONObject();
      params.put("content_type", contentType);
      params.put("content_name", contentName);
      params.put("content_id", contentId);
      params.put("content_num", contentNum);
      params.put("payment_channel", paymentChannel);
      params.put("currency", currency);
      // is_success is stored as a string here, "yes" when true, while trackRegister stores a plain
      // boolean, so readers must handle the two keys differently.
      params.put("is_success", isSuccess ? "yes" : "");
      params.put("currency_amount", currencyAmount);
      Intrinsics.checkNotNull("purchase", "label");
      Intrinsics.checkNotNull(params, "params");
      CustomEvent event = new CustomEvent("purchase");
      event.extra = null;
      event.params = params;
      // The tag uses "Purchase" while the event label is the lowercase "purchase"; each is set on
      // its own.
      event.report("Convert:Purchase");
   }

   @Internal
   public static final void trackRegister(@NotNull String registerMethod, boolean isSuccess) throws JSONException {
      Intrinsics.checkNotNull(registerMethod, "registerMethod");
      JSONObject params = new JSONObject();
      params.put("method", registerMethod);
      params.put("is_success", isSuccess);
      Intrinsics.checkNotNull("register", "label");
      Intrinsics.checkNotNull(params, "params");
      CustomEvent event = new CustomEvent("register");
      event.extra = null;
      event.params = params;
      event.report("Convert:Register");
   }
}
