// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.base;

import androidx.viewbinding.ViewBinding;

/** A BaseActivity with a title bar: the activity's action bar. */
public abstract class WrapperBaseActivity<VDB extends ViewBinding, P extends BasePresenter>
        extends BaseActivity<VDB, P> {

    protected void initToolBar(String title) {
        setTitle(title);
    }
}
