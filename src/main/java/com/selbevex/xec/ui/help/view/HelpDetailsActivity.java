/*
 * Shows one help topic's title and description, taken from the intent extras that HelpActivity
 * sets. The intent must carry extras, because getExtras is read without a null check. A missing
 * key leaves its text view empty.
 */
package com.selbevex.xec.ui.help.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.ToolbarActivity;

public class HelpDetailsActivity extends ToolbarActivity {

    @BindView(R.id.txt_help_title)
    TextView txtHelpTitle;

    @BindView(R.id.txt_help_description)
    TextView txtHelpDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar(R.string.help_txt_title);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        // These keys match the ones HelpActivity puts in.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("help_title");
        String description = bundle.getString("help_description");
        txtHelpTitle.setText(title);
        txtHelpDescription.setText(description);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help_details;
    }
}
