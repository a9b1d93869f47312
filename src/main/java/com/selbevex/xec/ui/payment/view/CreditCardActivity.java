/*
 * Manual card entry screen: two TextWatchers format the card number and expiry date as the user
 * types and record per-field validity in boolean fields. An Rx combineLatest over the three inputs
 * turns those flags plus the field lengths into a form-valid flag. The presenter is created in
 * onCreate and asked for customer info, and its callback prefills the holder name. createNewCard
 * reads the fields back into a Card, stripping the spaces the number watcher inserted. The
 * watchers write the flag fields and the combine function reads them, so the watchers must be
 * registered before validateCardForm subscribes.
 */
package com.selbevex.xec.ui.payment.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Card;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.payment.presenter.CardPresenter;
import com.selbevex.xec.util.DateUtils;
import com.selbevex.xec.util.PaymentUtils;
import com.selbevex.xec.util.StringUtils;

import io.reactivex.Observable;

public class CreditCardActivity extends ToolbarActivity implements CardView {

    CardPresenter presenter;
    @BindView(R.id.ed_holder_name)
    EditText edHolderName;
    @BindView(R.id.ed_card_number)
    EditText edCardNumber;
    @BindView(R.id.ed_expiry_date)
    EditText edExpiryDate;
    @BindView(R.id.ed_card_cvv)
    EditText edCardCvv;
    @BindView(R.id.btn_add_card)
    Button btnAddCard;
    private Customer mCustomer;
    /**
     * Set by the number watcher from the first digit only, and left unchanged when the field is
     * emptied.
     */
    private boolean isValidNumber;
    /**
     * Set only once the expiry text reaches 5 characters, and also cleared by the month check.
     */
    private boolean isValidDate;
    /**
     * True when the first two expiry characters form a month from 1 to 12.
     */
    private boolean isValidMonth;
    private boolean mIsValidForm;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_credit_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields, which are null before this and are all used below.
        ButterKnife.bind(this);
        presenter = new CardPresenter(this);

        initToolbar(R.string.payment_txt_add_card_title);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);
        // The reply arrives through onCustomerInfoLoaded.
        presenter.loadCustomerInfo();

        edCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field returns early, so the colour and isValidNumber keep the state
                // from before the deletion.
                if (s.length() == 0) return;
                // Only the first character decides validity: "4..." or "5..." turns dark gray and
                // sets the flag, while "3..." turns ruby red and clears it.
                if (s.charAt(0) == '4') {
                    edCardNumber.setTextColor(getResources().getColor(R.color.darkgray));
                    isValidNumber = true;
                } else if (s.charAt(0) == '5') {
                    edCardNumber.setTextColor(getResources().getColor(R.color.darkgray));
                    isValidNumber = true;
                } else {
                    edCardNumber.setTextColor(getResources().getColor(R.color.ruby_red));
                    isValidNumber = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing s here makes the EditText call this watcher again, so the replace runs
                // only when the text fails the check, which stops it from looping. The rebuild is
                // given a limit of 16 digits and groups of 4 with a space, and 16 digits plus 3
                // spaces make the 19 characters that validateCardForm counts as filled.
                if (!StringUtils.isInputCorrect(s, 19, 5, ' ')) {
                    s.replace(0, s.length(), StringUtils.buildCorrectString(StringUtils.getDigitArray(s, 16), 4, ' '));
                }
            }
        });

        edExpiryDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //on Change of digits
                if (s.length() == 0) {
                    // Clearing the field resets any red colour left by an earlier invalid month or
                    // date.
                    edExpiryDate.setTextColor(getResources().getColor(R.color.darkgray));
                }

                //on Change of Month
                if (s.length() >= 2) {
                    // Only the first two characters are read as a month. Input such as "1/"
                    // contains the slash and skips the check. A month of 0 or above 12 clears both
                    // the month and date flags.
                    String month = s.toString().substring(0, 2);
                    if (!month.contains("/")) {
                        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
                            edExpiryDate.setTextColor(getResources().getColor(R.color.ruby_red));
                            isValidMonth = false;
                            isValidDate = false;
                        } else {
                            edExpiryDate.setTextColor(getResources().getColor(R.color.darkgray));
                            isValidMonth = true;
                        }
                    }
                }

                //On change of Date
                if (s.length() == 5) {
                    // Expects the MM/YY shape that afterTextChanged formats the text into, so
                    // dateParts holds the month and the two-digit year, and prefixing "20" turns
                    // YY into 20YY.
                    String[] dateParts = s.toString().split("/");
                    int month = Integer.parseInt(dateParts[0]);
                    int year = Integer.parseInt("20" + dateParts[1]);
                    int currentYear = DateUtils.getCurrentYear();
                    int currentMonth = DateUtils.getCurrentMonth();

                    // A card expiring in the current month is still valid. Any year passes only
                    // when the month check also passed.
                    if (year < currentYear) {
                        // If dude enters a year before today's year, turn red.
                        edExpiryDate.setTextColor(getResources().getColor(R.color.ruby_red));
                        isValidDate = false;
                    } else if (year == currentYear) {
                        //If the dude entered a month before today's month and the year is current, turn red.
                        if (month < currentMonth || !isValidMonth) {
                            edExpiryDate.setTextColor(getResources().getColor(R.color.ruby_red));
                            isValidDate = false;
                        } else {
                            edExpiryDate.setTextColor(getResources().getColor(R.color.darkgray));
                            isValidDate = true;
                        }
                    } else if (year > currentYear && isValidMonth) {
                        //if its a future date, and the month is valid, then they passed!
                        edExpiryDate.setTextColor(getResources().getColor(R.color.darkgray));
                        isValidDate = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same guard as the number field. The rebuild is given a 4-digit limit, a group
                // size of 2 and '/', and 4 digits plus one slash make the 5-character MM/YY that
                // the date check and validateCardForm wait for.
                if (!StringUtils.isInputCorrect(s, 5, 3, '/')) {
                    s.replace(0, s.length(), StringUtils.buildCorrectString(StringUtils.getDigitArray(s, 4), 2, '/'));
                }
            }
        });

        // Subscribed after both watchers are added. TextView notifies watchers in the order they
        // were added, so the flags are already updated when RxTextView's watcher emits.
        validateCardForm();
    }

    private void validateCardForm() {
        // combineLatest needs one event from each field, and textChangeEvents emits the current
        // text on subscription, so a first value exists at once. Each edit recomputes the result:
        // the number must be at least 19 characters, the date at least 5 and the CVV at least 3,
        // and both the number and date flags must be true. The CVV is only length-checked, and
        // isValidMonth enters only through isValidDate.
        Observable.combineLatest(
                RxTextView.textChangeEvents(edCardNumber),
                RxTextView.textChangeEvents(edExpiryDate),
                RxTextView.textChangeEvents(edCardCvv),
                (numberEvent, dateEvent, cvvEvent) -> {
                    boolean isNumberFilled = (numberEvent.text().length() >= 19);
                    boolean isDateFilled = (dateEvent.text().length() >= 5);
                    boolean isCVVFilled = (cvvEvent.text().length() >= 3);

                    return (isNumberFilled && isDateFilled && isCVVFilled
                            && isValidNumber && isValidDate);
                }
        ).subscribe(isValidForm -> mIsValidForm = isValidForm);
    }

    private void createNewCard() {
        // Removes the spaces the number watcher inserted, so a 19-character formatted number
        // yields 16 digits before the type lookup and the last-four cut.
        String number = edCardNumber.getText().toString().replace(" ", "");

        Card card = new Card();
        card.setHolderName(edHolderName.getText().toString());
        card.setCardNumber(number);
        card.setExpiryDate(edExpiryDate.getText().toString());
        card.setCardType(PaymentUtils.getCardType(number));
        card.setCvv(edCardCvv.getText().toString());
        // The number needs at least 4 digits, or substring gets a negative start and throws.
        card.setLastCode(number.substring(number.length() - 4)); // Get last 4 digits
    }

    @Override
    public void onCustomerInfoLoaded(Customer customerInfo) {
        // customerInfo must not be null, since its name is read right away to prefill the holder
        // field.
        mCustomer = customerInfo;
        edHolderName.setText(mCustomer.getName());
    }
}
