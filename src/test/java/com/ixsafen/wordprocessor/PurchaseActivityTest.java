/*
 * Tests PurchaseActivity: the six-slide carousel and its autoplay, each plan button starting a
 * purchase for its SKU, and the close button. It also checks how a purchase result, or a SKU
 * already listed in f_2.sold at start, sets AppUtils.enabled, finishes the screen and toasts. A
 * result unlocks only when it is OK, carries purchase data, and names a SKU that the tests have
 * put in f_2.sold.
 */
package com.ixsafen.wordprocessor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jama.carouselview.CarouselView;

import h.b.a.a.f_2;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    static PurchaseActivity open() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Taps a plan and returns the purchase it started. */
    static ShadowActivity.IntentForResult buy(PurchaseActivity activity, int planId, String sku) {
        activity.findViewById(planId).performClick();
        // The tap starts a purchase for a result. The helper checks its request code and ITEM_ID
        // extra, then hands it back for receiveResult.
        ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
        // Every plan uses the same request code, 51966.
        assertEquals(51966, purchase.requestCode);
        assertEquals(sku, purchase.intent.getStringExtra("ITEM_ID"));
        return purchase;
    }

    static Intent answer(String sku) {
        // The purchase data is JSON holding only productId. It is built by concatenation, so sku
        // must not contain quotes.
        return new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\"}");
    }

    @After
    public void unsell() {
        f_2.sold.clear();
        AppUtils.enabled = false;
    }

    @Test
    public void sixSlidesShowTheirOwnIconAndTextAndAutoplayMovesOn() {
        PurchaseActivity activity = open();
        CarouselView carousel = activity.findViewById(R.id.carousel_view);
        RecyclerView.Adapter adapter = carousel.carouselRecyclerView.getAdapter();
        int[] texts = {R.string.unlock_all_features, R.string.change_text_color, R.string.enable_printing,
                R.string.remove_ads_exit_dialog, R.string.no_watermarks, R.string.access_new_features};
        assertEquals(6, adapter.getItemCount());
        for (int position = 0; position < 6; position++) {
            // Each position gets a fresh holder from the carousel's adapter, so one slide's
            // binding cannot carry into the next.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(carousel.carouselRecyclerView, 0);
            adapter.bindViewHolder(holder, position);
            ImageView icon = holder.itemView.findViewById(R.id.carousel_icon);
            // getCreatedFromResId gives the resource that the bound drawable came from, matched
            // against the activity's carouselIcons in order.
            assertEquals(activity.carouselIcons[position], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(texts[position]), ((TextView) holder.itemView.findViewById(R.id.carousel_text)).getText().toString());
        }

        // Moving the clock by exactly the autoplay delay advances the carousel one slide, from 0
        // to 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(carousel.getAutoPlayDelay()));
        assertEquals(1, carousel.currentItem);
    }

    @Test
    public void unpaidShowsNoPricesAndEachPlanBuysItsSku() {
        PurchaseActivity activity = open();
        assertEquals("", activity.monthlyPriceView.getText().toString());
        assertEquals("", activity.lifetimePriceView.getText().toString());
        buy(activity, R.id.monthly_view, "pro_sub_monthly");
        buy(activity, R.id.yearly_view, "pro_sub_yearly");
        // The trial button buys the yearly SKU, the same as the yearly plan.
        buy(activity, R.id.trial_view, "pro_sub_yearly");
        buy(activity, R.id.lifetime_view, "pro_in_app");
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSoldPurchaseSubscribesWhileCancelledOrEmptyAnswersLeaveTheScreenOpen() {
        PurchaseActivity activity = open();
        // A cancelled result, an OK with no data, and an OK for a SKU not in f_2.sold each leave
        // the app locked and the screen open.
        shadowOf(activity).receiveResult(buy(activity, R.id.yearly_view, "pro_sub_yearly").intent, Activity.RESULT_CANCELED, answer("pro_sub_yearly"));
        shadowOf(activity).receiveResult(buy(activity, R.id.yearly_view, "pro_sub_yearly").intent, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(buy(activity, R.id.yearly_view, "pro_sub_yearly").intent, Activity.RESULT_OK, answer("pro_sub_yearly"));
        assertFalse(activity.isFinishing());
        assertFalse(AppUtils.enabled);

        f_2.sold.add("pro_in_app");
        // Once pro_in_app is in f_2.sold, the same kind of OK answer unlocks the app, finishes the
        // screen and shows the success toast.
        shadowOf(activity).receiveResult(buy(activity, R.id.lifetime_view, "pro_in_app").intent, Activity.RESULT_OK, answer("pro_in_app"));
        assertTrue(AppUtils.enabled);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.subscription_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnedSkuClosesTheScreenAtStart() {
        // The SKU is added before the activity exists, so setup finds it owned and the screen
        // closes at once.
        f_2.sold.add("pro_sub_monthly");
        PurchaseActivity activity = open();
        assertTrue(activity.isFinishing());
        assertTrue(AppUtils.enabled);
        assertEquals(activity.getString(R.string.subscription_successful), ShadowToast.getTextOfLatestToast());
    }
}
