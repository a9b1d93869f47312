/*
 * A settings and account screen: onViewCreated creates a MorePresenter, asks it for customer and
 * notification state, and wires every row, switch and button to it or to another screen. The
 * presenter reports back through the MoreView callbacks, which fill in the name, the notification
 * label and the QR app code. isUserRegistered starts false and is set only by
 * onCustomerInfoLoaded, and each row reads it when tapped to decide between its own screen and
 * sign-up. A language change or a confirmed logout restarts the app at SplashActivity and finishes
 * this activity.
 */
package com.selbevex.xec.ui.more.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.event.OnLanguageChangedEvent;
import com.selbevex.xec.ui.aboutus.AboutUsActivity;
import com.selbevex.xec.ui.address.view.AddressListActivity;
import com.selbevex.xec.ui.base.view.BaseFragment;
import com.selbevex.xec.ui.contactus.ContactUsActivity;
import com.selbevex.xec.ui.help.view.HelpActivity;
import com.selbevex.xec.ui.more.presenter.MorePresenter;
import com.selbevex.xec.ui.payment.view.PaymentListActivity;
import com.selbevex.xec.ui.privacypolicy.PrivacyActivity;
import com.selbevex.xec.ui.report.view.ReportActivity;
import com.selbevex.xec.ui.signup.view.SignUpActivity;
import com.selbevex.xec.ui.splash.view.SplashActivity;
import com.selbevex.xec.ui.wishlist.view.WishlistActivity;
import com.selbevex.xec.util.DialogUtils;
import com.selbevex.xec.util.Utils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MoreFragment extends BaseFragment implements MoreView {

    /**
     * Declared tag string; the code below logs through Timber and never reads it.
     */
    private static final String TAG = "MoreFragment";
    @BindView(R.id.lyt_qr_code)
    LinearLayout lytQrCode;
    @BindView(R.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.txt_language)
    TextView txtLanguage;
    @BindView(R.id.btn_change_language)
    Button btnChangeLanguage;
    @BindView(R.id.sw_notification)
    SwitchCompat swNotification;
    @BindView(R.id.txt_notification)
    TextView txtNotification;
    @BindView(R.id.lyt_payments)
    RelativeLayout lytPayments;
    @BindView(R.id.lyt_addresses)
    RelativeLayout lytAddresses;
    @BindView(R.id.lyt_wishlist)
    RelativeLayout lytWishList;
    @BindView(R.id.lyt_help)
    RelativeLayout lytHelp;
    @BindView(R.id.lyt_report_problem)
    RelativeLayout lytReportProblem;
    @BindView(R.id.lyt_contact_us)
    RelativeLayout lytContactUs;
    @BindView(R.id.lyt_about_us)
    RelativeLayout lytAboutUs;
    @BindView(R.id.lyt_privacy_policy)
    RelativeLayout lytPrivacyPolicy;
    @BindView(R.id.txt_copyrights)
    TextView txtCopyrights;
    @BindView(R.id.txt_app_id_title)
    TextView txtAppCodeTitle;
    @BindView(R.id.txt_app_id)
    TextView txtAppCode;
    @BindView(R.id.lyt_logout)
    RelativeLayout lytLogout;
    @BindView(R.id.img_qr_code)
    ImageView imgQRCode;
    /**
     * Created in onViewCreated, so any callback or click that reaches the presenter assumes the
     * view has been created.
     */
    private MorePresenter mPresenter;
    /**
     * Set by onCustomerInfoLoaded; goToScreen adds its id to the intent only when this is
     * non-null.
     */
    private Customer mCustomer;

    /**
     * Starts false and only onCustomerInfoLoaded sets it to true, so a visitor who never loads a
     * customer stays unregistered.
     */
    private boolean isUserRegistered;
    private Unbinder mUnbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_more, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields and the
        // logout click listener.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new MorePresenter(this);

        // Load customer info
        mPresenter.loadCustomerInfo();
        mPresenter.checkNotificationStatus();

        // This reads the flag as it stands right now, so the logout and QR rows show only if
        // onCustomerInfoLoaded already ran during the loadCustomerInfo call above.
        if (isUserRegistered){
            lytLogout.setVisibility(View.VISIBLE);
            lytQrCode.setVisibility(View.VISIBLE);
        } else {
            lytLogout.setVisibility(View.GONE);
            lytQrCode.setVisibility(View.GONE);
        }
        btnChangeLanguage.setOnClickListener(v -> showChangeLanguageDialog());
        // Every change of the switch, by the user or by setChecked in onNotificationStatusChecked,
        // is forwarded to the presenter.
        swNotification.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.setNotificationEnabled(isChecked));

        // Each lambda reads the isUserRegistered field at tap time rather than at setup, so a
        // customer loaded later unlocks these rows without rebinding.
        lytPayments.setOnClickListener(v -> goToScreen(PaymentListActivity.class, isUserRegistered));
        lytAddresses.setOnClickListener(v -> goToScreen(AddressListActivity.class, isUserRegistered));
        lytWishList.setOnClickListener(v -> goToScreen(WishlistActivity.class, isUserRegistered));
        lytHelp.setOnClickListener(v -> goToScreen(HelpActivity.class, isUserRegistered));
        lytReportProblem.setOnClickListener(v -> goToScreen(ReportActivity.class, isUserRegistered));
        // Contact, about and privacy pass true, so they open even for a visitor who is not
        // registered.
        lytContactUs.setOnClickListener(v -> goToScreen(ContactUsActivity.class, true));
        lytAboutUs.setOnClickListener(v -> goToScreen(AboutUsActivity.class, true));
        lytPrivacyPolicy.setOnClickListener(v -> goToScreen(PrivacyActivity.class, true));

        String company = getString(R.string.splash_txt_copyrights);
        String developer = String.format(Locale.ENGLISH, "<font color='#171d2f'><b> %s</b></font>", "Example Dev");
        // The string resource is joined with a bold, colored HTML span and parsed, so the resource
        // text may itself hold HTML markup.
        txtCopyrights.setText(Html.fromHtml(company + developer));
        txtCopyrights.setOnClickListener(v -> Utils.openWebPage("https://www.dev.example"));

    }


    /**
     * Encodes the code as a 1024x1024 QR code and shows it. On WriterException the stack trace
     * is printed and the current image is kept.
     */
    public void setQRCode(String code){

        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, 1024, 1024);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // Each module of the matrix becomes one pixel, black when set and white otherwise; a
            // 1024 by 1024 matrix means about one million setPixel calls on the UI thread.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            imgQRCode.setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void showChangeLanguageDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_title_choose_language)
                .items(R.array.langs)
                .itemsCallbackSingleChoice(0, (dialog, view, which, text) -> {
                    mPresenter.setLanguage(which == 0 ? "en_US" : "ar");
                    return false;
                })
                .choiceWidgetColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)))
                .positiveText(R.string.dialog_action_ok)
                .positiveColor(getResources().getColor(R.color.colorPrimaryDark))
                .cancelable(true)
                .show();
    }

    /**
     * The parameter hides the field of the same name; the caller decides whether this screen needs
     * a registered customer. When it is false the tap always goes to SignUpActivity, whatever cls
     * was asked for.
     */
    private void goToScreen(Class<?> cls, boolean isUserRegistered){
        Intent intent;
        if (isUserRegistered){
            intent = new Intent(getActivity(), cls);
            if (mCustomer != null) {
                intent.putExtra("customer_id", mCustomer.getId());
            }
        } else {
            intent = new Intent(getActivity(), SignUpActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onCustomerInfoLoaded(Customer customer) {
        // Flipping this here is what lets later taps on the guarded rows open their own screens
        // instead of sign-up.
        isUserRegistered = true;
        Timber.e("Customer id is: " + customer.getId());
        Timber.e("Customer Name is: " + customer.getName());
        txtLogin.setVisibility(View.GONE);
        txtCustomerName.setVisibility(View.VISIBLE);
        mCustomer = customer;
        txtCustomerName.setText(getString(R.string.more_txt_customer_name, customer.getName()));
        // A null phone, or a phone Long.valueOf cannot parse, such as one with inner spaces or
        // dashes, throws. It is caught and logged below, and the QR section is hidden.
        try {


            if (Client.settings.isShowUniqueId()) {
                lytQrCode.setVisibility(View.VISIBLE);
                // The emptiness check runs before "+" is stripped, so a phone of just "+" passes
                // it, becomes an empty string and makes Long.valueOf throw into the catch below.
                if (!customer.getPhone().isEmpty()) {
                    String phone = customer.getPhone().replace("+", "").trim();
                    // The multiplication happens before the division and the division truncates:
                    // phone "+20123" gives 20123, then 20123 * 5 = 100615, then 100615 / 2 =
                    // 50307.
                    long appCode = (Long.valueOf(phone) * 5L) / 2L;
                    setQRCode(String.valueOf(appCode));
                    txtAppCode.setText(String.valueOf(appCode));
                } else {
                    lytQrCode.setVisibility(View.GONE);
                }
            } else {
                lytQrCode.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
            lytQrCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCustomerNotRegistered() {
        txtCustomerName.setVisibility(View.GONE);
        txtLogin.setVisibility(View.VISIBLE);
        // The layout text is parsed again as HTML and given LinkMovementMethod, so any links in
        // the text can be tapped.
        txtLogin.setText(Html.fromHtml(txtLogin.getText().toString()));
        txtLogin.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onNotificationStatusChecked(boolean enabled) {
        txtNotification.setText(enabled ? R.string.more_txt_enabled : R.string.more_txt_disabled);
        // If the value differs from the current state, this fires the change listener set in
        // onViewCreated, which sends the same value back to setNotificationEnabled.
        swNotification.setChecked(enabled);
    }

    @Override
    public void onNotificationEnabled() {
        txtNotification.setText(R.string.more_txt_enabled);
        onShowToast(R.string.more_txt_notification_enabled);
    }

    @Override
    public void onNotificationDisabled() {
        txtNotification.setText(R.string.more_txt_disabled);
        onShowToast(R.string.more_txt_notification_disabled);
    }

    @Override
    public void onLanguageChanged() {
        onShowSuccessMessage(R.string.more_txt_language_changed);
        // The event is posted before the restart so that listeners can react to the new language.
        // CLEAR_TOP together with finish() drops this activity, and SplashActivity rebuilds the
        // UI.
        EventBus.getDefault().post(new OnLanguageChangedEvent());
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws IllegalStateException on a second call, so this must run
        // exactly once for each onCreateView.
        mUnbinder.unbind();
    }

    @OnClick(R.id.lyt_logout)
    public void onViewClicked() {
        DialogUtils.getBaseDialog(getContext())
                .title(R.string.all_txt_confirm)
                .content(R.string.sure_to_logout_message)
                .positiveText(R.string.dialog_action_yes)
                .onPositive((dialog, which) -> {
                    mPresenter.logoutLocally();
                    startActivity(new Intent(getContext(), SplashActivity.class));
                    getActivity().finish();
                })
                .negativeText(R.string.dialog_action_no)
                .positiveColorRes(R.color.colorPrimaryDark)
                .negativeColorRes(R.color.darkgray)
                .show();
    }
}
