package unnamed;

import analytics.sdk.event.custom.report.CustomEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversionTracker {
   public static final ConversionTracker INSTANCE = new ConversionTracker();

   @Internal
   public static final void trackEvent(@NonNull2 String label, @NonNull2 JSONObject params) {
      NullChecks.checkNotNull(label, "eventName");
      NullChecks.checkNotNull(params, "extraParams");
      NullChecks.checkNotNull(label, "label");
      NullChecks.checkNotNull(params, "params");
      CustomEvent key = new CustomEvent(label);
      key.extra = null;
      key.params = params;
      key.report("Convert:" + label);
   }

   @Internal
   public static final void trackPurchase(@NonNull2 String contentType, @NonNull2 String contentName, @NonNull2 String contentId, int contentNum, @NonNull2 String paymentChannel, @NonNull2 String currency, boolean isSuccess, int currencyAmount) throws JSONException {
      NullChecks.checkNotNull(contentType, "contentType");
      NullChecks.checkNotNull(contentName, "contentName");
      NullChecks.checkNotNull(contentId, "contentId");
      NullChecks.checkNotNull(paymentChannel, "paymentChannel");
      NullChecks.checkNotNull(currency, "currency");
      JSONObject params = new JSONObject();
      params.put("content_type", contentType);
      params.put("content_name", contentName);
      params.put("content_id", contentId);
      params.put("content_num", contentNum);
      params.put("payment_channel", paymentChannel);
      params.put("currency", currency);
      params.put("is_success", isSuccess ? "yes" : "");
      params.put("currency_amount", currencyAmount);
      NullChecks.checkNotNull("purchase", "label");
      NullChecks.checkNotNull(params, "params");
      CustomEvent event = new CustomEvent("purchase");
      event.extra = null;
      event.params = params;
      event.report("Convert:Purchase");
   }

   @Internal
   public static final void trackRegister(@NonNull2 String registerMethod, boolean isSuccess) throws JSONException {
      NullChecks.checkNotNull(registerMethod, "registerMethod");
      JSONObject params = new JSONObject();
      params.put("method", registerMethod);
      params.put("is_success", isSuccess);
      NullChecks.checkNotNull("register", "label");
      NullChecks.checkNotNull(params, "params");
      CustomEvent event = new CustomEvent("register");
      event.extra = null;
      event.params = params;
      event.report("Convert:Register");
   }
}
