// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.viterbi.common.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;

/**
 * A screen whose content is one layout, reached through the binding of type VDB, and which is the
 * click handler of its views: onClick hands each click to onClickCallback.
 */
public abstract class BaseActivity<VDB extends ViewBinding, P extends BasePresenter> extends Activity
        implements View.OnClickListener {
    protected VDB binding;
    protected P presenter;
    protected Activity mContext;
    protected View mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ToastUtils.init(getApplicationContext());
    }

    /** Shows the layout, binds it with VDB's static bind(View), then runs initView and bindEvent. */
    @SuppressWarnings("unchecked")
    protected void setDataBindingLayout(int layoutId) {
        mContentView = getLayoutInflater().inflate(layoutId, null);
        setContentView(mContentView);
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            binding = (VDB) bindingClass.getMethod("bind", View.class).invoke(null, mContentView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + bindingClass, e);
        }
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /** No loading dialog is shown by this library, so there is none to hide. */
    protected void hideLoadingDialog() {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
