/*
 * Base for fragments that supply a layout id and a presenter. onCreateView runs the setup in a
 * fixed order, so initData already sees bound views and the presenter, and onDestroyView undoes
 * the binding when the view goes.
 */
package com.daldevia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds its views, creates the presenter, then calls initData.
 */
public abstract class BaseFragment<P> extends Fragment {
    protected String TAG = this.getClass().getSimpleName();
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * May return null when the screen has no presenter.
     */
    protected abstract P initPresenter();

    protected void initData(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        initData(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields point into the destroyed view; the next onCreateView binds a fresh one.
        unbinder.unbind();
    }
}
