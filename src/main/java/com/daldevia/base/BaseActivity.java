package com.daldevia.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views, creates the presenter, then calls initData.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    protected String TAG = this.getClass().getSimpleName();
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * May return null when the screen has no presenter.
     */
    protected abstract P initPresenter();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because ButterKnife looks the bound views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The presenter exists before initData, so subclasses may use it there.
        presenter = initPresenter();
        initData();
    }

    /**
     * Replaces whatever containerId holds with the given fragment.
     */
    protected void switchFragment(int containerId, BaseFragment fragment, boolean addToBackStack) {
        // replace removes every fragment held by containerId. commit only schedules the change on
        // the main thread.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        // Without the back stack, Back leaves the activity instead of restoring the old fragment.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
