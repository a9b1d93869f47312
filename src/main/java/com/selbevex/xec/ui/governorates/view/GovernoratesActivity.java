/*
 * Lets the user pick a governorate from a locally stored list and returns it to the caller.
 * onCreate binds views and sets up the list and pull-to-refresh, then asks GovernoratesPresenter
 * to load. The presenter calls back onGovernoratesLoaded, which fills the adapter and the field
 * that the click handler indexes. Picking an item stores it in CitiesActivity.parentGovernorate
 * and puts its JSON in the result intent as "govern_dto" before finishing.
 */
package com.selbevex.xec.ui.governorates.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.governorates.presenter.GovernoratesPresenter;
import com.selbevex.xec.util.ItemClickSupport;
import com.selbevex.xec.util.LanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GovernoratesActivity extends ToolbarActivity implements GovernoratesView {

    GovernoratesPresenter presenter;

    @BindView(R.id.lyt_swipe)
    SwipeRefreshLayout lytSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_no_offers)
    TextView txtNoGovernorates;

    /**
     * Set only when a non-empty list arrives; clicks index into it.
     */
    List<Governorate> governorates;
    private GovernoratesAdapter governoratesAdapter;

    private boolean isArabic;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_governorates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        isArabic = LanguageUtils.isArabic();

        initToolbar(R.string.address_txt_add_address_title);
        removeBackNavigation();

        governoratesAdapter = new GovernoratesAdapter();
        governoratesAdapter.isArabicAdapter(LanguageUtils.isArabic());
        initRecyclerView();
        initSwipeLayout();

        // The presenter is created after the views are bound and the adapter is attached, because
        // its callback updates them.
        presenter = new GovernoratesPresenter(this);
        presenter.loadGovernorates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initSwipeLayout() {
        lytSwipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The spinner stops right after the reload is requested, not when the data arrives;
        // onGovernoratesLoaded also stops it if it is still running.
        lytSwipe.setOnRefreshListener(() -> {
            presenter.loadGovernorates();
            lytSwipe.setRefreshing(false);
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(governoratesAdapter);
        ItemClickSupport.addTo(mRecyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Sets the static input that CitiesActivity reads when it starts.
                        CitiesActivity.parentGovernorate = governorates.get(position);
                        // The launching intent is reused as the result, so its extras go back
                        // along with "govern_dto".
                        Intent intent = getIntent();
                        Gson gson = new Gson();
                        intent.putExtra("govern_dto", gson.toJson(governorates.get(position)));
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });
    }

    @Override
    public void onGovernoratesLoaded(List<Governorate> governorates) {
        if (lytSwipe.isRefreshing()) {
            lytSwipe.setRefreshing(false);
        }
        // An empty result replaces the list with the empty-state label and leaves the governorates
        // field and the adapter contents as they were.
        if (governorates.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            txtNoGovernorates.setVisibility(View.VISIBLE);
        } else {
            this.governorates = governorates;
            txtNoGovernorates.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            governoratesAdapter.setGovernorates(governorates);
        }
    }
}
