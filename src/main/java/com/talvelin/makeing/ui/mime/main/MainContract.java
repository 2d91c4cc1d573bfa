/*
 * Declares the main screen's view callbacks for network state and loading; its presenter adds
 * nothing to BasePresenter.
 */
package com.talvelin.makeing.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainContract {
    interface View {
        void networkstateChange(boolean netState);

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
    }
}
