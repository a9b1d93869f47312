/*
 * Lists top-level categories and sends a tap either to SubCategoriesActivity or to
 * SubcategoryActivity. onViewCreated builds the adapter, wires the RecyclerView and
 * pull-to-refresh, then asks CategoriesPresenter to load. The presenter answers through
 * onCategoriesLoaded, which swaps the adapter's list or shows the empty message. The categories
 * field mirrors the list last given to the adapter, and tap positions index into it. A category
 * with children is handed over through the static SubCategoriesActivity.parentCategory, not an
 * intent extra.
 */
package com.selbevex.xec.ui.categories.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.ui.base.view.BaseFragment;
import com.selbevex.xec.ui.categories.presenter.CategoriesPresenter;
import com.selbevex.xec.ui.subcategory.view.SubcategoryActivity;
import com.selbevex.xec.util.ItemClickSupport;
import com.selbevex.xec.util.LanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoriesFragment extends BaseFragment
        implements CategoriesView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lyt_swipe)
    SwipeRefreshLayout lytSwipe;
    @BindView(R.id.txt_no_offers)
    TextView txtNoCategories;

    List<Category> categories;
    CategoriesPresenter presenter;

    private CategoriesAdapter categoriesAdapter;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is bound here so the @BindView fields exist before onViewCreated uses them.
        rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before initRecyclerView, which attaches it to the RecyclerView.
        categoriesAdapter = new CategoriesAdapter();
        categoriesAdapter.isArabicAdapter(LanguageUtils.isArabic());

        initRecyclerView();
        initSwipeLayout();

        // Created after the swipe listener is set; the listener reads presenter only when a
        // refresh happens, so it sees this assignment.
        presenter = new CategoriesPresenter(this);
        presenter.loadCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initSwipeLayout() {
        lytSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        lytSwipe.setOnRefreshListener(() -> {
            presenter.loadCategories();
            // The spinner is stopped at once, not when the reload finishes.
            lytSwipe.setRefreshing(false);
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(categoriesAdapter);


        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView rv, int position, View v) {

                // categories is assigned only by a non-empty load, which is also the only case
                // where rows are visible to tap.
                Category category = categories.get(position);
                if (category.getCategories().size() > 0) {
                    // The static field must be set before startActivity, because
                    // SubCategoriesActivity reads it in onCreate.
                    SubCategoriesActivity.parentCategory = category;
                    getActivity().startActivity(new Intent(getContext(), SubCategoriesActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), SubcategoryActivity.class);
                    // For a category without children, the id and the localized name travel as
                    // extras under "subcategory_id" and "subcategory_name".
                    intent.putExtra("subcategory_id", category.getId());
                    intent.putExtra("subcategory_name", LanguageUtils.isArabic() ? category.getNameArabic() : category.getName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {

        if (lytSwipe.isRefreshing()) {
            lytSwipe.setRefreshing(false);
        }

        // An empty result hides the list but leaves the adapter and the categories field holding
        // the previous data.
        if (categories.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            txtNoCategories.setVisibility(View.VISIBLE);
        } else {
            this.categories = categories;
            txtNoCategories.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            categoriesAdapter.setCategories(categories);
        }
    }
}
