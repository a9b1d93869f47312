/*
 * Callback that the help screen implements to receive the loaded help topics.
 */
package com.selbevex.xec.ui.help.view;

import com.selbevex.xec.data.model.Help;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface HelpView extends BaseView {

    void onHelpListLoaded(List<Help> helpList);

}
