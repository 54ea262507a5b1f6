package com.landano.ui.support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

/**
 * A list of report categories under a title. Subclasses fill the list and decide where a picked
 * category leads.
 */
public abstract class BaseReportActivity extends AppCompatActivity {

  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.report_title) TextView title;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.report_an_issue_list_view) ListView listView;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.report_an_issue);
    ButterKnife.bind(this);

    initToolbar();
    title.setText(titleResId());
    initListView();
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    actionBar.setTitle(toolbarTitleResId());
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The Up arrow closes the picker, like back.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Runs once the views are bound; it sets the list's adapter and its click handling.
   */
  abstract void initListView();

  /**
   * The heading above the list. Despite the name it returns the text itself.
   */
  abstract String titleResId();

  @StringRes
  abstract int toolbarTitleResId();
}
