/*
 * Stand-in for SectionedRecyclerViewAdapter's StatelessSection
 * (io.github.luizgrp.sectionedrecyclerviewadapter), which no registry serves: a section that always
 * shows its items.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
