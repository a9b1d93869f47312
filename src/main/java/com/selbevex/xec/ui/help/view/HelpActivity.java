/*
 * Help screen that lists help topics and opens a detail screen for the one tapped. onCreate binds
 * the views, builds the adapter, then asks HelpPresenter to load, and the result comes back
 * through onHelpListLoaded. Taps reach this activity as EventBus events from HelpAdapter, and it
 * turns each one into an intent for HelpDetailsActivity.
 */
package com.selbevex.xec.ui.help.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Help;
import com.selbevex.xec.event.OnHelpDetailsOpenEvent;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.help.presenter.HelpPresenter;
import com.selbevex.xec.util.LanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpActivity extends ToolbarActivity implements HelpView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    HelpPresenter presenter;

    private HelpAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initRecyclerView, which uses the bound mRecyclerView.
        ButterKnife.bind(this);
        presenter = new HelpPresenter(this);
        initToolbar(R.string.help_txt_title);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);
        initRecyclerView();
        // Runs last, so mAdapter exists by the time onHelpListLoaded delivers the list.
        presenter.loadHelpList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so taps are handled while the screen is
        // visible, and the bus no longer holds this activity once it has stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HelpAdapter();
        mAdapter.isArabicAdapter(LanguageUtils.isArabic());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help;
    }

    @Override
    public void onHelpListLoaded(List<Help> helpList) {
        mAdapter.setHelpList(helpList);
    }

    @Subscribe
    public void onHelpDetailsOpen(OnHelpDetailsOpenEvent event) {
        Intent intent = new Intent(this, HelpDetailsActivity.class);
        // These keys must match the ones HelpDetailsActivity reads.
        intent.putExtra("help_title", event.getTitle());
        intent.putExtra("help_description", event.getDescription());
        startActivity(intent);
    }
}
