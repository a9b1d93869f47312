/*
 * Assigns ContactUsActivity's four view fields from views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. If a view is missing or has another type, Utils.findRequiredViewAsType fails with a
 * message naming the field.
 */
package com.selbevex.xec.ui.contactus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    @UiThread
    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.btnTwitter = Utils.findRequiredViewAsType(source, R.id.btn_twitter, "field 'btnTwitter'", ImageButton.class);
        target.btnFacebook = Utils.findRequiredViewAsType(source, R.id.btn_facebook, "field 'btnFacebook'", ImageButton.class);
        target.btnWebsite = Utils.findRequiredViewAsType(source, R.id.btn_website, "field 'btnWebsite'", ImageButton.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactUsActivity target = this.target;
        // unbind may run only once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets the check above reject repeat calls.
        this.target = null;

        target.btnTwitter = null;
        target.btnFacebook = null;
        target.btnWebsite = null;
        target.txtPhone = null;
    }
}
