/*
 * Hosts a step-by-step picker for one catalog item's modifier groups and returns the choices to
 * the fragment that launched it. It shows one group fragment at a time. startForResult packs the
 * shop name and item path into the launch intent. The presenter reads that path through itemPath,
 * drives attachGroup and the fab icon, and ends the screen with resolve or performFinish. Back
 * stack changes are forwarded as entry counts so the presenter knows which group is visible, and
 * the caller reads the result with extractItemPath and extractModifiers.
 */
package com.landano.ui.catalog.modifiers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.data.Intents;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.catalog.modifiers.group.ModifiersGroupFragment;
import com.landano.ui.main.MainActivity;
import com.landano.ui.misc.ServiceTypeTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.ServiceType;
import landano.api.model.catalog.Item;

public class ModifiersActivity extends BaseActivity<ModifiersView, ModifiersPresenter> implements
        ModifiersView, FragmentManager.OnBackStackChangedListener {

    public static final String EXTRA_SHOP_NAME = "ModifiersActivity.shopName";
    public static final String EXTRA_ITEM_PATH = "ModifiersActivity.itemPath";
    /**
     * Private because only resolve writes this extra; callers read it through extractModifiers.
     */
    private static final String EXTRA_MODIFIERS = "ModifiersActivity.modifiers";

    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.fab) FloatingActionButton fab;

    /**
     * Fed by onBackStackChanged. A PublishSubject delivers only the values emitted after a
     * subscriber joins, so a count emitted before the presenter subscribes is not replayed.
     */
    private final PublishSubject<Integer> backStackChanges = PublishSubject.create();

    public static void startForResult(Fragment fragment, String shopName,
                                      List<Integer> itemPath) {
        // The path is copied into an ArrayList because the integer list extra needs that type. The
        // result arrives in the fragment's onActivityResult under REQUEST_CODE_MODIFIERS.
        Intent i = new Intent(fragment.getContext(), ModifiersActivity.class)
                .putExtra(EXTRA_SHOP_NAME, shopName)
                .putIntegerArrayListExtra(EXTRA_ITEM_PATH, new ArrayList<>(itemPath));
        fragment.startActivityForResult(i, Intents.REQUEST_CODE_MODIFIERS);
    }

    /**
     * Returns null when the intent has no modifiers, as with the cancelled result from
     * performFinish.
     */
    public static List<String> extractModifiers(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_MODIFIERS);
    }

    public static List<Integer> extractItemPath(Intent intent) {
        return intent.getIntegerArrayListExtra(EXTRA_ITEM_PATH);
    }

    @Override protected int getLayoutResId() {
        return R.layout.modifiers;
    }

    @Override protected ModifiersPresenter createPresenter(AppComponent component) {
        return component.modifiersPresenter();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // Without this listener backStackChanges would never emit, and the presenter's group index
        // would not follow back presses.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_modifiers, menu);
        return true;
    }

    @Override public void applyTheme(ServiceType serviceType) {
        ServiceTypeTheme.apply(getContext(), serviceType, fab, getWindow(), appbar, toolbar);
    }

    /**
     * Replaces the shown group under the same tag, so findGroupFragment always gets the current
     * one. The presenter attaches group 0 without the back stack and pushes the later groups, so
     * back pops to the previous group.
     */
    @Override public void attachGroup(List<Integer> parentPath, boolean addToBackstack) {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.modifiers_root,
                ModifiersGroupFragment.newInstance(parentPath),
                ModifiersGroupFragment.TAG);
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override public void setFabDrawableForward() {
        fab.setImageResource(R.drawable.ic_arrow_forward);
    }

    @Override public void setFabDrawableFinish() {
        fab.setImageResource(R.drawable.ic_done);
    }

    /**
     * The item path goes back with the modifiers so the caller can match them to the item it asked
     * about.
     */
    @Override public void resolve(ArrayList<Integer> itemPath, ArrayList<String> modifiers) {
        Intent intent = new Intent()
                .putIntegerArrayListExtra(EXTRA_ITEM_PATH, itemPath)
                .putStringArrayListExtra(EXTRA_MODIFIERS, modifiers);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public void performFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Precondition: a group fragment must be attached, because findGroupFragment returns null
     * otherwise.
     */
    @Override public Set<Item> checkedItems() {
        return findGroupFragment().checkedItems();
    }

    /**
     * Returns the path placed by startForResult; each group's path is this path plus a group
     * index.
     */
    @Override public List<Integer> itemPath() {
        return getIntent().getIntegerArrayListExtra(EXTRA_ITEM_PATH);
    }

    @Override public boolean isRootFragmentAttached() {
        return findGroupFragment() != null;
    }

    @Override public Observable<Void> fabClicks() {
        return RxView.clicks(fab);
    }

    @Override public boolean validateSelection() {
        return findGroupFragment().validateSelection();
    }

    @Override public Observable<MenuItem> toolbarItemClicks() {
        return RxToolbar.itemClicks(toolbar);
    }

    /**
     * Group 0 is not on the back stack, so the count equals the visible group's index: a count of
     * 2 means group 2 is showing.
     */
    @Override public void onBackStackChanged() {
        backStackChanges.onNext(getSupportFragmentManager().getBackStackEntryCount());
    }

    @Override public Observable<Integer> backStackChanges() {
        return backStackChanges.asObservable();
    }

    @Override public void navToMain() {
        MainActivity.start(this);
    }

    /**
     * Returns null before the first group is committed, which is what isRootFragmentAttached
     * tests.
     */
    private ModifiersGroupFragment findGroupFragment() {
        return (ModifiersGroupFragment)
                getSupportFragmentManager().findFragmentByTag(ModifiersGroupFragment.TAG);
    }

    /**
     * The title is the shop name from the launch intent, and the up arrow is shown.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getIntent().getStringExtra(EXTRA_SHOP_NAME));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
