/*
 * Lists the cities of one governorate and returns the chosen city to the caller. The governorate
 * comes from the static parentGovernorate, which GovernoratesActivity sets on click and which this
 * activity also saves to and restores from the instance state bundle. A click stores the city in
 * AddressActivity.selectedCity, puts it as JSON in the result intent and finishes.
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
import com.selbevex.xec.data.model.City;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.ui.address.view.AddressActivity;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.util.ItemClickSupport;
import com.selbevex.xec.util.LanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitiesActivity extends ToolbarActivity implements CitiesView {

    /**
     * Static input shared across screens; it must be set before this activity starts, because the
     * toolbar and list setup below dereference it.
     */
    public static Governorate parentGovernorate;

    @BindView(R.id.lyt_swipe)
    SwipeRefreshLayout lytSwipe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_no_offers)
    TextView txtNoCities;

    private CitiesAdapter citiesAdapter;
    private List<City> cities;

    private boolean isArabic;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // After the process was recreated, the static field is back from the saved state.
        if (savedInstanceState != null) {
            parentGovernorate = (Governorate) savedInstanceState.getSerializable("parent_governorate");
        }

        isArabic = LanguageUtils.isArabic();

        // The title follows the app language: the Arabic name when LanguageUtils reports Arabic,
        // otherwise the default name.
        initToolbar(LanguageUtils.isArabic() ? parentGovernorate.getNameArabic() : parentGovernorate.getName());
        removeBackNavigation();

        citiesAdapter = new CitiesAdapter();
        citiesAdapter.isArabicAdapter(LanguageUtils.isArabic());
        initRecyclerView();

        // Kept as a field so the click handler indexes the same list the adapter shows; the
        // empty-state label is hidden either way, so an empty city list just shows an empty list.
        cities = parentGovernorate.getCities();
        txtNoCities.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        citiesAdapter.setCities(cities);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate's restore branch; the governorate is stored
        // in Serializable form.
        outState.putSerializable("parent_governorate", parentGovernorate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(citiesAdapter);
        ItemClickSupport.addTo(mRecyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // The position indexes cities directly, which works because the adapter
                        // was given this same list.
                        AddressActivity.selectedCity = cities.get(position);

                        // The launching intent is reused as the result, so the caller gets its own
                        // extras back along with "city_dto".
                        Intent intent = getIntent();
                        Gson gson = new Gson();
                        intent.putExtra("city_dto", gson.toJson(cities.get(position)));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
