package com.landano.ui.select_campus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Campus;

/**
 * Lists the campuses that match the text typed in the campus field and reports the tapped one.
 */
public class CampusAutocompleteAdapter extends RecyclerView.Adapter<CampusAutocompleteAdapter.ViewHolder> {

  private final List<Campus> campuses = new ArrayList<>();
  private final PublishSubject<Campus> itemClicks = PublishSubject.create();

  @Inject
  public CampusAutocompleteAdapter() {
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.campus_autocomplete_item, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Campus campus = campuses.get(position);

    holder.name.setText(campus.name());
    // The listener captures this row's campus. It is replaced on every bind and cleared on
    // recycle.
    holder.itemView.setOnClickListener(v -> itemClicks.onNext(campus));
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    holder.name.setText(null);
    holder.itemView.setOnClickListener(null);
  }

  @Override
  public int getItemCount() {
    return campuses.size();
  }

  /**
   * Replaces the whole list, and null leaves it empty. The items are copied, so later changes to
   * the argument don't alter the rows.
   */
  public void setCampuses(List<Campus> campuses) {
    this.campuses.clear();

    if (campuses != null)
      this.campuses.addAll(campuses);

    notifyDataSetChanged();
  }

  public Observable<Campus> itemClicks() {
    return itemClicks.asObservable();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView name;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
