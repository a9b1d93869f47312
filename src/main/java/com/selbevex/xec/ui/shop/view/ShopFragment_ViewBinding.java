/*
 * Binds the ShopFragment view fields and releases them. The constructor looks up each view by id
 * in the inflated layout and assigns it to the matching field, and Utils.findRequiredViewAsType
 * fails when a view is missing or has another type. unbind clears the same fields again.
 */
package com.selbevex.xec.ui.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    @UiThread
    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message if the lookup fails.
        target.lytContent = Utils.findRequiredViewAsType(source, R.id.lyt_content, "field 'lytContent'", RelativeLayout.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.btnCategories = Utils.findRequiredViewAsType(source, R.id.btn_categories, "field 'btnCategories'", ImageButton.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.lytSwipe = Utils.findRequiredViewAsType(source, R.id.lyt_swipe, "field 'lytSwipe'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_library, "field 'mRecyclerView'", RecyclerView.class);
        target.txtNoInternet = Utils.findRequiredViewAsType(source, R.id.txt_no_internet, "field 'txtNoInternet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this step the fragment's view fields are null, so any later use of them needs a
        // new binding.
        target.lytContent = null;
        target.edSearch = null;
        target.btnCategories = null;
        target.mTabLayout = null;
        target.lytSwipe = null;
        target.mRecyclerView = null;
        target.txtNoInternet = null;
    }
}
