/*
 * Shows the upgrade screen, which has a feature carousel, a price query for three products, and
 * buttons that start a monthly, yearly or one-time purchase. onCreate registers a
 * PurchaseResultListener in billingHelper.g under request code 51966, then queries the products
 * through billingHelper.a(). PriceLoadListener either closes the screen when any of the three is
 * reported owned, or fills the price views and wires the buttons. onActivityResult hands returned
 * purchase data to whichever flow helper.g holds for the incoming request code. A reported or
 * completed purchase of any of the three sets AppUtils.enabled and finishes the activity.
 */
package com.ixsafen.wordprocessor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PurchaseCallback;
import app.util.AppUtils;

import com.jama.carouselview.CarouselAutoPlay;
import com.jama.carouselview.CarouselLinearLayoutManager;
import com.jama.carouselview.CarouselScrollListener;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.CarouselViewAdapter;
import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

import h.b.a.a.f0;
import h.b.a.a.f_2;
import h.b.a.a.g0;
import h.b.a.a.i0;
import h.b.a.a.k0;
import h.b.a.a.o;
import h.b.a.a.o0;
import h.b.a.a.s;
import h.b.a.a.t;
import h.b.a.a.u0;
import h.b.a.a.x;
import h.b.a.a.y;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class PurchaseActivity extends AppCompatActivity {

  /**
   * Built in the constructor from ApplicationClass.instance.keyProvider, so that static instance
   * must be set before this activity is constructed, or construction fails with a
   * NullPointerException.
   */
  public final h.b.a.a.a_2 billingHelper;
  public TextView lifetimePriceView;
  public TextView yearlyPriceView;
  public TextView monthlyPriceView;
  public TextView trialDetailView;
  /**
   * Null until onCreate assigns it from billingHelper.a().
   */
  public y billingClient;

  public final int[] carouselIcons =
      new int[] {
        R.drawable.ic_list,
        R.drawable.ic_font_rep,
        R.drawable.ic_printer_print,
        R.drawable.ic_remove_ads,
        R.drawable.ic_undraw_clean_up,
        R.drawable.ic_undraw_new
      };


  /**
   * Runs before any lifecycle callback, so billingHelper already exists when onCreate,
   * onActivityResult or onDestroy read it.
   */
  public PurchaseActivity() {
    f_2 factory = ApplicationClass.instance.keyProvider;

    billingHelper = new h.b.a.a.a_2(this, factory);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Log.i("onActivityResult", "Request CODE: " + requestCode);
    Log.i("onActivityResult", "Result Code: " + resultCode);

    // Flows are looked up by request code in the same map onCreate fills, so only codes registered
    // there reach a flow.
    i0 flow = billingHelper.g.get(requestCode);
    if (flow == null) {
      // For an unregistered request code nothing else happens here; this only throws if f_2.p is
      // null.
      Objects.requireNonNull(f_2.p);
    } else {
      try {
        if (data == null) {
          // With no intent at all, the flow gets the fixed code 10003 and the rest is skipped.
          flow.d(10003);
          return;
        }

        // A missing RESPONSE_CODE extra counts as 0. Example: resultCode RESULT_CANCELED (0) with
        // no extra still fails the RESULT_OK test and goes to flow.d(0); only RESULT_OK with code
        // 0 reaches the purchase branch.
        int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
          flow.d(responseCode);
        } else {
          String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
          String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
          // The checked JSONException caught below can only come from this constructor or the
          // consumer call. It and any RuntimeException are passed to flow.e instead of escaping
          // the callback.
          g0 purchase = new g0(purchaseData, signature);
          k0 consumer = flow.c;
          // The single purchase is sent as a one-element list, with a new flow.b_2 as the
          // completion callback.
          List<g0> purchases = Collections.singletonList(purchase);
          ((s) consumer).a(purchases, flow.new b_2(null));
        }
      } catch (RuntimeException | JSONException exception) {
        flow.e(exception);
      }
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_purchase);

    monthlyPriceView = findViewById(R.id.monthly_price_tv);
    yearlyPriceView = findViewById(R.id.yearly_price_tv);
    lifetimePriceView = findViewById(R.id.lifetime_price_tv);
    trialDetailView = findViewById(R.id.trial_detail_tv);

    final String[] descriptions = new String[]{
        getString(R.string.unlock_all_features),
        getString(R.string.change_text_color),
        getString(R.string.enable_printing),
        getString(R.string.remove_ads_exit_dialog),
        getString(R.string.no_watermarks),
        getString(R.string.access_new_features)
    };

    final CarouselView carouselView = findViewById(R.id.carousel_view);
    carouselView.setResource(R.layout.carousel_item);
    // The page count is the length of descriptions, six entries, matching the six entries of
    // carouselIcons.
    carouselView.setSize(descriptions.length);
    carouselView.setIndicatorAnimationType(IndicatorAnimationType.THIN_WORM);
    carouselView.setCarouselOffset(OffsetType.CENTER);

    carouselView.setCarouselViewListener(new PurchaseCallback(this, descriptions));

    // Set up the carousel's layout manager, adapter, snapping and autoplay
    if (!carouselView.isResourceSet) {
      // Throws before any layout manager or adapter is attached when no resource layout was set.
      throw new RuntimeException("Please add a resource layout to populate the carouselview");
    }
    carouselView.layoutManager = new CarouselLinearLayoutManager(carouselView.getContext(), 0, false);
    // With the CENTER offset set above, isOffsetStart is false and the adapter's last argument is
    // true.
    carouselView.layoutManager.isOffsetStart = carouselView.getCarouselOffset() == OffsetType.START;
    if (carouselView.getScaleOnScroll()) {
      carouselView.layoutManager.scaleOnScroll = true;
    }
    // The layout manager is attached before the adapter, the snap helper and the scroll listener,
    // all of which work on this same RecyclerView.
    carouselView.carouselRecyclerView.setLayoutManager(carouselView.layoutManager);
    carouselView.carouselRecyclerView.setAdapter(
        new CarouselViewAdapter(
            carouselView.getCarouselViewListener(),
            carouselView.getResource(),
            carouselView.getSize(),
            carouselView.carouselRecyclerView,
            carouselView.getSpacing(),
            carouselView.getCarouselOffset() == OffsetType.CENTER));
    if (carouselView.enableSnapping) {
      carouselView.snapHelper.attachToRecyclerView(carouselView.carouselRecyclerView);
    }
    carouselView.carouselRecyclerView.addOnScrollListener(new CarouselScrollListener(carouselView));
    // The first autoplay step is posted on the carousel's handler after getAutoPlayDelay()
    // milliseconds.
    carouselView.autoPlayHandler.postDelayed(new CarouselAutoPlay(carouselView), carouselView.getAutoPlayDelay());


    findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    findViewById(R.id.restore_view).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Recreating the activity runs onCreate again, so the ownership query repeats and an owned
        // product then closes the screen.
        recreate();
      }
    });


    // Called before helper.g is read and before billingHelper.a() supplies the client.
    billingHelper.b();

    // Key for the flow stored in helper.g below; onActivityResult finds flows by request code in
    // that map.
    int requestCode = 51966;
    o0 listener = new PurchaseResultListener();

    h.b.a.a.a_2 helper = billingHelper;
    int i = requestCode;
    o0 listener1 = listener;


    i0 purchaseFlow = helper.g.get(i);

    // A second registration under the same code throws, so this registration can happen only once
    // per helper, and each activity instance builds its own helper.
    if (purchaseFlow != null) {
      throw new IllegalArgumentException(
          new StringBuilder()
              .append("Purchase flow associated with requestCode=")
              .append(i)
              .append(" already exists")
              .toString());
    } else {
      f_2 billing = helper.b;

      x flowHost = helper.i;
      o0 listener2 = listener1;
      // When billing.d.e() is true the listener is wrapped in a g_2 together with billing;
      // otherwise the PurchaseResultListener is used unchanged.
      if (billing.d.e()) {
        listener2 = new h.b.a.a.g_2(billing, listener1);
      }

      i0 flow = new i0(flowHost, i, listener2, billing.c.c);
      helper.g.append(i, flow);

    }

    billingClient = billingHelper.a();
    y.d_2 builder = new y.d_2();

    // The query starts from every entry of f0.a, then adds the two subscription SKUs and the
    // one-time SKU under their types.
    List<String> subList = f0.a;
    builder.b.addAll(subList);
    builder.a("subs", "pro_sub_monthly");
    builder.a("subs", "pro_sub_yearly");
    builder.a("inapp", "pro_in_app");

    y.a_2 priceLoadListener = new PriceLoadListener();

    ((h.b.a.a.d_2) billingClient).b(builder, priceLoadListener);
  }

  @Override
  public void onDestroy() {
    // Pairs with billingHelper.b() in onCreate and runs before the platform teardown in
    // super.onDestroy().
    billingHelper.e();
    super.onDestroy();
  }


  /**
   * Receives the query result, which is read per type with f("subs") or f("inapp") and then per
   * SKU.
   */
  public class PriceLoadListener implements y.a_2 {

    @Override
    public void a(y.c_2 result) {
      // The non-short-circuit | evaluates every lookup. Example: monthly false, yearly true,
      // lifetime false gives true, and the screen closes.
      boolean alreadyPurchasedSubscription =
          result.f("subs").b("pro_sub_monthly")
              | result.f("subs").b("pro_sub_yearly");
      boolean alreadyPurchasedLifetime = result.f("inapp").b("pro_in_app");


      if (alreadyPurchasedSubscription | alreadyPurchasedLifetime) {
        Toast.makeText(
                PurchaseActivity.this,
                getString(R.string.subscription_successful),
                Toast.LENGTH_SHORT)
            .show();
        AppUtils.enabled = true;
        PurchaseActivity.this.finish();
      } else {
        u0 yearlySkuDetails = result.f("subs").a("pro_sub_yearly");
        // A missing details object gives null, and setText(null) leaves the view empty.
        String yearlyPrice = yearlySkuDetails != null ? yearlySkuDetails.b : null;
        yearlyPriceView.setText(yearlyPrice);
        // The trial line uses the yearly subscription price.
        trialDetailView.setText(
            getString(R.string.three_days_trial_then)
                + yearlyPrice
                + getString(R.string.per_year));

        u0 monthlySkuDetails = result.f("subs").a("pro_sub_monthly");
        String monthlyPrice = monthlySkuDetails != null ? monthlySkuDetails.b : null;
        monthlyPriceView.setText(monthlyPrice);

        u0 lifetimeSkuDetails = result.f("inapp").a("pro_in_app");
        String lifetimePrice = lifetimeSkuDetails != null ? lifetimeSkuDetails.b : null;
        lifetimePriceView.setText(lifetimePrice);


        // Each button hands billingHelper.c a callback that casts the session to f_2.k and calls b
        // with type, SKU, null and a flow from helper.d().
        findViewById(R.id.monthly_view).setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {
                billingHelper.c(
                    new o.b_2() {
                      public void a(h.b.a.a.i session) {
                        String sku = "pro_sub_monthly";
                        String skuType = "subs";
                        h.b.a.a.a_2 helper = billingHelper;
                        i0 inAppBillingFlow = helper.d();

                        f_2.k requests = (f_2.k) session;
                        requests.b(skuType, sku, null, inAppBillingFlow);

                      }
                    });
              }
            });

        findViewById(R.id.yearly_view).setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {
                billingHelper.c(
                    new o.b_2() {
                      public void a(h.b.a.a.i session) {
                        String sku = "pro_sub_yearly";
                        String skuType = "subs";
                        h.b.a.a.a_2 helper = billingHelper;
                        i0 inAppBillingFlow = helper.d();

                        f_2.k requests = (f_2.k) session;
                        requests.b(skuType, sku, null, inAppBillingFlow);

                      }
                    });

              }
            });

        // The trial button starts the same yearly subscription purchase as the yearly button.
        findViewById(R.id.trial_view).setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {

                billingHelper.c(
                    new o.b_2() {
                      public void a(h.b.a.a.i session) {
                        String sku = "pro_sub_yearly";
                        String skuType = "subs";
                        h.b.a.a.a_2 helper = billingHelper;
                        i0 inAppBillingFlow = helper.d();

                        f_2.k requests = (f_2.k) session;
                        requests.b(skuType, sku, null, inAppBillingFlow);

                      }
                    });

              }
            });

        // The one-time product uses type "inapp", unlike the three subscription buttons.
        findViewById(R.id.lifetime_view).setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {

                billingHelper.c(
                    new o.b_2() {
                      public void a(h.b.a.a.i session) {
                        String sku = "pro_in_app";
                        String skuType = "inapp";
                        h.b.a.a.a_2 helper = billingHelper;
                        i0 inAppBillingFlow = helper.d();

                        f_2.k requests = (f_2.k) session;
                        requests.b(skuType, sku, null, inAppBillingFlow);

                      }
                    });

              }
            });
      }

    }
  }

  /**
   * Used as the listener of the flow registered in onCreate; a receives a success value and b
   * receives a failure.
   */
  public class PurchaseResultListener extends t {


    @Override
    public void a(Object succ) {
      // The cast requires the success value to be a g0; its field a is compared with the three
      // SKUs.
      g0 purchase = (g0) succ;

      boolean alreadyPurchasedSubscription =
          purchase.a.equals("pro_sub_monthly")
              | purchase.a.equals("pro_sub_yearly");
      boolean alreadyPurchasedLifetime = purchase.a.equals("pro_in_app");

      // A result matching none of the three SKUs leaves the screen open and the flag unchanged.
      if (alreadyPurchasedLifetime | alreadyPurchasedSubscription) {
        // finish() only schedules closing, so the flag and toast after it still run.
        PurchaseActivity.this.finish();
        AppUtils.enabled = true;
        Toast.makeText(
                PurchaseActivity.this, R.string.subscription_successful, Toast.LENGTH_SHORT)
            .show();
      }
    }

    @Override
    public void b(int i, Exception exception) {
      // Failures are only printed; the screen stays open with no message to the user.
      exception.printStackTrace();
    }
  }
}
