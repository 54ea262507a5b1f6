package com.landano.ui.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;

/**
 * Hosts one fragment, named by its class, for flows that show a fragment on its own screen.
 */
public class ContainerActivity extends BaseActivity<ContainerView, ContainerPresenter>
        implements ContainerView {

    private static final String EXTRA_FRAGMENT_CLASS = "ContainerActivity.fragmentClass";

    /**
     * fragmentClassName must name a support Fragment with a public no-argument constructor.
     */
    public static void start(Context context, String fragmentClassName) {
        context.startActivity(new Intent(context, ContainerActivity.class)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself. The fragment gets an
        // empty arguments bundle, which the card forms read and write their state into.
        if (savedInstanceState == null) {
            final Fragment fragment = Fragment.instantiate(this,
                    getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS), new Bundle());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.container;
    }

    @Override
    protected ContainerPresenter createPresenter(AppComponent appComponent) {
        return appComponent.containerPresenter();
    }

    @Override
    public void close() {
        finish();
    }
}
