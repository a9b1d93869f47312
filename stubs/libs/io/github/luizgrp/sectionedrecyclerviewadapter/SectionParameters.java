/*
 * Stand-in for SectionedRecyclerViewAdapter's SectionParameters
 * (io.github.luizgrp.sectionedrecyclerviewadapter), which no registry serves: a section's layouts.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    final int itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.mItemResourceId;
        headerResourceId = builder.mHeaderResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This builder takes only item and header layouts; the library's builder also takes footer,
     * loading, failed and empty ones.
     */
    public static final class Builder {
        private int mItemResourceId;
        private Integer mHeaderResourceId;

        public Builder itemResourceId(int itemResourceId) {
            mItemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            mHeaderResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
