/*
 * Lists help topics by title in a RecyclerView and reports taps. setHelpList replaces the rows and
 * redraws. On a tap, a row looks up its item again and posts an OnHelpDetailsOpenEvent carrying
 * the title and description in the chosen language, which HelpActivity receives.
 */
package com.selbevex.xec.ui.help.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Help;
import com.selbevex.xec.event.OnHelpDetailsOpenEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

    private boolean isArabic;
    /**
     * Owned by the adapter: setHelpList copies entries in, so later changes to the caller's list
     * do not reach the rows.
     */
    private List<Help> mHelpList = new ArrayList<>();

    @Override
    public HelpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_help, parent, false);
        return new HelpAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpAdapter.ViewHolder holder, int position) {
        Help help = mHelpList.get(position);
        holder.txtTitle.setText(isArabic ? help.getTitleArabic() : help.getTitle());
        // The click reads the item at the bound position when tapped. Rows are rebound after every
        // setHelpList, since it calls notifyDataSetChanged.
        holder.lytHelp.setOnClickListener(view -> {
            Help item = mHelpList.get(position);
            String title = isArabic ? item.getTitleArabic() : item.getTitle();
            String description = isArabic ? item.getDescriptionArabic() : item.getDescription();
            // Posted on the default bus; only a registered subscriber, such as HelpActivity while
            // it is started, acts on it.
            EventBus.getDefault().post(new OnHelpDetailsOpenEvent(title, description));
        });
    }

    @Override
    public int getItemCount() {
        return mHelpList.size();
    }

    public void setHelpList(List<Help> list) {
        mHelpList.clear();
        mHelpList.addAll(list);
        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic) {
        this.isArabic = isArabic;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_problem_title)
        TextView txtTitle;

        @BindView(R.id.lyt_help)
        RelativeLayout lytHelp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
