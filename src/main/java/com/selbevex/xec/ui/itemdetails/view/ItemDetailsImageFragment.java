/*
 * Shows one image of an item's gallery inside a ConstraintLayout page. newInstance stores the URL
 * in the fragment arguments under the key "images_urls", onCreate reads it back, and onCreateView
 * inflates the layout, binds the views and asks ImageUtils to load the URL into the image view.
 * onDestroyView releases the bindings made in onCreateView.
 */
package com.selbevex.xec.ui.itemdetails.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selbevex.xec.R;
import com.selbevex.xec.util.ImageUtils;

public class ItemDetailsImageFragment extends Fragment {
    @BindView(R.id.item_details_image)
    ImageView itemDetailsImage;
    @BindView(R.id.lyt_container)
    ConstraintLayout lytContainer;

    private String imageUrl;
    private Unbinder mUnbinder;

    /**
     * The URL travels through the arguments Bundle rather than a field, so it is still there when
     * the system recreates the fragment through the empty constructor.
     */
    public static ItemDetailsImageFragment newInstance(String imageUrl) {
        ItemDetailsImageFragment fragment = new ItemDetailsImageFragment();
        Bundle args = new Bundle();
        args.putString("images_urls", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public ItemDetailsImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when built directly with the constructor, imageUrl stays
        // null and that null is passed to loadImage.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("images_urls");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_details_image, container, false);
        // Binding has to come before loadImage, because itemDetailsImage is null until it is
        // bound.
        mUnbinder = ButterKnife.bind(this, view);

        // The same placeholder drawable is passed for both of the last two image arguments.
        ImageUtils.loadImage(getContext(), imageUrl, itemDetailsImage,
                R.drawable.img_placeholder, R.drawable.img_placeholder);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView: each new view gets a fresh Unbinder there, so
        // unbinding once per destroyed view never hits an already-cleared binding.
        mUnbinder.unbind();
    }
}
