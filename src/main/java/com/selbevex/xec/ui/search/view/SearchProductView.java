/*
 * View contract for search screens that adds a callback receiving the matching items.
 */
package com.selbevex.xec.ui.search.view;

import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface SearchProductView extends BaseView {
    void onSearchResult(List<Item> list);
}
