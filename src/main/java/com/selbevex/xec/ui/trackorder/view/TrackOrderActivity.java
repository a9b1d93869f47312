/*
 * Shows a four-step order tracking screen for one order. onCreate reads the order id from the
 * launching Intent, puts it in the title and asks the presenter to check the status. The presenter
 * answers through onOrderStatusChecked, which maps the status id to a step and calls
 * updateOrderStatus. That method marks the current step pending and every earlier step done. The
 * step views and icons are found by names built from the step number, so layout ids and drawables
 * must follow the "name_N" pattern for N from 1 to 4.
 */
package com.selbevex.xec.ui.trackorder.view;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntStream;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.OrderStatus;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.trackorder.presenter.TrackOrderPresenter;

import java.util.Locale;

import timber.log.Timber;

public class TrackOrderActivity extends ToolbarActivity implements TrackOrderView {

    @BindView(R.id.txt_order_title)
    TextView txtOrderTitle;
    @BindView(R.id.txt_date_1)
    TextView txtDate1;
    @BindView(R.id.btn_status_1)
    ImageButton btnStatus1;
    @BindView(R.id.img_dot_status_1)
    ImageView imgDotStatus1;
    @BindView(R.id.txt_date_2)
    TextView txtDate2;
    @BindView(R.id.btn_status_2)
    ImageButton btnStatus2;
    @BindView(R.id.img_dot_status_2)
    ImageView imgDotStatus2;
    @BindView(R.id.txt_date_3)
    TextView txtDate3;
    @BindView(R.id.btn_status_3)
    ImageButton btnStatus3;
    @BindView(R.id.img_dot_status_3)
    ImageView imgDotStatus3;
    @BindView(R.id.txt_date_4)
    TextView txtDate4;
    @BindView(R.id.btn_status_4)
    ImageButton btnStatus4;
    @BindView(R.id.img_dot_status_4)
    ImageView imgDotStatus4;

    private TrackOrderPresenter mPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_track_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mPresenter = new TrackOrderPresenter(this);
        initToolbar(R.string.track_txt_title);
        showBasketMenuItem(false);
        removeBackNavigation();

        // Bundle.getInt returns 0 when the "order_id" key is absent, so a missing id shows and
        // queries order 0.
        int orderId = getIntent().getExtras().getInt("order_id");

        // Locale.ENGLISH keeps the number in Western digits whatever the device language is, for
        // example "<order label> 42".
        txtOrderTitle.setText(String.format(Locale.ENGLISH, "%s %d", getString(R.string.history_txt_order_number), orderId));

        mPresenter.checkOrderStatus(orderId);
    }

    /**
     * Gives one step the pending look: the icon "ic_pending_<step>" on the button and the
     * current-step dot.
     */
    private void markStatusPending(int step) {
        Timber.e("step #" + step + " being processed now");
        ImageButton btnStep = findViewById(getViewId("btn_status", step));
        ImageView imgDotStep = findViewById(getViewId("img_dot_status", step));

        btnStep.setImageResource(getDrawableId("ic_pending", step));
        btnStep.setBackgroundResource(R.drawable.shape_rounded_all_trans_white);
        imgDotStep.setImageResource(R.drawable.ic_step_current);
    }

    /**
     * Gives one step the done look: "ic_done_<step>" and the done dot. The int it returns is
     * ignored when it is used as the forEach consumer in updateOrderStatus.
     */
    private int markStatusDone(int step) {
        Timber.e("step #" + step + " done!");
        ImageButton btnStep = findViewById(getViewId("btn_status", step));
        ImageView imgDotStep = findViewById(getViewId("img_dot_status", step));

        btnStep.setImageResource(getDrawableId("ic_done", step));
        btnStep.setBackgroundResource(R.drawable.shape_rounded_all_trans_white);
        imgDotStep.setImageResource(R.drawable.ic_step_done);

        return step;
    }

    /**
     * The step passed in is the one in progress. If completed is true, no step is pending, and
     * step is moved one past the last so the loop below covers every step. For (3, false), step 3
     * is pending and range(1, 3) marks 1 and 2 done. For (4, true), step becomes 5 and range(1, 5)
     * marks 1 to 4 done. For (1, false), only step 1 changes.
     */
    private void updateOrderStatus(int step, boolean completed) {
        if (!completed) {
            markStatusPending(step);
        } else {
            step += 1;
        }

        // every step before the current one is marked as done
        if (step != 1) {
            IntStream.range(1, step).forEach(this::markStatusDone);
        }
    }

    @IdRes
    private int getViewId(String id, int index) {
        // Builds names such as ("btn_status", 2) into "btn_status_2". getIdentifier returns 0 when
        // no resource has that name.
        String viewId = String.format(Locale.ENGLISH, "%s_%d", id, index);
        return getResources().getIdentifier(viewId, "id", getPackageName());
    }

    @DrawableRes
    private int getDrawableId(String resource, int index) {
        String resourceName = String.format(Locale.ENGLISH, "%s_%d", resource, index);
        return getResources().getIdentifier(resourceName, "drawable", getPackageName());
    }

    @Override
    public void onOrderStatusChecked(OrderStatus orderStatus) {
        // Status ids 1–2 put the order at step 1, 3–4 at step 2, 5 at step 3 and 6 at step 4. Id 8
        // finishes all four steps. Any other id, such as 7, leaves the screen unchanged.
        switch (orderStatus.getId()) {
            case 1:
            case 2:
                updateOrderStatus(1, false);
                break;
            case 3:
            case 4:
                updateOrderStatus(2, false);
                break;
            case 5:
                updateOrderStatus(3, false);
                break;
            case 6:
                updateOrderStatus(4, false);
                break;
            case 8:
                updateOrderStatus(4, true);
                break;
        }
    }
}
