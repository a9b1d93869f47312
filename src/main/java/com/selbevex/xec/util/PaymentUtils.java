/*
 * Supplies payment data: a fixed cash pseudo-card, the parameter map for a PayFort tokenization
 * request built from a card's details, a card brand guessed from the first digit, and numeric ids
 * for payment methods. The class holds no per-call state, and each method works on its own.
 */
package com.selbevex.xec.util;

import com.selbevex.xec.App;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Card;

import java.util.HashMap;
import java.util.Map;

public class PaymentUtils {

    /**
     * Id of the cash pseudo-card that getDefaultCard returns.
     */
    public static long DEFAULT_CARD_ID = 118;

    private static String ACCESS_CODE = "YOUR_ACCESS_CODE";
    private static String MERCHANT_IDENTIFIER = "YOUR_MERCHANT_IDENTIFIER";
    private static String MERCHANT_REFERENCE = "YOUR_MERCHANT_REFERENCE";
    private static String COMMAND_TOKENIZATION = "TOKENIZATION";
    private static String SIGNATURE = "YOUR_SIGNATURE";

    public static Card getDefaultCard() {
        return new Card(DEFAULT_CARD_ID, App.getContext().getString(R.string.payment_txt_cash_payment));
    }

    /**
     * The keys are PayFort field names. The card must carry a non-null expiry date, or the replace
     * call throws.
     */
    public static Map<String, Object> getPayFortParams(Card card, Long srcOrderId) {
        Map<String, Object> data = new HashMap<>();

        data.put("access_code", ACCESS_CODE);
        data.put("card_holder_name", card.getHolderName());
        data.put("card_number", card.getCardNumber());
        data.put("card_security_code", card.getCvv());
        // The slash is stripped, so "MM/YY" becomes "MMYY".
        data.put("expiry_date", card.getExpiryDate().replace("/", ""));
        data.put("language", "en");
        data.put("merchant_identifier", MERCHANT_IDENTIFIER);
        data.put("merchant_reference", MERCHANT_REFERENCE);
        data.put("remember_me", "YES");
        // The order id is appended to the base return URL; with a null srcOrderId, %d prints
        // "null".
        data.put("return_url", String.format("%s%d", NetworkUtils.BASE_PAYMENT_RETURN_URL, srcOrderId));
        data.put("service_command", COMMAND_TOKENIZATION);
        data.put("signature", SIGNATURE);

        return data;
    }

    public static String getCardType(String cardNumber) {
        // Any number not starting with "4", including an empty string, is reported as
        // "mastercard".
        return cardNumber.startsWith("4") ? "visa" : "mastercard";
    }

    /**
     * Each constant carries the numeric id returned by getId: 1 for cash and 2 for credit.
     */
    public enum PaymentMethod {
        CASH(1), CREDIT(2);

        private final int paymentMethodId;

        PaymentMethod(int paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
        }

        public int getId() { return paymentMethodId; }
    }
}
