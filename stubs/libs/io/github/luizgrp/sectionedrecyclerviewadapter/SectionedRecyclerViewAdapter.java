/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), which no
 * registry serves: a RecyclerView adapter that lays its sections out one after another, each its
 * header then its items, and hands each row to its section.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    /**
     * The library reserves six view types per section: header, footer, loaded, loading, failed and
     * empty. This stub reserves three and uses only these two.
     */
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    /** View types a section takes, so that each section's rows get their own. */
    private static final int VIEW_TYPE_QTY = 3;

    private final LinkedHashMap<String, Section> mSections = new LinkedHashMap<>();

    public void addSection(String tag, Section section) {
        mSections.put(tag, section);
    }

    public void removeAllSections() {
        mSections.clear();
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(mSections);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section counts here. The library counts only visible sections and adds a row for
        // each one's footer.
        for (Section section : mSections.values()) count += section.getSectionItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int first = 0;
        int index = 0;
        for (Section section : mSections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < first + total) {
                boolean header = section.hasHeader() && position == first;
                return index * VIEW_TYPE_QTY + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
            }
            first += total;
            index++;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED for the row at this position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = new ArrayList<>(mSections.values()).get(viewType / VIEW_TYPE_QTY);
        boolean header = viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int first = 0;
        for (Section section : mSections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < first + total) {
                int inSection = position - first;
                if (section.hasHeader()) {
                    if (inSection == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    inSection--;
                }
                section.onBindItemViewHolder(holder, inSection);
                return;
            }
            first += total;
        }
    }

    /** Redraws the item at this position of the tagged section. */
    public void notifyItemChangedInSection(String tag, int position) {
        int first = 0;
        for (Map.Entry<String, Section> entry : mSections.entrySet()) {
            Section section = entry.getValue();
            if (entry.getKey().equals(tag)) {
                notifyItemChanged(first + (section.hasHeader() ? 1 : 0) + position);
                return;
            }
            first += section.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("No section " + tag);
    }
}
