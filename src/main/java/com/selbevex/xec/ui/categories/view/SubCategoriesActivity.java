/*
 * Shows the child categories of one parent category in a two-column grid and opens
 * SubcategoryActivity for a tapped child. The parent arrives through the static parentCategory,
 * which the caller sets before launch; it is written to and read back from the saved state under
 * "parent_category". Nothing is fetched here: showCategories and pull-to-refresh both load
 * parentCategory.getCategories() into the adapter. SubCategoriesPresenter supplies the basket
 * count, requested on each onResume and answered through onBasketItemsCountLoaded.
 */
package com.selbevex.xec.ui.categories.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.categories.presenter.SubCategoriesPresenter;
import com.selbevex.xec.ui.subcategory.view.SubcategoryActivity;
import com.selbevex.xec.util.ItemClickSupport;
import com.selbevex.xec.util.LanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubCategoriesActivity extends ToolbarActivity
        implements SubCategoriesView {

    /**
     * Shared with CategoriesFragment; it must be non-null by the time onCreate reaches
     * initToolbar, or the title lookup throws.
     */
    public static Category parentCategory;
    SubCategoriesPresenter presenter;
    private SubCategoriesAdapter categoriesAdapter;
    @BindView(R.id.lyt_swipe)
    SwipeRefreshLayout lytSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_no_offers)
    TextView txtNoCategories;
    private boolean isArabic;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sub_categories;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already assigned presenter by the time onResume runs.
        presenter.getBasketItemsCount();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ButterKnife.bind(this);
        // After the process was recreated, the static field is back from the saved state.
        if (savedInstance != null) {
            parentCategory = (Category) savedInstance.getSerializable("parent_category");
        }
        isArabic = LanguageUtils.isArabic();
        // The title follows the same language choice as the adapter.
        initToolbar(isArabic ? parentCategory.getNameArabic() : parentCategory.getName());
        removeBackNavigation();

        categoriesAdapter = new SubCategoriesAdapter();
        categoriesAdapter.isArabicAdapter(isArabic);

        initRecyclerView();
        initSwipeLayout();
        // Fills the grid from parentCategory at once, before the presenter is created.
        showCategories();
        presenter = new SubCategoriesPresenter(this);
    }

    @Override
    public void onBasketItemsCountLoaded(Integer basketItemsCount) {
        // The basket item is disabled at zero; the count is unboxed for this comparison, so it
        // must not be null.
        getBasketMenuItem().setEnabled(basketItemsCount != 0);
        setBasketCount(basketItemsCount);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Category is stored as a Serializable under the same key that onCreate reads back.
        outState.putSerializable("parent_category", parentCategory);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void showCategories() {
        txtNoCategories.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        categoriesAdapter.setCategories(parentCategory.getCategories());
    }

    private void initSwipeLayout() {
        lytSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        lytSwipe.setOnRefreshListener(() -> {
            // A refresh reapplies the same in-memory list of children; nothing is reloaded.
            showCategories();
            lytSwipe.setRefreshing(false);
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(categoriesAdapter);


        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView rv, int position, View v) {
                Intent intent = new Intent(SubCategoriesActivity.this, SubcategoryActivity.class);
                // Position indexes the same list that showCategories gave to the adapter.
                Category subCategory = parentCategory.getCategories().get(position);
                intent.putExtra("subcategory_id", subCategory.getId());
                intent.putExtra("subcategory_name", isArabic ? subCategory.getNameArabic() : subCategory.getName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {

        if (lytSwipe.isRefreshing()) {
            lytSwipe.setRefreshing(false);
        }

        // The argument only chooses between the empty message and the grid; the grid is always
        // filled from parentCategory's children.
        if (categories.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            txtNoCategories.setVisibility(View.VISIBLE);
        } else {
            txtNoCategories.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            categoriesAdapter.setCategories(parentCategory.getCategories());
        }
    }
}
