/*
 * Builds the app's dialogs. getBaseDialog gives a cancelable MaterialDialog builder. showMessage
 * adds a title, an OK button and its colour by MessageType, then shows the dialog.
 * getAddToBasketDialog fills the item layout from its arguments and shows it in a BlurPopupWindow,
 * leaving any count changes to the caller's plus and minus listeners.
 */
package com.selbevex.xec.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.selbevex.xec.R;

public class DialogUtils {

    /**
     * Picks both the title and the OK colour: ERROR gives ruby_red, and SUCCESS gives
     * colorPrimaryDark.
     */
    public enum MessageType {
        ERROR, SUCCESS
    }

    /**
     * The dialog every confirmation starts from; callers add the title, content and buttons.
     */
    public static MaterialDialog.Builder getBaseDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .cancelable(true);
    }

    /**
     * Shows the message with an OK button; a null message shows the title alone.
     */
    public static void showMessage(Context context, String message, MessageType type) {
        MaterialDialog.Builder builder = getBaseDialog(context)
                .title(type == MessageType.ERROR ? R.string.all_txt_error : R.string.all_txt_success)
                .positiveText(R.string.dialog_action_ok)
                .positiveColorRes(type == MessageType.ERROR ? R.color.ruby_red : R.color.colorPrimaryDark);
        if (message != null) builder.content(message);
        builder.show();
    }

    /**
     * The popup that changes an item's count in the basket, already shown. It holds txt_item_count,
     * max_limit (hidden until the maximum is reached) and btn_add_to_wishlist.
     */
    public static BlurPopupWindow getAddToBasketDialog(Context context, String name, String size, Double price,
                                                       Double oldPrice, String imageUrl, Double basketCount,
                                                       View.OnClickListener onPlus, View.OnClickListener onMinus) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_add_to_basket, null);
        ((TextView) content.findViewById(R.id.txt_item_name)).setText(name);
        ((TextView) content.findViewById(R.id.txt_item_size)).setText(size);
        ((TextView) content.findViewById(R.id.txt_item_price)).setText(StringUtils.formatPrice(price));
        TextView txtOldPrice = content.findViewById(R.id.txt_item_old_price);
        // A null, zero or negative old price leaves that view unset and without strikethrough.
        if (oldPrice != null && oldPrice > 0) {
            txtOldPrice.setText(StringUtils.formatPrice(oldPrice));
            StringUtils.addStrikethrough(txtOldPrice);
        }
        // The placeholder doubles as the error image, so a failed load looks the same as having no
        // image.
        ImageUtils.loadImage(context, imageUrl, (ImageView) content.findViewById(R.id.img_item),
                R.drawable.img_placeholder, R.drawable.img_placeholder);
        ((TextView) content.findViewById(R.id.txt_item_count))
                .setText(StringUtils.formatCount(basketCount != null ? basketCount : 0));
        // These buttons only call the given listeners, and nothing here changes txt_item_count
        // afterwards; the caller updates it through the returned popup.
        content.findViewById(R.id.btn_plus).setOnClickListener(onPlus);
        content.findViewById(R.id.btn_minus).setOnClickListener(onMinus);

        BlurPopupWindow popup = new BlurPopupWindow(context, content);
        popup.show();
        return popup;
    }
}
